package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import callback.ViewCallback;

/**
 * Listener for modifying the state of a {@link BottomSheetBehavior}.
 */
public class BottomSheetStateAction implements ViewCallback {

    public final BottomSheetBehavior behavior;
    public final int state;

    /**
     * Constructor for {@link BottomSheetStateAction}.
     *
     * @param behavior BottomSheetBehavior
     * @param state    State to switch to
     */
    public BottomSheetStateAction(final BottomSheetBehavior behavior, final int state) {
        this.behavior = behavior;
        this.state = state;
    }

    @Override
    public boolean onClickSheet(final View view, final ViewCallback.Arguments arguments) {
        // Passes the stored state to the behavior's B. Returning true always reports the click as
        // consumed.
        behavior.B(state);
        return true;
    }
}
