/*
 * Shows the splash layout and forwards the splash view model's progress updates to
 * SplashProgressObserver while the view exists. The view model lives in this fragment's own store,
 * which the owner, store and factory getters resolve. The binding is inflated lazily on first use.
 */
package org.zalmedex.mods.fentador.splash;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import app.splash.SplashProgressObserver;
import app.splash.SplashViewModel;

import kotlin.jvm.internal.Intrinsics;

import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;

import databinding.SplashFragmentBinding;

import kotlin.jvm.functions.Function0;

import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;

import kotlin.Lazy;

import pro.moding.hide.and.seek.mc.R;

public final class SplashFragment extends Fragment {
    /**
     * Both getters receive an owner getter that returns this fragment, so the view model is scoped
     * to this fragment.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SplashViewModel.class), new SplashStoreGetter(new SplashOwnerGetter(this)), new SplashFactoryGetter(new SplashOwnerGetter(this), this));
    /**
     * Cached after the first inflation, so later onCreateView calls on this instance return the
     * same root view.
     */
    public final Lazy binding = LazyKt.lazy(new SplashBindingInflater());


    /**
     * Reading viewModel here creates the view model; the observer is tied to the view lifecycle,
     * so it stops receiving progress when the view is destroyed.
     */
    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Check not null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        //Set progress observer.
        ((SplashViewModel) viewModel.getValue()).progress.observe(getViewLifecycleOwner(), new SplashProgressObserver(this));
        //Return root.
        return ((SplashFragmentBinding) binding.getValue()).root;
    }

    //Inflates the layout and binds its views.
    private final class SplashBindingInflater extends Lambda implements Function0 {

        /**
         * Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
         */
        SplashBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            View view = SplashFragment.this.getLayoutInflater()
                    .inflate(R.layout.splash_fragment, null, false);
            // id tracks the view being looked up, so the exception names the first of best_mods,
            // progressBar and selection that is missing.
            int id = R.id.best_mods;
            TextView bestMods = (TextView) ViewBindings.findChildViewById(view, R.id.best_mods);
            if (bestMods != null) {
                id = R.id.progressBar;
                ProgressBar progressBar = (ProgressBar) ViewBindings.findChildViewById(view, R.id.progressBar);
                if (progressBar != null) {
                    id = R.id.selection;
                    TextView selection = (TextView) ViewBindings.findChildViewById(view, R.id.selection);
                    if (selection != null) {
                        // The layout's root must be a ConstraintLayout for this cast to succeed.
                        return new SplashFragmentBinding((ConstraintLayout) view, bestMods, progressBar, selection);
                    }
                }
            }
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
