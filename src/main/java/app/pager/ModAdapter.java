/*
 * Shows a list of mods in a RecyclerView. onCreateViewHolder inflates a row and binds its
 * favourite marker, install button, image and name, and onBindViewHolder fills them from the mod
 * at the row's position. Tapping the row and tapping the button both end in the onModClick
 * callback, through ModClickListener and PagerClickListener respectively.
 */
package app.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import org.zalmedex.mods.fentador.logic.data.Mod;
import org.zalmedex.mods.fentador.logic.data.Mods;

import pro.moding.hide.and.seek.mc.R;

import bindings.ModItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class ModAdapter extends RecyclerView.Adapter {
    /**
     * Not final, so another list can be assigned, and getItemCount and onBindViewHolder read this
     * field on every call.
     */
    public Mods mods;
    public final Function1<Mod, Unit> onModClick;

    public final class ModViewHolder extends RecyclerView.ViewHolder {
    public final ModItemBinding binding;

    public ModViewHolder(ModItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

    public ModAdapter(Mods mods, Function1<? super Mod, Unit> onModClick) {
        this.mods = mods;
        this.onModClick = (Function1<Mod, Unit>) onModClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.pager_item_mod, parent, false);
        // Views are looked up in the order marker, button, image, name, and missingId follows the
        // one being tried, so the exception names the first view the layout lacks. For example, a
        // missing modImage leaves missingId at imageId.
        int missingId = R.id.favMarker;
        ImageView imageView = (ImageView) ViewBindings.findChildViewById(itemView, R.id.favMarker);
        if (imageView != null) {
            int buttonId = R.id.installBtn;
            Button button = (Button) ViewBindings.findChildViewById(itemView, R.id.installBtn);
            if (button != null) {
                int imageId = R.id.modImage;
                ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.modImage);
                if (shapeableImageView != null) {
                    int nameId = R.id.modName;
                    TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.modName);
                    if (textView != null) {
                        ModItemBinding modItemBinding = new ModItemBinding((ConstraintLayout) itemView, imageView, button, shapeableImageView, textView);
                        return new ModViewHolder(modItemBinding);
                    }
                    missingId = nameId;
                } else {
                    missingId = imageId;
                }
            } else {
                missingId = buttonId;
            }
        }
        String name = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        ModViewHolder holder = (ModViewHolder) viewHolder;
        Mod mod = mods.get(position);
        holder.binding.modName.setText(mod.getName().getRendered());
        Glide.with(holder.binding.root.getContext()).load(mod.getImage()).into(holder.binding.modImage);
        // favorites_logo is used for a favourite mod and favorites_outline_small otherwise. The
        // flag is read from the Mod, so a row changes only when it is bound again.
        holder.binding.favMarker.setImageResource(mod.getFavorite() ? R.drawable.favorites_logo : R.drawable.favorites_outline_small);
        // A mod with no download files shows the open label, and one with at least one file shows
        // install.
        holder.binding.installBtn.setText(mod.getFiles().getDownload_files().isEmpty() ? R.string.open : R.string.install);
        // Both listeners are set on every bind, because a recycled holder may still carry
        // listeners for an earlier mod.
        holder.binding.root.setOnClickListener(new ModClickListener(this, mod, 0));
        holder.binding.installBtn.setOnClickListener(new PagerClickListener(this, mod, 1));
    }

    @Override
    public int getItemCount() {
        return mods.size();
    }
}
