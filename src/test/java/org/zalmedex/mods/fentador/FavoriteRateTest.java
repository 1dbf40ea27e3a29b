/*
 * Robolectric tests of the mod page's favorite marker and rating panel. The marker toggles the
 * mod's id in FavoritesStore.favoriteIds, writes the list at once to the favs preference as a
 * bracketed list and swaps its icon, after which the favorites tab lists the mod. Sending 5 stars
 * sets Settings.rated and the rate preference, enables the Play Core dialog wrapper activity and
 * ends on the store page, while 3 stars only hides the panel. ReviewFlowListener is also driven
 * directly, with a recording wrapper around FakeReviewManager.
 */
package org.zalmedex.mods.fentador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.Activity;
import android.content.ComponentName;
import android.content.Intent;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.os.Looper;
import android.view.View;
import android.widget.ImageView;
import android.widget.RatingBar;

import androidx.recyclerview.widget.RecyclerView;

import app.review.ReviewFlowListener;
import app.settings.Settings;

import com.google.android.gms.tasks.Task;
import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.testing.FakeReviewManager;

import favorites.FavoritesStore;

import java.util.ArrayList;
import java.util.Arrays;
import java.util.Collections;
import java.util.List;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.zalmedex.mods.fentador.single.SingleModFragment;

import pro.moding.hide.and.seek.mc.R;

@RunWith(RobolectricTestRunner.class)
public class FavoriteRateTest {

    @Test
    public void favoriteToggleSavesTheIdsAndTurnsTheIcon() throws Exception {
        MainActivity activity = ContentServer.startApp();
        InstallFlowTest.openFirstMod(activity);
        SharedPreferences preferences = activity.getSharedPreferences("fentador", 0);
        ImageView marker = activity.findViewById(R.id.favMarker);
        // The shadow drawable records the resource it was made from, so the icon is checked by id;
        // the outline icon marks a mod that is not a favorite.
        assertEquals(R.drawable.favorites_outline_small, shadowOf(marker.getDrawable()).getCreatedFromResId());

        marker.performClick();
        // The first mod has id 101, and the new list is readable from the preferences right after
        // the click.
        assertEquals(Arrays.asList(101), FavoritesStore.favoriteIds);
        assertEquals("[101]", preferences.getString("favs", null));
        assertEquals(R.drawable.favorites_logo, shadowOf(marker.getDrawable()).getCreatedFromResId());

        // Back on the pager, the favorites tab lists the mod just marked.
        ContentServer.navController(activity).popBackStack();
        shadowOf(Looper.getMainLooper()).idle();
        activity.findViewById(R.id.favorites).performClick();
        RecyclerView list = activity.findViewById(R.id.recyclerView);
        ContentTest.layOut(list);
        assertEquals("Castle Hide and Seek", ContentTest.text(list, 0, R.id.modName));

        // Opening the page again and toggling removes the id; the preference then holds an empty
        // list instead of losing the key.
        InstallFlowTest.openFirstMod(activity);
        ((ImageView) activity.findViewById(R.id.favMarker)).performClick();
        assertEquals(Collections.emptyList(), FavoritesStore.favoriteIds);
        assertEquals("[]", preferences.getString("favs", null));
        assertEquals(R.drawable.favorites_outline_small,
                shadowOf(((ImageView) activity.findViewById(R.id.favMarker)).getDrawable()).getCreatedFromResId());
    }

    @Test
    public void highRatingIsSavedAndAsksForAReview() throws Exception {
        MainActivity activity = ContentServer.startApp();
        SingleModFragment page = InstallFlowTest.openFirstMod(activity);
        // Setting the view model state to 3 directly brings up the rating panel without the
        // install steps, and while it shows the hint panel is hidden.
        page.getViewModel().state.setValue(3);
        View panel = activity.findViewById(R.id.rateUs);
        assertEquals(View.VISIBLE, panel.getVisibility());
        assertEquals(View.GONE, activity.findViewById(R.id.hint).getVisibility());

        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(5);
        // Sending 5 stars hides the panel, stores the rating in memory and in preferences, and
        // switches the Play Core dialog wrapper activity on.
        activity.findViewById(R.id.sendBtn).performClick();
        assertEquals(View.GONE, panel.getVisibility());
        assertTrue(Settings.rated);
        assertTrue(activity.getSharedPreferences("fentador", 0).getBoolean("rate", false));
        ComponentName wrapper = new ComponentName(activity, "com.google.android.play.core.common.PlayCoreDialogWrapperActivity");
        assertEquals(PackageManager.COMPONENT_ENABLED_STATE_ENABLED, activity.getPackageManager().getComponentEnabledSetting(wrapper));
        // No review service here: the request fails, and the store page opens.
        ContentServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        Intent store = shadowOf(activity).getNextStartedActivity();
        // The fallback opens the store page for the app's own package through the market scheme.
        assertEquals("market://details?id=pro.moding.hide.and.seek.mc", store.getDataString());

        // Once rated, state 3 shows the hint panel instead.
        page.getViewModel().state.setValue(3);
        assertEquals(View.GONE, panel.getVisibility());
        assertEquals(View.VISIBLE, activity.findViewById(R.id.hint).getVisibility());
    }

    @Test
    public void aReadyReviewFlowRunsBeforeTheStorePage() throws Exception {
        // A bare Activity is enough, since the listener is handed the manager, the activity to
        // launch from and the store address directly.
        Activity activity = Robolectric.buildActivity(Activity.class).setup().get();
        FakeReviewManager fake = new FakeReviewManager(activity);
        List<ReviewInfo> launched = new ArrayList<>();
        // The wrapper forwards to FakeReviewManager, whose request succeeds with a ReviewInfo, and
        // records each ReviewInfo passed to launchReviewFlow.
        ReviewManager manager = new ReviewManager() {
            @Override
            public Task<ReviewInfo> requestReviewFlow() {
                return fake.requestReviewFlow();
            }

            @Override
            public Task<Void> launchReviewFlow(Activity on, ReviewInfo info) {
                launched.add(info);
                return fake.launchReviewFlow(on, info);
            }
        };
        Task<ReviewInfo> request = manager.requestReviewFlow();
        Uri store = Uri.parse("market://details?id=pro.moding.hide.and.seek.mc");
        // onComplete is called by hand with the finished request, so the listener's handling of a
        // successful request is seen without any review service.
        new ReviewFlowListener(manager, activity, store).onComplete(request);
        ContentServer.idleUntil(() -> shadowOf(activity).peekNextStartedActivity() != null);
        // Exactly one launch, with the request's own ReviewInfo, and afterwards the store page
        // still opens.
        assertEquals(Arrays.asList(request.getResult()), launched);
        assertEquals(store, shadowOf(activity).getNextStartedActivity().getData());
    }

    @Test
    public void lowRatingOnlyHidesThePanel() throws Exception {
        MainActivity activity = ContentServer.startApp();
        SingleModFragment page = InstallFlowTest.openFirstMod(activity);
        page.getViewModel().state.setValue(3);
        ((RatingBar) activity.findViewById(R.id.ratingBar)).setRating(3);
        // A rating of 3 takes the other branch: the panel closes, but neither the flag nor the
        // rate key is set.
        activity.findViewById(R.id.sendBtn).performClick();
        assertEquals(View.GONE, activity.findViewById(R.id.rateUs).getVisibility());
        assertFalse(Settings.rated);
        assertFalse(activity.getSharedPreferences("fentador", 0).contains("rate"));
        // Idling first lets any posted work run, so the null check shows that nothing was started
        // at all.
        shadowOf(Looper.getMainLooper()).idle();
        assertEquals(null, shadowOf(activity).getNextStartedActivity());
    }
}
