/*
 * Chooses the ViewModelProvider.Factory for PagerFragment's view model. It uses the owner's
 * default factory when the owner implements HasDefaultViewModelProviderFactory, and otherwise
 * falls back to the fragment's own default factory.
 */
package org.zalmedex.mods.fentador.pager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelFactoryProvider extends Lambda implements Function0 {
	public final Function0 provider;
	public final Fragment fragment;

	public ViewModelFactoryProvider(Function0 provider, Fragment fragment) {
		super(0);
		this.provider = provider;
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		// The owner is requested again on every invoke.
		Object owner = provider.invoke();
		ViewModelProvider.Factory modelFactory = null;

		HasDefaultViewModelProviderFactory hasDefaultFactory = null;

		if (owner instanceof HasDefaultViewModelProviderFactory) {
			hasDefaultFactory = (HasDefaultViewModelProviderFactory) owner;
		}
		if (hasDefaultFactory != null) {
			modelFactory = hasDefaultFactory.getDefaultViewModelProviderFactory();
		}
		// Also used when the owner returns a null factory, not only when it lacks the interface.
		if (modelFactory == null) {
			modelFactory = fragment.getDefaultViewModelProviderFactory();
		}

		// Throws if no factory was found even after the fallback.
		Intrinsics.checkNotNullExpressionValue(
			modelFactory,
			"(ownerProducer() as? Has\u2026tViewModelProviderFactory"
		);

		return modelFactory;
	}

}
