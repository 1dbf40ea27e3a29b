/*
 * Kotlin one-argument function that hands the received mod and its captured fragment to
 * PagerFragment.openMod.
 */
package app.pager;

import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;

public final class ModSelectHandler extends Lambda implements Function1 {
    public final PagerFragment fragment;

    public ModSelectHandler(PagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        Mod mod = (Mod) it;
        PagerFragment.openMod(fragment, mod);
        // Function1 must return an object, so the Kotlin Unit singleton is returned as the empty
        // result.
        return Unit.INSTANCE;
    }
}
