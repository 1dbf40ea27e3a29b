/*
 * Produces the ViewModelProvider.Factory for the splash view model. It asks the owner from
 * ownerProducer for its default factory. When the owner doesn't offer one, or offers null, it
 * falls back to the fragment's own default factory.
 */
package org.zalmedex.mods.fentador.splash;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.internal.Intrinsics;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

public final class SplashFactoryGetter extends Lambda implements Function0 {

    public final Function0 ownerProducer;

    public final Fragment fragment;

    public SplashFactoryGetter(Function0 ownerProducer, Fragment fragment) {
        super(0);
        this.ownerProducer = ownerProducer;
        this.fragment = fragment;
    }

    @Override
    public Object invoke() {
        Object owner = this.ownerProducer.invoke();
        // An owner that is not a HasDefaultViewModelProviderFactory yields null here and drops
        // through to the fallback.
        HasDefaultViewModelProviderFactory factoryOwner = owner instanceof HasDefaultViewModelProviderFactory
                ? (HasDefaultViewModelProviderFactory) owner : null;
        ViewModelProvider.Factory factory = factoryOwner != null
                ? factoryOwner
                .getDefaultViewModelProviderFactory() : null;
        if (factory == null) {
            factory = this.fragment.getDefaultViewModelProviderFactory();
        }
        // Kotlin's check throws NullPointerException with this text if even the fragment's factory
        // is null.
        Intrinsics.checkNotNullExpressionValue(factory, "(ownerProducer() as? Has…tViewModelProviderFactory");
        return factory;
    }
}
