package app.fentador.ui;

import android.app.AlertDialog;
import android.os.Build;
import android.os.Environment;

import kotlin.jvm.internal.Intrinsics;
import kotlin.jvm.functions.Function1;

import androidx.lifecycle.ViewModelKt;

import kotlinx.coroutines.BuildersKt;
import kotlinx.coroutines.CoroutineStart;
import kotlinx.coroutines.Dispatchers;
import kotlinx.coroutines.JobKt;

import java.io.File;
import java.util.Iterator;

import kotlin.Unit;
import kotlin.io.FilesKt;
import kotlin.jvm.internal.Lambda;

import org.zalmedex.mods.fentador.FentadorApp;
import org.zalmedex.mods.fentador.logic.data.ModFile;
import org.zalmedex.mods.fentador.single.SingleModFragment;

/**
 * Runs when a mod file is picked. It closes the dialog, observes progress, prepares the target
 * folder and starts the download job.
 */
public final class InstallModAction extends Lambda implements Function1 {

  public final AlertDialog dialog;
  public final SingleModFragment fragment;

  public InstallModAction(AlertDialog dialog, SingleModFragment fragment) {
    super(1);
    this.dialog = dialog;
    this.fragment = fragment;
  }

  @Override
  public Object invoke(Object value) {
    // Any failure, including an IOException from createNewFile, propagates unchanged through
    // rethrow.
    try {
      ModFile it = (ModFile) value;
      Intrinsics.checkNotNullParameter(it, "it");
      this.dialog.dismiss();
      // Progress is observed with the view's lifecycle owner, and this is attached before the job
      // starts.
      fragment.getViewModel().progress.removeObservers(fragment.getViewLifecycleOwner());
      fragment.getViewModel().progress.observe(fragment.getViewLifecycleOwner(), new ModFragmentObserver(fragment, 1));
      SingleModViewModel viewModel = fragment.getViewModel();
      StringBuilder builder = new StringBuilder();
      String expression;
      String path;
      // On API 30 and later, files go to a fentador folder under public Downloads, which is emptied
      // and recreated on every install. Older versions use the app's own external Downloads
      // directory.
      if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
        File folder = new File(Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_DOWNLOADS).getPath(), "fentador");
        if (folder.exists()) {
          // Delete the old folder with everything in it, deepest entries first.
          Iterator<File> entries = FilesKt.walkBottomUp(folder).iterator();
          boolean deleted = true;
          while (entries.hasNext()) {
            File entry = entries.next();
            // A file that has already vanished counts as deleted.
            deleted = (entry.delete() || !entry.exists()) && deleted;
          }
        }

        folder.mkdir();
        (new File(folder, ".nomedia")).createNewFile();
        path = folder.getPath();
        expression = "{\n            val folder\u2026    folder.path\n        }";
      } else {
        File externalFilesDir = FentadorApp.getAppContext().getExternalFilesDir(Environment.DIRECTORY_DOWNLOADS);
        Intrinsics.checkNotNull(externalFilesDir);
        path = externalFilesDir.getPath();
        expression = "{\n            FentadorApp.a\u2026WNLOADS)!!.path\n        }";
      }

      Intrinsics.checkNotNullExpressionValue(path, expression);
      // For example, path /storage/emulated/0/Download/fentador with name a.zip gives
      // /storage/emulated/0/Download/fentador/a.zip.
      String dest = builder.append(path).append('/').append(it.getName()).toString();
      // Each install stores a new job, which replaces the earlier reference.
      viewModel.job = JobKt.Job(null);
      // The download runs in the view model's scope, with the new job combined with the IO dispatcher.
      BuildersKt.launch(ViewModelKt.getViewModelScope(viewModel), viewModel.job.plus(Dispatchers.getIO()), CoroutineStart.DEFAULT, new ModDownloadTask(it, dest, viewModel, null));
      return Unit.INSTANCE;
    } catch (Throwable thrown) {
      throw rethrow(thrown);
    }
  }

  // Passes checked exceptions such as IOException on without wrapping them.
  private static <T extends Throwable> RuntimeException rethrow(Throwable thrown) throws T {
    throw (T) thrown;
  }

}
