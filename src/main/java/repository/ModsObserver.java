package repository;

import androidx.lifecycle.Observer;

import org.zalmedex.mods.fentador.logic.data.Mods;
import org.zalmedex.mods.fentador.pager.PagerFragment;

/**
 * Feeds mods that arrive after the pager is shown into its home list.
 */
public final class ModsObserver implements Observer<Mods> {
    public final PagerFragment fragment;

    public ModsObserver(PagerFragment fragment) {
        this.fragment = fragment;
    }

    @Override
    public void onChanged(Mods mods) {
        if (fragment.homeAdapter != null && mods != null) {
            fragment.homeAdapter.mods = mods;
            fragment.homeAdapter.notifyDataSetChanged();
        }
    }
}
