/*
 * Click listener that forwards one item to a callback held by an adapter, chosen by kind. Kind 0
 * pairs a BonusAdapter with a BonusApp, kind 1 pairs a ModAdapter with a Mod, and any other value
 * pairs a ModFileAdapter with a ModFile.
 */
package app.pager;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import org.zalmedex.mods.fentador.logic.data.BonusApp;
import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.logic.data.ModFile;

import app.fentador.ui.ModFileAdapter;

public final class PagerClickListener implements View.OnClickListener {
    public final int kind;
    public final Object target;
    public final Object payload;

    /**
     * The adapter and payload must match kind, and a mismatch fails only at click time with
     * ClassCastException.
     */
    public PagerClickListener(RecyclerView.Adapter target, Object payload, int kind) {
        this.kind = kind;
        this.target = target;
        this.payload = payload;
    }

    @Override
    public final void onClick(View view) {
        switch (this.kind) {
    case 0: {
        BonusAdapter adapter = (BonusAdapter) this.target;
        BonusApp app = (BonusApp) this.payload;
        adapter.onBonusClick.invoke(app);
        return;
    }
    case 1: {
        ModAdapter modAdapter = (ModAdapter) this.target;
        Mod mod = (Mod) this.payload;
        modAdapter.onModClick.invoke(mod);
        return;
    }
    default: {
        ModFileAdapter fileAdapter = (ModFileAdapter) this.target;
        ModFile modFile = (ModFile) this.payload;
        fileAdapter.onItemSelected.invoke(modFile);
        return;
    }
        }
    }
}
