/*
 * Wraps a single TextView, given by the caller, as its layout's root.
 */
package app.binding;

import android.widget.TextView;

/**
 * Views of single_mod_file_item.
 */
public final class SingleModFileItemBinding {
    public final TextView rootView;

    public SingleModFileItemBinding(TextView rootView) {
        this.rootView = rootView;
    }
}
