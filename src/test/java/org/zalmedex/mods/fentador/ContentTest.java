/*
 * Robolectric tests that start the app through ContentServer and check that the served mods, bonus
 * apps and saved preferences reach the shared static holders (Dispatcher.modsData,
 * BonusAppRepository.appsData, Settings, FavoritesStore), and from there the home, favorites and
 * bonus lists and the mod page. The assertions depend on the served data: mods 101, 102 and 103 in
 * that order, and at least two bonus apps. The layOut and text helpers at the end are also used by
 * the other test classes to read what a RecyclerView row shows.
 */
package org.zalmedex.mods.fentador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.view.View;

import android.widget.TextView;

import androidx.navigation.NavController;
import androidx.recyclerview.widget.GridLayoutManager;
import androidx.recyclerview.widget.RecyclerView;

import app.settings.Settings;

import favorites.FavoritesStore;

import java.util.Arrays;

import org.junit.Test;
import org.junit.runner.RunWith;

import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.zalmedex.mods.fentador.logic.Dispatcher;

import org.zalmedex.mods.fentador.logic.data.Mods;

import pro.moding.hide.and.seek.mc.R;
import repository.BonusAppRepository;

@RunWith(RobolectricTestRunner.class)
public class ContentTest {

    @Test
    public void loadsModsBonusAppsAndTheSavedChoices() throws Exception {
        // The preferences are written before startApp so that start-up reads them: rate true
        // should set Settings.rated, and the favs list [102] should become
        // FavoritesStore.favoriteIds and mark the second mod.
        RuntimeEnvironment.getApplication().getSharedPreferences("fentador", 0).edit()
                .putBoolean("rate", true).putString("favs", "[102]").commit();
        ContentServer.startApp();
        // Only the bonus apps are waited for; the mods list is read straight after without a wait
        // of its own.
        ContentServer.idleUntil(() -> BonusAppRepository.appsData.getValue() != null);
        Mods mods = Dispatcher.modsData.getValue();
        assertEquals(Arrays.asList(101, 102, 103), Arrays.asList(mods.get(0).getId(), mods.get(1).getId(), mods.get(2).getId()));
        assertEquals("Castle map", mods.get(0).getFiles().getDownload_files().get(0).getTitle());
        assertEquals("Skins", BonusAppRepository.appsData.getValue().get(1).getName());
        assertTrue(Settings.rated);
        assertEquals(Arrays.asList(102), FavoritesStore.favoriteIds);
        // Only id 102 was saved, so the second mod is a favorite and the first is not.
        assertTrue(mods.get(1).getFavorite() && !mods.get(0).getFavorite());
    }

    @Test
    public void homeListsTheModsAndRefreshesWhenMoreArrive() throws Exception {
        MainActivity activity = ContentServer.startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layOut(list);
        assertEquals("Castle Hide and Seek", text(list, 0, R.id.modName));
        assertEquals(activity.getString(R.string.install), text(list, 0, R.id.installBtn));
        assertEquals(activity.getString(R.string.open), text(list, 2, R.id.installBtn));

        // Replacing the LiveData value with a one-item list checks that the home adapter follows
        // later updates; layOut runs again so the new row is bound before it is read.
        Mods fewer = new Mods();
        fewer.add(Dispatcher.modsData.getValue().get(1));
        Dispatcher.modsData.setValue(fewer);
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Forest Seekers", text(list, 0, R.id.modName));
    }

    @Test
    public void favoritesTabListsOnlyFavoritesOrSaysItIsEmpty() throws Exception {
        MainActivity activity = ContentServer.startApp();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        activity.findViewById(R.id.favorites).performClick();
        // With fresh preferences no id is saved, so the tab starts with no rows and with the empty
        // notice shown.
        assertEquals(0, list.getAdapter().getItemCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.emptyFavorites).getVisibility());

        // Id 103 is added straight to the static list, skipping the preferences, and the tab is
        // selected again through home so the list is built from the new set.
        FavoritesStore.favoriteIds.add(103);
        activity.findViewById(R.id.home).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.emptyFavorites).getVisibility());
        activity.findViewById(R.id.favorites).performClick();
        layOut(list);
        assertEquals(1, list.getAdapter().getItemCount());
        assertEquals("Ocean Guide", text(list, 0, R.id.modName));
        assertEquals(View.GONE, activity.findViewById(R.id.emptyFavorites).getVisibility());
    }

    @Test
    public void bonusTabOpensEachAppsLink() throws Exception {
        MainActivity activity = ContentServer.startApp();
        ContentServer.idleUntil(() -> BonusAppRepository.appsData.getValue() != null);
        activity.findViewById(R.id.bonus).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layOut(list);
        // The bonus tab reuses the same RecyclerView as a three-column grid, so row 1 is the
        // second app.
        assertEquals(3, ((GridLayoutManager) list.getLayoutManager()).getSpanCount());
        assertEquals("Skins", text(list, 1, R.id.bonusName));

        // A click on the whole first item and a click on the second item's install button each
        // start a view intent for that app's own link.
        list.getChildAt(0).performClick();
        Intent opened = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, opened.getAction());
        assertEquals("http://127.0.0.1:8731/maps.html", opened.getDataString());
        list.getChildAt(1).findViewById(R.id.installBtn).performClick();
        assertEquals("https://127.0.0.1:8731/skins.html", shadowOf(activity).getNextStartedActivity().getDataString());
    }

    @Test
    public void aModRowOrItsButtonOpensTheModPage() throws Exception {
        MainActivity activity = ContentServer.startApp();
        NavController nav = ContentServer.navController(activity);
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        layOut(list);
        list.getChildAt(1).performClick();
        // Idling the main looper lets the navigation run before the destination is read.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.singleModFragment, nav.getCurrentDestination().getId());
        assertEquals("Forest Seekers", ((TextView) activity.findViewById(R.id.modName)).getText().toString());

        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        // After going back the list is looked up again rather than reusing the old reference.
        list = activity.findViewById(R.id.recyclerView);
        layOut(list);
        list.getChildAt(0).findViewById(R.id.installBtn).performClick();
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals("Castle Hide and Seek", ((TextView) activity.findViewById(R.id.modName)).getText().toString());
    }

    /**
     * Idles the main looper so queued list updates apply, then measures and lays out at exactly
     * 1080 by 4000 pixels; a RecyclerView creates view holders only during layout, and the tall
     * height leaves room for every row of these short lists.
     */
    static void layOut(RecyclerView list) {
        shadowOf(Looper.getMainLooper()).idle();
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY),
                View.MeasureSpec.makeMeasureSpec(4000, View.MeasureSpec.EXACTLY));
        list.layout(0, 0, 1080, 4000);
    }

    /**
     * Id 0 reads the row view itself, any other id a child of it; a row that was not laid out
     * gives a null holder and a NullPointerException, while Buttons pass because Button extends
     * TextView.
     */
    static String text(RecyclerView list, int row, int id) {
        View item = list.findViewHolderForAdapterPosition(row).itemView;
        View view = id == 0 ? item : item.findViewById(id);
        return ((TextView) view).getText().toString();
    }
}
