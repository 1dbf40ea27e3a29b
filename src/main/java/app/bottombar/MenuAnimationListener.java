/*
 * Finishes a bottom bar menu animation. Unless the animator was cancelled, it swaps in any pending
 * menu resource and then sets the menu view's horizontal offset through MenuTranslateRunnable. The
 * offset is applied at once when no menu was replaced. When one was, it is posted to the menu
 * view's queue so it runs after the new menu has been set.
 */
package app.bottombar;

import android.animation.Animator;
import android.animation.AnimatorListenerAdapter;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

public class MenuAnimationListener extends AnimatorListenerAdapter {
  public final BottomAppBar bar;
  public final ActionMenuView menuView;
  public final int alignment;
  public final boolean animateFab;
  /**
   * Set by onAnimationCancel. Animator still calls onAnimationEnd after a cancel, so this flag is
   * what skips the end work.
   */
  public boolean cancelled;

  public MenuAnimationListener(BottomAppBar bar, ActionMenuView menuView, int alignment, boolean animateFab) {
    this.bar = bar;
    this.menuView = menuView;
    this.alignment = alignment;
    this.animateFab = animateFab;
  }

  @Override
  public void onAnimationCancel(Animator animation) {
    this.cancelled = true;
  }

  @Override
  public void onAnimationEnd(Animator animation) {
    if(!cancelled) {
      // A nonzero pendingMenuResId marks a pending menu resource. It is reset to 0 before
      // inflating, so the menu is applied only once.
      int pendingMenuRes = bar.pendingMenuResId;
      boolean shouldPostRunnable = pendingMenuRes != 0;
      if(shouldPostRunnable)  {
        bar.pendingMenuResId = 0;
        bar.getMenu().clear();
        bar.replaceMenu(pendingMenuRes);
      }

      MenuTranslateRunnable runnable = new MenuTranslateRunnable(bar, menuView, alignment, animateFab);
      if(shouldPostRunnable) menuView.post(runnable);
      else  runnable.run();

    }
  }
}
