/*
 * Watches progress values for the splash screen and shows each one on the fragment's progress bar.
 * When a value reaches exactly 100, the observer navigates from the splash to the pager screen.
 */
package app.splash;

import android.widget.ProgressBar;

import androidx.lifecycle.Observer;

import databinding.SplashFragmentBinding;

import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import org.zalmedex.mods.fentador.splash.SplashFragment;

import pro.moding.hide.and.seek.mc.R;

public final class SplashProgressObserver implements Observer {
    public final SplashFragment splashFragment;

    @Override
    public final void onChanged(Object obj) {
        // Each value must be an Integer; a null fails the check below before setProgress runs.
        Integer num = (Integer) obj;
        ProgressBar progressBar = ((SplashFragmentBinding) splashFragment.binding.getValue()).progressBar;
        Intrinsics.checkNotNullExpressionValue(num, "it");
        progressBar.setProgress(num.intValue());
        // Only an exact 100 navigates, so a sequence such as 99 then 101 never leaves the splash.
        if (num.intValue() == 100) {
            // popBackStack() runs before navigating to pagerFragment on every exact 100.
            NavHostFragment.findNavController(splashFragment).popBackStack();
            NavHostFragment.findNavController(splashFragment).navigate(R.id.pagerFragment, null, null);
        }
    }

    public SplashProgressObserver(SplashFragment splashFragment) {
        this.splashFragment = splashFragment;
    }
}
