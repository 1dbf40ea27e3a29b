package app.bottombar;

import androidx.appcompat.widget.ActionMenuView;

import com.google.android.material.bottomappbar.BottomAppBar;

/**
 * Sets the menu view's horizontal offset from getActionMenuViewTranslationX for the given
 * alignment. The offset is computed when the runnable runs, not when it is created.
 */
public class MenuTranslateRunnable implements Runnable {

  public final BottomAppBar bar;
  public final ActionMenuView view;
  public final int alignment;
  public final boolean animate;

  public MenuTranslateRunnable(BottomAppBar bar, ActionMenuView view, int alignment, boolean animate)  {
    this.bar = bar;
    this.view = view;
    this.alignment = alignment;
    this.animate = animate;
  }

  @Override
  public void run() {
      view.setTranslationX(bar.getActionMenuViewTranslationX(view, alignment, animate));
  }

}
