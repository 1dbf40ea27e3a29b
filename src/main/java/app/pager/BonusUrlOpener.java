/*
 * Kotlin one-argument function that opens a bonus app's link in whatever activity handles
 * ACTION_VIEW, using the context of the fragment it was built with.
 */
package app.pager;

import android.content.Context;
import android.content.Intent;
import android.net.Uri;

import androidx.core.content.ContextCompat;

import org.zalmedex.mods.fentador.logic.data.BonusApp;
import org.zalmedex.mods.fentador.pager.PagerFragment;

import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import kotlin.jvm.internal.Lambda;
import kotlin.text.StringsKt;

public final class BonusUrlOpener extends Lambda implements Function1 {
    public final PagerFragment fragment;

    public BonusUrlOpener(PagerFragment fragment) {
        super(1);
        this.fragment = fragment;
    }

    @Override
    public Object invoke(Object it) {
        BonusApp bonusApp = (BonusApp) it;
        // links without a scheme are opened over https
        Uri uri = Uri.parse(!StringsKt.startsWith(bonusApp.getUrl(), "http://", false) && !StringsKt.startsWith(bonusApp.getUrl(), "https://", false) ? "https://" + bonusApp.getUrl() : bonusApp.getUrl());
        Intent intent = new Intent(Intent.ACTION_VIEW, uri);
        Context host = fragment.getContext();
        if (host != null) {
            ContextCompat.startActivity(host, intent, null);
            return Unit.INSTANCE;
        }
        // A fragment with no context cannot start the activity, so the call throws instead of
        // returning.
        throw new IllegalStateException("Fragment " + fragment + " not attached to Activity");
    }
}
