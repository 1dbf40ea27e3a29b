/*
 * Robolectric tests that walk the mod page's install button through its stages. A click opens a
 * dialog listing the mod's files; picking one downloads it into a fentador folder under the public
 * Downloads directory and sets view-model state 1. Timed install and check stages then run on the
 * main looper, relabelling the button, and the last label starts a view intent that imports the
 * file into the game, or shows a toast when nothing handles it. openFirstMod and assertLabels are
 * shared with FavoriteRateTest.
 */
package org.zalmedex.mods.fentador;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;
import static org.robolectric.Shadows.shadowOf;

import android.app.AlertDialog;
import android.content.Intent;
import android.os.Environment;
import android.os.Looper;
import android.view.View;
import android.widget.Button;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.io.File;
import java.nio.file.Files;
import java.time.Duration;

import org.junit.Test;
import org.junit.runner.RunWith;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;
import org.robolectric.shadows.ShadowAlertDialog;
import org.robolectric.shadows.ShadowToast;
import org.zalmedex.mods.fentador.logic.Dispatcher;
import org.zalmedex.mods.fentador.pager.PagerFragment;
import org.zalmedex.mods.fentador.single.SingleModFragment;

import pro.moding.hide.and.seek.mc.R;

@RunWith(RobolectricTestRunner.class)
public class InstallFlowTest {

    @Test
    public void modFileDownloadsInstallsChecksAndOpens() throws Exception {
        MainActivity activity = ContentServer.startApp();
        // An older one-byte file is put in the folder first to show that a new download clears
        // earlier files there.
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS), "fentador");
        folder.mkdirs();
        File old = new File(folder, "old.mcworld");
        Files.write(old.toPath(), new byte[] {1});
        SingleModFragment page = openFirstMod(activity);
        Button button = activity.findViewById(R.id.installBtn);
        View hint = activity.findViewById(R.id.hint);

        // The dialog lists the mod's files; cancelling it gives the button back.
        button.performClick();
        // The button stays disabled while the dialog is up, and is enabled again once the cancel
        // has been processed on the main looper.
        assertFalse(button.isEnabled());
        AlertDialog dialog = ShadowAlertDialog.getLatestAlertDialog();
        RecyclerView files = dialog.findViewById(R.id.recyclerView);
        ContentTest.layOut(files);
        // File rows are TextViews themselves, hence id 0; row 1 is the mod's second file.
        assertEquals("Castle skins", ContentTest.text(files, 1, 0));
        dialog.cancel();
        shadowOf(Looper.getMainLooper()).idle();
        assertTrue(button.isEnabled());

        button.performClick();
        dialog = ShadowAlertDialog.getLatestAlertDialog();
        files = dialog.findViewById(R.id.recyclerView);
        ContentTest.layOut(files);
        // Picking the first file closes the dialog; the download finishes asynchronously, so the
        // test waits for state 1.
        files.findViewHolderForAdapterPosition(0).itemView.performClick();
        assertFalse(dialog.isShowing());
        ContentServer.idleUntil(() -> Integer.valueOf(1).equals(page.getViewModel().state.getValue()));
        File downloaded = new File(folder, "castle.mcworld");
        assertEquals("Castle map world file\n", new String(Files.readAllBytes(downloaded.toPath())));
        // Besides the file itself, the download leaves a .nomedia marker in the folder.
        assertTrue(new File(folder, ".nomedia").exists());
        assertFalse(old.exists());
        assertEquals(downloaded, page.getViewModel().modFile);
        assertEquals(100, (int) page.getViewModel().progress.getValue());
        assertLabels(activity, R.string.install, R.string.downloading_complete);
        assertEquals(View.VISIBLE, hint.getVisibility());

        button.performClick();
        assertEquals(View.GONE, hint.getVisibility());
        // At 1850 ms the install stage is still running and shows its progress; 2000 ms more
        // brings the check label, so the stage ends within 3850 ms.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1850));
        // Formatting with the live progress value keeps the check independent of the exact
        // percentage reached.
        assertEquals(activity.getString(R.string.installing, page.getViewModel().progress.getValue()), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertLabels(activity, R.string.check, R.string.install_complete);

        button.performClick();
        // The check stage runs on the same timing as install.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(1850));
        assertEquals(activity.getString(R.string.checking, page.getViewModel().progress.getValue()), button.getText().toString());
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(2000));
        assertLabels(activity, R.string.open, R.string.check_complete);

        button.performClick();
        Intent open = shadowOf(activity).getNextStartedActivity();
        assertEquals(Intent.ACTION_VIEW, open.getAction());
        // The data is the game's import scheme followed by the downloaded file's path, with
        // exactly the new-task and read-grant flags.
        assertEquals("minecraft://?import=" + downloaded.getPath(), open.getDataString());
        assertEquals(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION, open.getFlags());

        // Without the game nothing handles the intent.
        shadowOf(RuntimeEnvironment.getApplication()).checkActivities(true);
        // With checkActivities on, Robolectric throws ActivityNotFoundException for an intent that
        // nothing resolves, and the page answers with the game-not-found toast.
        button.performClick();
        assertEquals(activity.getString(R.string.game_not_found), ShadowToast.getTextOfLatestToast());
    }

    @Test
    public void hintButtonHidesTheHintPanel() throws Exception {
        MainActivity activity = ContentServer.startApp();
        SingleModFragment page = openFirstMod(activity);
        // State 1 alone shows the hint panel, and its button hides it.
        page.getViewModel().state.setValue(1);
        View hint = activity.findViewById(R.id.hint);
        assertEquals(View.VISIBLE, hint.getVisibility());
        activity.findViewById(R.id.hintBtn).performClick();
        assertEquals(View.GONE, hint.getVisibility());
    }

    /**
     * Opens the first served mod through PagerFragment.openMod, idles so the navigation completes,
     * and returns the nav host's primary fragment; the cast fails if navigation did not land on a
     * SingleModFragment.
     */
    static SingleModFragment openFirstMod(MainActivity activity) {
        PagerFragment.openMod(AppStartTest.currentPager(activity), Dispatcher.modsData.getValue().get(0));
        shadowOf(Looper.getMainLooper()).idle();
        return (SingleModFragment) activity.getSupportFragmentManager().findFragmentById(R.id.navHost)
                .getChildFragmentManager().getPrimaryNavigationFragment();
    }

    /**
     * Checks that the install button is enabled again and shows the given label, and that the hint
     * text shows the given message.
     */
    static void assertLabels(MainActivity activity, int button, int hint) {
        assertTrue(activity.findViewById(R.id.installBtn).isEnabled());
        assertEquals(activity.getString(button), ((Button) activity.findViewById(R.id.installBtn)).getText().toString());
        assertEquals(activity.getString(hint), ((TextView) activity.findViewById(R.id.hintText)).getText().toString());
    }
}
