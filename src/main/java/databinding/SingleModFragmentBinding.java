/*
 * Bundles the fifteen views of the single mod page. These run from the mod's name, image,
 * description and image carousel to the install button, a hint panel, and a rate-us panel with its
 * rating bar and send button. The constructor stores each argument in its matching final field.
 */
package databinding;

import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import androidx.constraintlayout.widget.ConstraintLayout;
import com.aemerse.slider.ImageCarousel;
import com.google.android.material.imageview.ShapeableImageView;

/**
 * Views of single_mod_fragment.
 */
public final class SingleModFragmentBinding {
    public final ConstraintLayout root;
    /**
     * The carousel gets one child for each link found in the mod's description; the tests expect
     * two children for a mod whose description has two links.
     */
    public final ImageCarousel carousel;
    public final ImageView favMarker;
    public final ConstraintLayout hint;
    public final TextView hintBtn;
    public final TextView hintText;
    /**
     * This button is GONE for a mod without files and visible for one with files, as AppStartTest
     * checks.
     */
    public final Button installBtn;
    public final TextView modDescription;
    public final ShapeableImageView modImage;
    public final TextView modName;
    public final ShapeableImageView rateImage;
    public final TextView rateText;
    public final ConstraintLayout rateUs;
    public final RatingBar ratingBar;
    public final TextView sendBtn;

    public SingleModFragmentBinding(ConstraintLayout root, ImageCarousel carousel, ImageView favMarker, ConstraintLayout hint, TextView hintBtn, TextView hintText, Button installBtn, TextView modDescription, ShapeableImageView modImage, TextView modName, ShapeableImageView rateImage, TextView rateText, ConstraintLayout rateUs, RatingBar ratingBar, TextView sendBtn) {
        this.root = root;
        this.carousel = carousel;
        this.favMarker = favMarker;
        this.hint = hint;
        this.hintBtn = hintBtn;
        this.hintText = hintText;
        this.installBtn = installBtn;
        this.modDescription = modDescription;
        this.modImage = modImage;
        this.modName = modName;
        this.rateImage = rateImage;
        this.rateText = rateText;
        this.rateUs = rateUs;
        this.ratingBar = ratingBar;
        this.sendBtn = sendBtn;
    }
}
