/*
 * Shows a list of bonus apps in a RecyclerView. onCreateViewHolder inflates one row and binds its
 * image, name and button views, and onBindViewHolder fills a row from the entry at its position.
 * Clicks on the row or on its button go through small listener objects back to the onBonusClick
 * callback given to the constructor, so the adapter itself never decides what a click does.
 */
package app.pager;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.bumptech.glide.Glide;
import com.google.android.material.imageview.ShapeableImageView;

import org.zalmedex.mods.fentador.logic.data.BonusApp;
import org.zalmedex.mods.fentador.logic.data.BonusApps;

import pro.moding.hide.and.seek.mc.R;

import bindings.BonusItemBinding;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import androidx.viewbinding.ViewBindings;

public final class BonusAdapter extends RecyclerView.Adapter {
    public final BonusApps apps;
    /**
     * Called with the clicked entry, both from the row and from its install button.
     */
    public final Function1<BonusApp, Unit> onBonusClick;

    public final class BonusViewHolder extends RecyclerView.ViewHolder {
    public final BonusItemBinding binding;

    public BonusViewHolder(BonusItemBinding binding) {
        super(binding.root);
        this.binding = binding;
    }
}

    public BonusAdapter(BonusApps apps, Function1<? super BonusApp, Unit> onBonusClick) {
        this.apps = apps;
        // The unchecked cast narrows the wildcard type, so the listeners can pass a BonusApp
        // straight to invoke.
        this.onBonusClick = (Function1<BonusApp, Unit>) onBonusClick;
    }

    @Override
    public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        View itemView = inflater.inflate(R.layout.pager_item_bonus, parent, false);
        // missingId starts at the first view checked and moves forward as each lookup succeeds, so
        // after a failed lookup it names the missing view. For example, if the image and name are
        // found but there is no button, it is left at installBtn.
        int missingId = R.id.bonusImage;
        ShapeableImageView shapeableImageView = (ShapeableImageView) ViewBindings.findChildViewById(itemView, R.id.bonusImage);
        if (shapeableImageView != null) {
            int nameId = R.id.bonusName;
            TextView textView = (TextView) ViewBindings.findChildViewById(itemView, R.id.bonusName);
            if (textView != null) {
                int buttonId = R.id.installBtn;
                Button button = (Button) ViewBindings.findChildViewById(itemView, R.id.installBtn);
                if (button != null) {
                    BonusItemBinding bonusItemBinding = new BonusItemBinding((ConstraintLayout) itemView, shapeableImageView, textView, button);
                    return new BonusViewHolder(bonusItemBinding);
                }
                missingId = buttonId;
            } else {
                missingId = nameId;
            }
        }
        // Only a failed lookup gets here, and getResourceName turns the id into its full resource
        // name for the exception message.
        String name = itemView.getResources().getResourceName(missingId);
        throw new NullPointerException("Missing required view with ID: ".concat(name));
    }

    @Override
    public void onBindViewHolder(RecyclerView.ViewHolder viewHolder, int position) {
        BonusViewHolder holder = (BonusViewHolder) viewHolder;
        BonusApp app = apps.get(position);
        holder.binding.bonusName.setText(app.getName());
        Glide.with(holder.binding.root.getContext()).load(app.getImg()).into(holder.binding.bonusImage);
        holder.binding.root.setOnClickListener(new PagerClickListener(this, app, 0));
        holder.binding.installBtn.setOnClickListener(new FavoriteToggleListener(this, app, 0));
    }

    @Override
    public int getItemCount() {
        return apps.size();
    }
}
