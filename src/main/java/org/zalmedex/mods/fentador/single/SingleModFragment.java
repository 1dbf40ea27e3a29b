/*
 * Shows one mod taken from the navigation arguments: its name, image and HTML description, a
 * carousel of URLs pulled from the description, a favorite marker, and install and hint buttons.
 * The view model, view binding and arguments are all lazies that resolve on first use. The view
 * model's store and factory come from the getter classes, with this fragment as owner, and the
 * arguments come from SingleModArgumentsGetter. onCreateView fills the views, wires the click
 * listeners and observes the view model's state. When the arguments carry no mod, it shows a toast
 * and moves to the pager instead.
 */
package org.zalmedex.mods.fentador.single;

import android.os.Build;
import android.os.Bundle;
import android.text.Html;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.RatingBar;
import android.widget.TextView;
import android.widget.Toast;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.Fragment;

import com.aemerse.slider.ImageCarousel;
import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import kotlin.collections.EmptyList;
import kotlin.LazyKt;
import androidx.fragment.app.FragmentViewModelLazyKt;
import androidx.viewbinding.ViewBindings;
import databinding.SingleModFragmentBinding;
import kotlin.jvm.functions.Function0;
import kotlin.jvm.internal.Lambda;
import kotlin.jvm.internal.Reflection;
import kotlin.Lazy;
import app.fentador.ui.ModFragmentClickListener;
import app.fentador.ui.ModFragmentObserver;
import app.fentador.ui.SingleModFragmentArgs;
import app.fentador.ui.SingleModViewModel;
import androidx.navigation.NavArgsLazy;
import app.pager.FavoriteToggleListener;
import app.pager.ModClickListener;
import slider.CarouselItem;
import kotlin.text.StringsKt;
import androidx.navigation.fragment.NavHostFragment;

import kotlin.jvm.internal.Intrinsics;

import java.util.ArrayList;
import java.util.regex.Matcher;

import org.zalmedex.mods.fentador.logic.data.Mod;

import pro.moding.hide.and.seek.mc.R;

public final class SingleModFragment extends Fragment {
    /**
     * Both getters receive an owner getter that returns this fragment, so the view model lives in
     * this fragment's own ViewModelStore.
     */
    public final Lazy viewModel = FragmentViewModelLazyKt.createViewModelLazy(this, Reflection.getOrCreateKotlinClass(SingleModViewModel.class), new SingleModStoreGetter(new SingleModOwnerGetter(this)), new SingleModFactoryGetter(new SingleModOwnerGetter(this), this));
    /**
     * Inflated on the first getBinding call and then cached by the lazy, so every later
     * onCreateView on this fragment instance returns the same root and child views.
     */
    public final Lazy binding = LazyKt.lazy(new SingleModBindingInflater());
    /**
     * Builds SingleModFragmentArgs from the arguments Bundle when first read; the getter throws
     * IllegalStateException if the fragment has no arguments.
     */
    public final NavArgsLazy navArgs = new NavArgsLazy(Reflection.getOrCreateKotlinClass(SingleModFragmentArgs.class), new SingleModArgumentsGetter(this));

    /**
     * The first call inflates the layout through SingleModBindingInflater; later calls return the
     * cached binding.
     */
    public final SingleModFragmentBinding getBinding() {
        return (SingleModFragmentBinding) binding.getValue();
    }

    /**
     * The first call creates the view model in this fragment's store, or fetches the one already
     * there.
     */
    public final SingleModViewModel getViewModel() {
        return (SingleModViewModel) viewModel.getValue();
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        //Check not null inflater.
        Intrinsics.checkNotNullParameter(inflater, "inflater");
        //Get the mod.
        Mod mod = ((SingleModFragmentArgs) navArgs.getValue()).mod;
        //Check not null mod.
        if (mod != null) {
            //Set name.
            getBinding().modName.setText(mod.getName().getRendered());
            //Set image.
            Glide.with(getBinding().root.getContext()).load(mod.getImage()).into(getBinding().modImage);
            //Set description.
            TextView contentText = getBinding().modDescription;
            String rendered = mod.getContent().getRendered();
            // On API 24 and above, the flags overload with compact mode separates block elements
            // with single line breaks; older releases only have the one-argument form.
            contentText.setText(Build.VERSION.SDK_INT >= Build.VERSION_CODES.N ? Html.fromHtml(rendered, Html.FROM_HTML_MODE_COMPACT) : Html.fromHtml(rendered));
            //List of carousel items.
            ArrayList<CarouselItem> list = new ArrayList<>();
            //Collect all urls in mod content, an empty list on failure.
            SingleModViewModel model = getViewModel();
            // The same rendered HTML is scanned again as raw markup rather than as the displayed
            // text.
            String content = mod.getContent().getRendered();
            Iterable urls;
            try {
                ArrayList<String> found = new ArrayList<>();
                // urls points at the growing list from the start, so a complete scan hands over
                // every match; the catch replaces it, which discards URLs found before a failure.
                urls = found;
                Matcher matcher = model.urlPattern.matcher(content);
                while (matcher.find()) {
                    // The URL runs from where capture group 1 begins to the end of the whole
                    // match, so text matched before group 1 is dropped. If group 1 took no part in
                    // a match, start(1) is -1 and substring throws, which sends control to the
                    // catch.
                    String url = content.substring(matcher.start(1), matcher.end());
                    //Add a scheme to urls without one.
                    if (!StringsKt.startsWith(url, "http://", false) && !StringsKt.startsWith(url, "https://", false)) {
                        url = "https://" + url;
                    }
                    found.add(url);
                }
            } catch (Exception e) {
                // Any exception from matching or from substring yields an empty carousel rather
                // than a crash.
                urls = EmptyList.INSTANCE;
            }
            // Each URL becomes one carousel item, in the order it appears in the content.
            for (String s : (Iterable<String>) urls) {
                list.add(new CarouselItem(s));
            }
            //Set carousel data.
            getBinding().carousel.setData(list);

            // Sets the marker to the filled or outline drawable from the mod's current favorite
            // flag before the toggle listener is attached.
            updateFavoriteIcon(mod);

            //Hide install button if there are no files to download.
            if (mod.getFiles().getDownload_files().isEmpty()) getBinding().installBtn.setVisibility(View.GONE);

            //Set listener for favorite icon.
            getBinding().favMarker.setOnClickListener(new FavoriteToggleListener(mod, this, 1));
            //Set listener for install button.
            getBinding().installBtn.setOnClickListener(new ModClickListener(this, mod, 1));
            //Set listener for hint button.
            getBinding().hintBtn.setOnClickListener(new ModFragmentClickListener(this, 0));

            // Observes through the view lifecycle owner, so updates stop reaching
            // ModFragmentObserver once this view is destroyed.
            getViewModel().state.observe(getViewLifecycleOwner(), new ModFragmentObserver(this, 0));
        } else {
            //If mod is not found.
            //Show not found toast.
            Toast.makeText(requireContext(), getString(R.string.mod_not_found), Toast.LENGTH_LONG).show();
            // Popping first removes this destination from the back stack, so the pager navigation
            // that follows doesn't leave the missing-mod screen beneath it.
            NavHostFragment.findNavController(this).popBackStack();
            //Navigate to Pager.
            NavHostFragment.findNavController(this).navigate(R.id.pagerFragment, null, null);
        }// End if.

        // The root is returned on both branches, including after navigating away when no mod was
        // found.
        return getBinding().root;
    }

    /**
     * Picks the filled favorites drawable when the mod's favorite flag is true and the small
     * outline one otherwise; reading the binding inflates the layout if that hasn't happened yet.
     */
    public final void updateFavoriteIcon(Mod mod) {
        if (mod.getFavorite()) {
            getBinding().favMarker.setImageResource(R.drawable.favorites_logo);
        } else {
            getBinding().favMarker.setImageResource(R.drawable.favorites_outline_small);
        }// End if.
    }

    //Inflates the layout and binds its views.
    private final class SingleModBindingInflater extends Lambda implements Function0 {

        /**
         * Arity 0 tells the Kotlin Lambda base that invoke takes no arguments.
         */
        SingleModBindingInflater() {
            super(0);
        }

        @Override
        public Object invoke() {
            // Inflated with no parent and not attached; the fragment manager adds the returned
            // root to the container. Without a parent, the root element's layout parameters are
            // not applied.
            View view = SingleModFragment.this.getLayoutInflater()
                    .inflate(R.layout.single_mod_fragment, null, false);
            // id always holds the ID being looked up, so when a lookup returns null the nested ifs
            // fall through and the exception below names that view. For example, if carousel is
            // found but favMarker is not, id is R.id.favMarker when control reaches the throw.
            int id = R.id.carousel;
            ImageCarousel carousel = (ImageCarousel) ViewBindings.findChildViewById(view, R.id.carousel);
            if (carousel != null) {
                id = R.id.favMarker;
                ImageView favMarker = (ImageView) ViewBindings.findChildViewById(view, R.id.favMarker);
                if (favMarker != null) {
                    id = R.id.hint;
                    ConstraintLayout hint = (ConstraintLayout) ViewBindings.findChildViewById(view, R.id.hint);
                    if (hint != null) {
                        id = R.id.hintBtn;
                        TextView hintBtn = (TextView) ViewBindings.findChildViewById(view, R.id.hintBtn);
                        if (hintBtn != null) {
                            id = R.id.hintText;
                            TextView hintText = (TextView) ViewBindings.findChildViewById(view, R.id.hintText);
                            if (hintText != null) {
                                id = R.id.installBtn;
                                Button installBtn = (Button) ViewBindings.findChildViewById(view, R.id.installBtn);
                                if (installBtn != null) {
                                    id = R.id.modDescription;
                                    TextView modDescription = (TextView) ViewBindings.findChildViewById(view,
                                            R.id.modDescription);
                                    if (modDescription != null) {
                                        id = R.id.modImage;
                                        ShapeableImageView modImage = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                                R.id.modImage);
                                        if (modImage != null) {
                                            id = R.id.modName;
                                            TextView modName = (TextView) ViewBindings.findChildViewById(view, R.id.modName);
                                            if (modName != null) {
                                                id = R.id.rateImage;
                                                ShapeableImageView rateImage = (ShapeableImageView) ViewBindings.findChildViewById(view,
                                                        R.id.rateImage);
                                                if (rateImage != null) {
                                                    id = R.id.rateText;
                                                    TextView rateText = (TextView) ViewBindings.findChildViewById(view,
                                                            R.id.rateText);
                                                    if (rateText != null) {
                                                        id = R.id.rateUs;
                                                        ConstraintLayout rateUs = (ConstraintLayout) ViewBindings.findChildViewById(view,
                                                                R.id.rateUs);
                                                        if (rateUs != null) {
                                                            id = R.id.ratingBar;
                                                            RatingBar ratingBar = (RatingBar) ViewBindings.findChildViewById(view,
                                                                    R.id.ratingBar);
                                                            if (ratingBar != null) {
                                                                id = R.id.sendBtn;
                                                                TextView sendBtn = (TextView) ViewBindings.findChildViewById(view,
                                                                        R.id.sendBtn);
                                                                if (sendBtn != null) {
                                                                    // The layout's root must be a ConstraintLayout, or
                                                                    // this cast throws ClassCastException.
                                                                    return new SingleModFragmentBinding((ConstraintLayout) view,
                                                                            carousel, favMarker, hint, hintBtn, hintText,
                                                                            installBtn, modDescription, modImage, modName,
                                                                            rateImage, rateText, rateUs, ratingBar, sendBtn);
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
            // getResourceName turns the ID into its package:type/entry form for the message.
            String resourceName = view.getResources().getResourceName(id);
            throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
        }
    }
}
