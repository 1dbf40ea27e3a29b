/*
 * Bundles the splash screen's views: its root, two texts and a progress bar. The tests see the bar
 * close to half full about three seconds in, before the pager opens.
 */
package databinding;

import android.widget.ProgressBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;

/**
 * Views of splash_fragment.
 */
public final class SplashFragmentBinding {
    public final ConstraintLayout root;
    public final TextView bestMods;
    public final ProgressBar progressBar;
    public final TextView selection;

    public SplashFragmentBinding(ConstraintLayout root, TextView bestMods, ProgressBar progressBar, TextView selection) {
        this.root = root;
        this.bestMods = bestMods;
        this.progressBar = progressBar;
        this.selection = selection;
    }
}
