package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Animator listener that is identical to FabEndListener except that it clears modeAnimator
 * instead of menuAnimator.
 */
public class FabStartListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;


  public FabStartListener(BottomAppBar bar) {
    this.bar = bar;
  }

  @Override
  public void onAnimationStart(Animator animation) {
    // Increments animatingModeChangeCounter on start; onAnimationEnd then calls
    // dispatchAnimationEnd(bar) and clears modeAnimator.
    ++bar.animatingModeChangeCounter;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    BottomAppBar.dispatchAnimationEnd(bar);
    bar.modeAnimator = null;
  }

}
