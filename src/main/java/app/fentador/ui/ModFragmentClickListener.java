package app.fentador.ui;

import android.content.ComponentName;
import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.PackageManager;
import android.net.Uri;
import android.view.View;

import androidx.fragment.app.FragmentActivity;

import kotlin.jvm.internal.Intrinsics;
import app.review.ReviewFlowListener;
import app.settings.Settings;

import com.google.android.gms.tasks.Task;

import com.google.android.play.core.common.PlayCoreDialogWrapperActivity;

import com.google.android.play.core.review.ReviewInfo;
import com.google.android.play.core.review.ReviewManager;
import com.google.android.play.core.review.ReviewManagerFactory;

import org.zalmedex.mods.fentador.FentadorApp;
import org.zalmedex.mods.fentador.single.SingleModFragment;



public final class ModFragmentClickListener implements android.view.View.OnClickListener {

  // 0 hides the result panel, anything else handles the rating panel
  public final int action;
  public final SingleModFragment fragment;

  public ModFragmentClickListener(SingleModFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onClick(View view) {
    switch (this.action) {
      case 0:
        fragment.getBinding().hint.setVisibility(View.GONE);
        return;
      default:
        break;
    }

    fragment.getBinding().rateUs.setVisibility(View.GONE);
    // Only ratings above 3 mark the app as rated and start the review flow. A rating of 3 or lower
    // just hides the panel.
    if (fragment.getBinding().ratingBar.getRating() > 3.0F) {
      SharedPreferences preferences = FentadorApp.getAppContext().getSharedPreferences("fentador", Context.MODE_PRIVATE);
      // The rated flag is kept in memory and also stored under "rate" in the "fentador" preferences.
      // apply() writes it asynchronously.
      Settings.rated = true;
      SharedPreferences.Editor editor = preferences.edit();
      editor.putBoolean("rate", Settings.rated);
      editor.apply();
      FragmentActivity activity = fragment.requireActivity();
      // Enables the Play Core dialog wrapper activity before the review is requested.
      activity.getPackageManager().setComponentEnabledSetting(new ComponentName(activity.getPackageName(), PlayCoreDialogWrapperActivity.class.getName()), PackageManager.COMPONENT_ENABLED_STATE_ENABLED, PackageManager.DONT_KILL_APP);
      Context applicationContext = activity.getApplicationContext();
      // Falls back to the activity itself when it has no application context.
      Context context = applicationContext == null ? activity : applicationContext;

      // Request the in-app review flow and open the store page once it completes.
      ReviewManager reviewManager = ReviewManagerFactory.create(context);
      // The listener is attached to the request's task once it is made.
      Task<ReviewInfo> task = reviewManager.requestReviewFlow();
      Intrinsics.checkNotNullExpressionValue(task, "reviewManager.requestReviewFlow()");
      // Store page URI for this app, built from its own package name.
      Uri uri = Uri.parse("market://details?id=" + activity.getPackageName());
      ReviewFlowListener listener = new ReviewFlowListener(reviewManager, activity, uri);
      // The listener runs on the main thread. It receives the manager, the activity and the
      // store URI so it can carry on once the flow is ready.
      task.addOnCompleteListener(listener);
    }
  }


}
