/*
 * Click listener for two places, chosen by kind. Kind 0 forwards a mod from ModAdapter to its
 * onModClick callback, and every other kind drives a mod page's install button. For the button it
 * reads the view model's state and then does one of three things: it passes the state to
 * waitProcess, sends a view intent to import the saved file, or opens a dialog that lists the
 * mod's download files.
 */
package app.pager;

import android.app.AlertDialog;
import android.content.ActivityNotFoundException;
import android.content.Intent;
import android.graphics.Color;
import android.graphics.drawable.ColorDrawable;
import android.net.Uri;
import android.view.View;
import android.view.Window;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBindings;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import java.io.File;

import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.single.SingleModFragment;

import pro.moding.hide.and.seek.mc.R;

import app.fentador.ui.EnableOnCancelListener;
import app.fentador.ui.InstallModAction;
import app.fentador.ui.ModFileAdapter;

public final class ModClickListener implements View.OnClickListener {
    public final int kind;
    /**
     * Holds a ModAdapter for kind 0, and otherwise the SingleModFragment whose binding and view
     * model are used.
     */
    public final Object target;
    public final Mod mod;

    public ModClickListener(Object target, Mod mod, int kind) {
        this.kind = kind;
        this.target = target;
        this.mod = mod;
    }

    @Override
    public final void onClick(View it) {
        switch (this.kind) {
    case 0: {
        ModAdapter adapter = (ModAdapter) this.target;
        adapter.onModClick.invoke(mod);
        return;
    }
    default: {
        SingleModFragment fragment = (SingleModFragment) this.target;
        // The button is disabled before any branch runs. A failed open below enables it again.
        fragment.getBinding().installBtn.setEnabled(false);
        // Hiding the hint first keeps it hidden on every branch, including those that enable the
        // button again.
        fragment.getBinding().hint.setVisibility(View.GONE);
        Integer state = fragment.getViewModel().state.getValue();
        // States 1 and 2 go to waitProcess, and state 3 imports the file. Any other state,
        // including null, shows the file picker dialog.
        if ((state == null || state.intValue() != 1) && (state == null || state.intValue() != 2)) {
            if (state == null || state.intValue() != 3) {
                // Inflated with no parent because the view becomes the dialog's content rather
                // than part of the fragment's layout.
                View dialogView = fragment.getLayoutInflater().inflate(R.layout.single_mod_dialog_select_file, null, false);
                int missingId = R.id.modImage;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(dialogView, R.id.modImage);
                if (shapeableImageView != null) {
                    int recyclerId = R.id.recyclerView;
                    RecyclerView recyclerView = (RecyclerView) ViewBindings.findChildViewById(dialogView, R.id.recyclerView);
                    if (recyclerView != null) {
                        int titleId = R.id.title;
                        // The title view is only checked for presence, and nothing below writes to
                        // it.
                        if ((TextView) ViewBindings.findChildViewById(dialogView, R.id.title) != null) {
                            ConstraintLayout constraintLayout = (ConstraintLayout) dialogView;
                            AlertDialog.Builder builder = new AlertDialog.Builder(fragment.requireContext());
                            builder.setView(constraintLayout);
                            // Cancelling the dialog runs EnableOnCancelListener with the fragment,
                            // and picking a file from the list runs InstallModAction with the
                            // dialog and the fragment.
                            builder.setOnCancelListener(new EnableOnCancelListener(fragment));
                            AlertDialog alertDialog = builder.create();
                            Glide.with(fragment.getBinding().root.getContext()).load(mod.getImage()).into(shapeableImageView);
                            // The list shows the same download files whose emptiness chose the
                            // open or install label in ModAdapter.
                            recyclerView.setAdapter(new ModFileAdapter(mod.getFiles().getDownload_files(), new InstallModAction(alertDialog, fragment)));
                            Window window = alertDialog.getWindow();
                            if (window != null) {
                                // A transparent window leaves only the layout's own
                                // background drawn, not the default dialog frame.
                                window.setBackgroundDrawable(new ColorDrawable(Color.TRANSPARENT));
                            }
                            alertDialog.show();
                            return;
                        }
                        missingId = titleId;
                    } else {
                        missingId = recyclerId;
                    }
                }
                // Reached when the dialog layout lacks a child. For example, if the image is found
                // but there is no recyclerView, missingId is left at recyclerId.
                String name = dialogView.getResources().getResourceName(missingId);
                throw new NullPointerException("Missing required view with ID: ".concat(name));
            } else if (fragment.getViewModel().modFile != null) {
                Intent intent = new Intent(Intent.ACTION_VIEW);
                intent.setFlags(Intent.FLAG_ACTIVITY_NEW_TASK | Intent.FLAG_GRANT_READ_URI_PERMISSION);
                intent.setType("file/*");
                File file = fragment.getViewModel().modFile;
                String path = file.getPath();
                // The file path is appended as-is to the custom-scheme import URI that the intent
                // carries.
                intent.setData(Uri.parse("minecraft://?import=".concat(path)));
                try {
                    fragment.requireActivity().startActivity(intent);
                    return;
                } catch (ActivityNotFoundException e) {
                    // No activity handles that URI, so the user is told and the button is enabled
                    // for another try.
                    Toast.makeText(fragment.requireContext(), fragment.getString(R.string.game_not_found), Toast.LENGTH_LONG).show();
                    fragment.getBinding().installBtn.setEnabled(true);
                    return;
                }
            } else {
                fragment.getBinding().installBtn.setEnabled(true);
                return;
            }
        }
        // Only states 1 and 2 reach this line. The current state and the constant 3700 go to
        // waitProcess, and the button stays disabled.
        fragment.getViewModel().waitProcess(3700L, state);
        return;
    }
        }
    }
}
