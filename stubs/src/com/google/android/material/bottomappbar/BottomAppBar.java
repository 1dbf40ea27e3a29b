package com.google.android.material.bottomappbar;

import android.animation.Animator;
import android.content.Context;
import android.util.AttributeSet;

import androidx.appcompat.widget.ActionMenuView;
import androidx.appcompat.widget.Toolbar;

/**
 * Stand-in for the material bottom app bar, whose animation state no served release exposes:
 * only the members that app.bottombar uses, on a plain toolbar.
 */
public class BottomAppBar extends Toolbar {
    /** Animations of the bar that are running. */
    public int animatingModeChangeCounter;
    /** The running mode and menu animators. */
    public Animator modeAnimator;
    public Animator menuAnimator;
    /** A menu resource waiting for the running animation to end, or 0. */
    public int pendingMenuResId;

    public BottomAppBar(Context context, AttributeSet attrs) {
        super(context, attrs);
    }

    /** Shows the given menu resource. */
    public void replaceMenu(int menuRes) {
        inflateMenu(menuRes);
    }

    /** Marks one animation of the bar as ended. */
    public static void dispatchAnimationEnd(BottomAppBar bar) {
        bar.animatingModeChangeCounter--;
    }

    /** The menu's offset: at the end it moves to the start edge, out of the way of the button. */
    public int getActionMenuViewTranslationX(ActionMenuView menuView, int alignment, boolean fabAttached) {
        return alignment == 1 && fabAttached ? getPaddingLeft() - menuView.getLeft() : 0;
    }
}
