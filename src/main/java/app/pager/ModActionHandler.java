/*
 * Kotlin one-argument function that opens the given mod through PagerFragment.openMod, using the
 * fragment it captured.
 */
package app.pager;

import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModActionHandler extends Lambda implements Function1 {
    public final PagerFragment fragment;

    public ModActionHandler(PagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        Mod mod = (Mod) it;
        // The argument must be a Mod, and anything else fails with ClassCastException.
        PagerFragment.openMod(fragment, mod);
        return Unit.INSTANCE;
    }
}
