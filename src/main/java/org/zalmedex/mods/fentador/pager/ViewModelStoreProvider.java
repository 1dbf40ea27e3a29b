/*
 * Gives PagerFragment's view-model lazy the ViewModelStore of whatever owner the wrapped provider
 * returns.
 */
package org.zalmedex.mods.fentador.pager;

import androidx.lifecycle.ViewModelStore;
import androidx.lifecycle.ViewModelStoreOwner;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;

import kotlin.jvm.internal.Intrinsics;

public final class ViewModelStoreProvider extends Lambda implements Function0 {
	public final Function0 provider;

	public ViewModelStoreProvider(Function0 provider) {
		super(0);
		this.provider = provider;
	}

	@Override
	public Object invoke() {
		Object ownerProducer = provider.invoke();
		// The owner must implement ViewModelStoreOwner, or this cast throws ClassCastException; a
		// null store fails the check below.
		ViewModelStore viewModelStore = ((ViewModelStoreOwner) ownerProducer).getViewModelStore();
		Intrinsics.checkNotNullExpressionValue(viewModelStore, "ownerProducer().viewModelStore");

		return viewModelStore;
	}

}
