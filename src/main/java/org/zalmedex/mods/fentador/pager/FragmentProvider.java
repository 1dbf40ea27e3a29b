package org.zalmedex.mods.fentador.pager;

import androidx.fragment.app.Fragment;

import callbacks.Producer;

import functions.LambdaBase;

/**
 * Always returns the fragment given at construction. It serves as the owner for view model
 * lookups.
 */
public final class FragmentProvider extends LambdaBase implements Producer {
	public final Fragment fragment;

	public FragmentProvider(Fragment fragment) {
		super(0);
		this.fragment = fragment;
	}

	@Override
	public Object invoke() {
		return this.fragment;
	}

}
