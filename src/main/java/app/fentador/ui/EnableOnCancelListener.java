/*
 * Re-enables the fragment's install button when the dialog it listens to is cancelled, for example
 * by a back press or a touch outside it.
 */
package app.fentador.ui;

import android.content.DialogInterface;

import org.zalmedex.mods.fentador.single.SingleModFragment;

public final class EnableOnCancelListener implements DialogInterface.OnCancelListener {

  public final SingleModFragment fragment;

  public EnableOnCancelListener(SingleModFragment fragment) {
    this.fragment = fragment;
  }

  @Override
  public final void onCancel(DialogInterface dialog) {
    fragment.getBinding().installBtn.setEnabled(true);
  }

}
