package org.zalmedex.mods.fentador.single;

import android.os.Bundle;
import android.support.v4.media.c_2;

import androidx.fragment.app.Fragment;

import functions.Function0;

import internal.Lambda;

public final class SingleModArgumentsGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public SingleModArgumentsGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        // Returns the fragment's own arguments bundle. Without one it throws IllegalStateException
        // naming the fragment, so navigation arguments never resolve to null.
        Bundle bundle = this.fragment.mArguments;
        if (bundle != null) {
            return bundle;
        }
        StringBuilder message = c_2.l("Fragment ");
        message.append(this.fragment);
        message.append(" has null arguments");
        throw new IllegalStateException(message.toString());
    }
}
