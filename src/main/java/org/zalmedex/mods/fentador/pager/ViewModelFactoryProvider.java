package org.zalmedex.mods.fentador.pager;

import androidx.fragment.app.Fragment;
import androidx.lifecycle.HasDefaultViewModelProviderFactory;
import androidx.lifecycle.ViewModelProvider;

import callbacks.Producer;

import functions.LambdaBase;

import runtime.Checks;

/**
 * Chooses a view model factory. It prefers the owner's default factory and otherwise takes the one
 * from fragment.
 */
public final class ViewModelFactoryProvider extends LambdaBase implements Producer {
	public final Producer provider;
	public final Fragment fragment;

	public ViewModelFactoryProvider(Producer provider, Fragment fragment) {
		super(0);
		this.provider = provider;
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		Object owner = provider.invoke();
		ViewModelProvider.Factory modelFactory = null;

		HasDefaultViewModelProviderFactory hasDefaultFactory = null;

		if (owner instanceof HasDefaultViewModelProviderFactory) {
			hasDefaultFactory = (HasDefaultViewModelProviderFactory) owner;
		}
		if (hasDefaultFactory != null) {
			modelFactory = hasDefaultFactory.j();
		}
		// Fallback when the owner lacks HasDefaultViewModelProviderFactory or returned null.
		if (modelFactory == null) {
			modelFactory = fragment.j();
		}

		// Null from both sources fails here instead of later, during view model creation.
		Checks.checkValueNotNull(
			modelFactory,
			"(ownerProducer() as? Has\u2026tViewModelProviderFactory"
		);

		return modelFactory;
	}

}
