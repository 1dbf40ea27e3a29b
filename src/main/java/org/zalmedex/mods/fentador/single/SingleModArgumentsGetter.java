/*
 * Supplies a fragment's arguments Bundle on demand as the producer behind a navigation-arguments
 * lazy, and fails at once instead of returning null when the fragment has no arguments.
 */
package org.zalmedex.mods.fentador.single;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingleModArgumentsGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public SingleModArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Bundle bundle = this.fragment.getArguments();
        if (bundle != null) {
            return bundle;
        }
        // The message includes the fragment's toString, so it names the fragment that was opened
        // without arguments.
        StringBuilder message = new StringBuilder("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }
}
