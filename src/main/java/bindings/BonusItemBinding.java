/*
 * Bundles the four views of one bonus item: its root layout, image, name and install button. The
 * constructor stores each one in a final field, so the code that fills an item can reach it
 * directly.
 */
package bindings;

import android.widget.Button;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of pager_item_bonus.
 */
public final class BonusItemBinding {
    public final ConstraintLayout root;
    public final ShapeableImageView bonusImage;
    public final TextView bonusName;
    public final Button installBtn;

    public BonusItemBinding(ConstraintLayout root, ShapeableImageView bonusImage, TextView bonusName, Button installBtn) {
        this.root = root;
        this.bonusImage = bonusImage;
        this.bonusName = bonusName;
        this.installBtn = installBtn;
    }
}
