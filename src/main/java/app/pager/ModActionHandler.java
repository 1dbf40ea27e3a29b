package app.pager;

import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import s5.l_2;

/**
 * Same behaviour as ModSelectHandler: the mod is passed to PagerFragment.openMod.
 */
public final class ModActionHandler extends t5.f_2 implements l_2 {
    public final PagerFragment fragment;

    public ModActionHandler(PagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        Mod mod = (Mod) it;
        PagerFragment.openMod(fragment, mod);
        return i5.g_2.a;
    }
}
