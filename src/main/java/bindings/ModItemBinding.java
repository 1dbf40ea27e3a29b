/*
 * Bundles the views of one mod item: its root layout, a favorite marker image, an install button,
 * the mod image and the mod name. Each is held in a final field that the constructor sets once.
 */
package bindings;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of pager_item_mod.
 */
public final class ModItemBinding {
    public final ConstraintLayout root;
    public final ImageView favMarker;
    public final Button installBtn;
    public final ShapeableImageView modImage;
    public final TextView modName;

    /**
     * The arguments come in the same order as the fields are declared.
     */
    public ModItemBinding(ConstraintLayout root, ImageView favMarker, Button installBtn, ShapeableImageView modImage, TextView modName) {
        this.root = root;
        this.favMarker = favMarker;
        this.installBtn = installBtn;
        this.modImage = modImage;
        this.modName = modName;
    }
}
