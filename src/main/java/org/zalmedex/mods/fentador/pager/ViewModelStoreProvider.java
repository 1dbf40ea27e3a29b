package org.zalmedex.mods.fentador.pager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import callbacks.Producer;

import functions.LambdaBase;

import runtime.Checks;

/**
 * Yields the view model store of whatever the provider returns. The owner is fetched on each
 * invoke, not at construction.
 */
public final class ViewModelStoreProvider extends LambdaBase implements Producer {
	public final Producer provider;

	public ViewModelStoreProvider(Producer provider) {
		super(0);
		this.provider = provider;
	}

	@Override
	public Object invoke() {
		Object ownerProducer = provider.invoke();
		// The owner must be a ViewModelStoreOwner, or this cast throws ClassCastException.
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer).h();
		Checks.checkValueNotNull(viewModelStore, "ownerProducer().viewModelStore");

		return viewModelStore;
	}

}
