/*
 * Returns the fragment it was built with, making that fragment the owner whose store and default
 * factory the store and factory getters use.
 */
package org.zalmedex.mods.fentador.single;

import androidx.fragment.app.Fragment;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SingleModOwnerGetter extends Lambda implements Function0 {

    public final Fragment fragment;

    public SingleModOwnerGetter(Fragment fragment) {
        super(0);
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        return this.fragment;
    }
}
