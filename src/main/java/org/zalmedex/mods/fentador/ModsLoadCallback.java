package org.zalmedex.mods.fentador;

import functions.UnitFunction;

import lambdas.FunctionBase;

import lang.Unit;

public final class ModsLoadCallback extends FunctionBase implements UnitFunction {
    public static final ModsLoadCallback instance = new ModsLoadCallback();

    public ModsLoadCallback() {
        super(1);
    }

    @Override
    public Object invoke(Object obj) {
        ((Boolean) obj).booleanValue();
        return Unit.INSTANCE;
    }
}
