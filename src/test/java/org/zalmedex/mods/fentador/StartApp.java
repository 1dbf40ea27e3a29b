package org.zalmedex.mods.fentador;

import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.zalmedex.mods.fentador.logic.Dispatcher;

import pro.moding.hide.and.seek.mc.R;

/**
 * The app's launcher in its host here: starts it through its manifest against the content that
 * ./start serves, lets the splash run into the pager, and prints what the pager lists.
 */
@RunWith(RobolectricTestRunner.class)
public class StartApp {

    @Test
    public void start() throws Exception {
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        ContentServer.idleUntil(() -> ContentServer.navController(activity).getCurrentDestination().getId() == R.id.pagerFragment
                && Dispatcher.modsData.getValue() != null);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ContentTest.layOut(list);
        System.out.println("== " + ((TextView) activity.findViewById(R.id.title)).getText());
        for (int row = 0; row < list.getAdapter().getItemCount(); row++) {
            System.out.println("  " + ContentTest.text(list, row, R.id.modName) + "  [" + ContentTest.text(list, row, R.id.installBtn) + "]");
        }
    }
}
