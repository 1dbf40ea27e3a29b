package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animator listener that is identical to FabEndListener except that it clears T instead of U.
 */
public class FabStartListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;


  public FabStartListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Increments b0_3 on start; onAnimationEnd then calls x(bar) and clears T.
    ++bar.b0_3;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.x(bar);
    bar.T = null;
  }

}
