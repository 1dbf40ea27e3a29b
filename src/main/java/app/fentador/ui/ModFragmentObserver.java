/*
 * LiveData observer for the single-mod screen that updates the install button and the hint panels.
 * With action 0 it handles install state values: 1, 2 and 3 set the button to install, check or
 * open, each with a matching completion hint. With any other action it receives a progress number
 * and formats it into the button text chosen by the view model's current state.
 */
package app.fentador.ui;

import android.view.View;

import androidx.lifecycle.Observer;

import kotlin.jvm.internal.Intrinsics;
import app.settings.Settings;

import org.zalmedex.mods.fentador.single.SingleModFragment;

public final class ModFragmentObserver implements Observer {

  // 0 observes the install state, anything else the progress value
  public final int action;
  public final SingleModFragment fragment;

  public ModFragmentObserver(SingleModFragment fragment, int action) {
    this.action = action;
    this.fragment = fragment;
  }

  @Override
  public final void onChanged(Object value) {
    Integer it;
    switch (this.action) {
      case 0:
        it = (Integer) value;
        Intrinsics.checkNotNullExpressionValue(it, "it");
        // Enabled for every state value, including values that change no text.
        fragment.getBinding().installBtn.setEnabled(true);
        switch (it) {
          case 1:
            fragment.getBinding().installBtn.setText(pro.moding.hide.and.seek.mc.R.string.install);
            fragment.getBinding().hintText.setText(pro.moding.hide.and.seek.mc.R.string.downloading_complete);
            break;
          case 2:
            fragment.getBinding().installBtn.setText(pro.moding.hide.and.seek.mc.R.string.check);
            fragment.getBinding().hintText.setText(pro.moding.hide.and.seek.mc.R.string.install_complete);
            break;
          case 3:
            fragment.getBinding().installBtn.setText(pro.moding.hide.and.seek.mc.R.string.open);
            fragment.getBinding().hintText.setText(pro.moding.hide.and.seek.mc.R.string.check_complete);
            break;
        }

        // Only state 3 while not yet rated shows the rating panel and wires sendBtn to the rating
        // handler. State 0 changes nothing. Every other value, including 3 once rated, shows the
        // hint panel.
        if (!Settings.rated && it == 3) {
          fragment.getBinding().rateUs.setVisibility(View.VISIBLE);
          fragment.getBinding().sendBtn.setOnClickListener(new ModFragmentClickListener(fragment, 1));
        } else if (it == 0) {
          ;
        } else {
          fragment.getBinding().hint.setVisibility(View.VISIBLE);
        }

        return;
      default:
        break;
    }

    it = (Integer) value;
    Integer state = fragment.getViewModel().state.getValue();
    if (state != null && state == 0) {
      // For example, state 0 with progress 42 formats the downloading string with 42. A null or
      // unknown state leaves the text unchanged.
      fragment.getBinding().installBtn.setText(fragment.getString(pro.moding.hide.and.seek.mc.R.string.downloading, it));
    } else if (state != null && state == 1) {
      fragment.getBinding().installBtn.setText(fragment.getString(pro.moding.hide.and.seek.mc.R.string.installing, it));
    } else {
      if (state == null || state != 2) {
        return;
      }

      fragment.getBinding().installBtn.setText(fragment.getString(pro.moding.hide.and.seek.mc.R.string.checking, it));
    }
  }

}
