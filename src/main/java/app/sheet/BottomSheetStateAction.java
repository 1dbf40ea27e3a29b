package app.sheet;

import android.view.View;

import com.google.android.material.bottomsheet.BottomSheetBehavior;

import androidx.core.view.accessibility.AccessibilityViewCommand;

/**
 * Listener for modifying the state of a {@link BottomSheetBehavior}.
 */
public class BottomSheetStateAction implements AccessibilityViewCommand {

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
    public boolean perform(final View view, final AccessibilityViewCommand.CommandArguments arguments) {
        // Passes the stored state to the behavior's setState. Returning true always reports the
        // command as performed.
        behavior.setState(state);
        return true;
    }
}
