/*
 * Provides one shared one-argument function that unboxes a Boolean and returns Unit.
 */
package org.zalmedex.mods.fentador;

import kotlin.jvm.functions.Function1;

import kotlin.jvm.internal.Lambda;

import kotlin.Unit;

public final class ModsLoadCallback extends Lambda implements Function1 {
    public static final ModsLoadCallback instance = new ModsLoadCallback();

    public ModsLoadCallback() {
        super(1);
    }

    /**
     * A null or non-Boolean argument makes the unboxing throw.
     */
    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
