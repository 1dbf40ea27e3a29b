/*
 * Bundles the views of the pager screen: three checkable tabs (bonus, favorites, home), a title
 * and logo in a top bar, a RecyclerView, and a text named for an empty favorites list. The
 * constructor only stores what it is given.
 */
package databinding;

import android.widget.CheckedTextView;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

/**
 * Views of pager_fragment.
 */
public final class PagerFragmentBinding {
    public final ConstraintLayout root;
    /**
     * While a tab is selected it is checked and disabled, and the other tabs are unchecked and
     * enabled, as AppStartTest checks.
     */
    public final CheckedTextView bonus;
    public final TextView emptyFavorites;
    public final CheckedTextView favorites;
    public final CheckedTextView home;
    public final ImageView logo;
    public final RecyclerView recyclerView;
    /**
     * Its text follows the selected tab; for example, it shows the favorite mods title while
     * favorites is selected.
     */
    public final TextView title;
    public final LinearLayout topBar;

    public PagerFragmentBinding(ConstraintLayout root, CheckedTextView bonus, TextView emptyFavorites, CheckedTextView favorites, CheckedTextView home, ImageView logo, RecyclerView recyclerView, TextView title, LinearLayout topBar) {
        this.root = root;
        this.bonus = bonus;
        this.emptyFavorites = emptyFavorites;
        this.favorites = favorites;
        this.home = home;
        this.logo = logo;
        this.recyclerView = recyclerView;
        this.title = title;
        this.topBar = topBar;
    }
}
