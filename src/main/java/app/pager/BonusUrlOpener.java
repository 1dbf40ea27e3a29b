package app.pager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.fragment.app.n_2;
import androidx.fragment.app.u;

import org.zalmedex.mods.fentador.logic.data.BonusApp;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import s5.l_2;

/**
 * Callback that opens a bonus app's link in whatever app handles VIEW intents for it.
 */
public final class BonusUrlOpener extends t5.f_2 implements l_2 {
    public final PagerFragment fragment;

    public BonusUrlOpener(PagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        BonusApp bonusApp = (BonusApp) it;
        n_2 hostFragment = this.fragment;
        int i = PagerFragment.selectedTabId;
        // links without a scheme are opened over https
        Uri uri = Uri.parse(!a6.e_2.m0(bonusApp.getUrl(), "http://", false, 2) && !a6.e_2.m0(bonusApp.getUrl(), "https://", false, 2) ? "https://" + bonusApp.getUrl() : bonusApp.getUrl());
        Intent intent = new Intent("android.intent.action.VIEW", uri);
        u host = hostFragment.t_3;
        // The activity is started from the host's context. A detached fragment throws
        // IllegalStateException instead.
        if (host != null) {
            Context context = host.c;
            Object lock = y.a_2.a;
            y.a_2.a_3.b(context, intent, null);
            return i5.g_2.a;
        }
        throw new IllegalStateException("Fragment " + hostFragment + " not attached to Activity");
    }
}
