/*
 * End-to-end tests that start the real MainActivity under Robolectric and step the main looper by
 * hand. They cover app start-up, the splash screen's timed progress and its move to the pager,
 * switching between the three tabs, and opening a mod page. Most tests go through ContentServer,
 * which serves the content over local HTTP and waits until the pager holds the loaded mods.
 */
package org.zalmedex.mods.fentador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertSame;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.os.Bundle;
import android.os.Looper;
import android.view.View;
import android.widget.CheckedTextView;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.navigation.NavController;
import org.robolectric.RuntimeEnvironment;

import com.aemerse.slider.ImageCarousel;
import com.yandex.metrica.YandexMetrica;

import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.shadows.ShadowToast;
import org.zalmedex.mods.fentador.logic.Dispatcher;
import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import pro.moding.hide.and.seek.mc.R;

@RunWith(RobolectricTestRunner.class)
public class AppStartTest {

    @Test
    public void startKeepsTheContextAndActivatesMetrics() {
        // Starting the app keeps the application as its global context and turns on metrics with
        // activity auto-tracking.
        assertSame(RuntimeEnvironment.getApplication(), FentadorApp.getAppContext());
        assertEquals("00000000-0000-0000-0000-000000000000", YandexMetrica.activeConfig.apiKey);
        assertTrue(YandexMetrica.activityAutoTracking);
    }

    @Test
    public void splashFillsItsBarThenOpensThePager() throws Exception {
        // This test starts only the server, not startApp, so it sees the splash screen before
        // anything has been waited for.
        ContentServer.start();
        MainActivity activity = Robolectric.buildActivity(MainActivity.class).setup().get();
        NavController nav = ContentServer.navController(activity);
        assertEquals(R.id.splashFragment, nav.getCurrentDestination().getId());
        // After 3000 ms the bar must be between 40 and 60 percent, which fits a fill of about six
        // seconds; a further 3200 ms, 6200 ms in all, is enough to reach the pager.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3000));
        int halfway = ((ProgressBar) activity.findViewById(R.id.progressBar)).getProgress();
        assertTrue("progress " + halfway, halfway > 40 && halfway < 60);
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(3200));
        assertEquals(R.id.pagerFragment, nav.getCurrentDestination().getId());
        // The splash screen is not left on the back stack, so popping from the pager fails.
        assertFalse(nav.popBackStack());
    }

    @Test
    public void tabsSwitchAndTheLastOneIsRemembered() throws Exception {
        MainActivity activity = ContentServer.startApp();
        CheckedTextView home = activity.findViewById(R.id.home);
        CheckedTextView favorites = activity.findViewById(R.id.favorites);
        CheckedTextView bonus = activity.findViewById(R.id.bonus);
        // The selected tab is both checked and disabled, so it cannot be clicked again.
        assertTrue(home.isChecked() && !home.isEnabled());

        favorites.performClick();
        assertTrue(favorites.isChecked() && !favorites.isEnabled());
        assertTrue(!home.isChecked() && home.isEnabled() && !bonus.isChecked() && bonus.isEnabled());
        assertEquals(activity.getString(R.string.your_favorite_mods), ((TextView) activity.findViewById(R.id.title)).getText().toString());

        bonus.performClick();
        assertTrue(bonus.isChecked() && !bonus.isEnabled() && favorites.isEnabled());
        assertEquals(activity.getString(R.string.useful_applications), ((TextView) activity.findViewById(R.id.title)).getText().toString());
        // The choice lives in the static selectedTabId, which outlives this pager instance.
        assertEquals(R.id.bonus, PagerFragment.selectedTabId);

        // A new pager opens on the tab chosen last.
        NavController nav = ContentServer.navController(activity);
        nav.navigate(R.id.pagerFragment);
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(((CheckedTextView) activity.findViewById(R.id.bonus)).isChecked());
    }

    @Test
    public void modPageShowsTheModAndHidesInstallWithoutFiles() throws Exception {
        MainActivity activity = ContentServer.startApp();
        // In the served content, the mod at index 0 has files and the mod at index 2 has none.
        Mod withFiles = Dispatcher.modsData.getValue().get(0);
        Mod withoutFiles = Dispatcher.modsData.getValue().get(2);
        NavController nav = ContentServer.navController(activity);

        PagerFragment.openMod(currentPager(activity), withFiles);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(R.id.singleModFragment, nav.getCurrentDestination().getId());
        assertEquals("Castle Hide and Seek", ((TextView) activity.findViewById(R.id.modName)).getText().toString());
        assertTrue(((TextView) activity.findViewById(R.id.modDescription)).getText().toString().startsWith("Hide in a castle"));
        // Two links in the description: an image address and a bare www. link that gets https.
        assertEquals(2, ((ImageCarousel) activity.findViewById(R.id.carousel)).row.getChildCount());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.installBtn).getVisibility());

        // Going back first makes the pager the primary fragment again, so the second openMod call
        // has a pager to run from.
        nav.popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        PagerFragment.openMod(currentPager(activity), withoutFiles);
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(View.GONE, activity.findViewById(R.id.installBtn).getVisibility());
    }

    @Test
    public void modPageWithoutAModGoesBackToThePager() throws Exception {
        MainActivity activity = ContentServer.startApp();
        NavController nav = ContentServer.navController(activity);
        // An empty Bundle carries no mod, so the page shows the not-found toast and returns to the
        // pager.
        nav.navigate(R.id.action_pagerFragment_to_singleModFragment, new Bundle());
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(activity.getString(R.string.mod_not_found), ShadowToast.getTextOfLatestToast());
        assertEquals(R.id.pagerFragment, nav.getCurrentDestination().getId());
    }

    /**
     * Returns the nav host's primary fragment, which must be a PagerFragment when this is called.
     */
    static PagerFragment currentPager(MainActivity activity) {
        return (PagerFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }
}
