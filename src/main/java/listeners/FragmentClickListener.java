package listeners;

import android.view.View;

import org.zalmedex.mods.fentador.pager.PagerFragment;

/**
 * Switches the pager to the tab that was clicked.
 */
public final class FragmentClickListener implements View.OnClickListener {
    public final PagerFragment fragment;

    public FragmentClickListener(PagerFragment fragment, int kind) {
        this.fragment = fragment;
    }

    @Override
    public void onClick(View view) {
        fragment.selectTab(view.getId());
    }
}
