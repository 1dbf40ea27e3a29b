package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animator listener that is identical to FabStartListener except that it clears menuAnimator
 * instead of modeAnimator when the animation ends.
 */
public class FabEndListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;

  public FabEndListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    ++bar.animatingModeChangeCounter;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.dispatchAnimationEnd(bar);
    bar.menuAnimator = null;
  }

}
