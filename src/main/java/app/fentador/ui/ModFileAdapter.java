/*
 * RecyclerView adapter that lists ModFile entries, one TextView row per file showing the file's
 * title. onCreateViewHolder inflates the row layout and wraps its root TextView in a binding held
 * by ModFileHolder. onBindViewHolder fills in the title and attaches a PagerClickListener built
 * from this adapter, the file and action 2. getItemCount reads the current files list, which is
 * public and not final, so the list can be replaced.
 */
package app.fentador.ui;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Objects;

import app.binding.SingleModFileItemBinding;
import kotlin.jvm.internal.Intrinsics;
import kotlin.Unit;
import kotlin.jvm.functions.Function1;
import app.pager.PagerClickListener;

import org.zalmedex.mods.fentador.logic.data.ModFile;

public final class ModFileAdapter extends RecyclerView.Adapter {

  public List<ModFile> files;

  /**
   * Callback that receives a selected file. It is cast from the wider ? super ModFile type passed
   * to the constructor.
   */
  public final Function1<ModFile, Unit> onItemSelected;

  public ModFileAdapter(List<ModFile> files, Function1<? super ModFile, Unit> onItemSelected) {
    super();
    Intrinsics.checkNotNullParameter(files, "files");
    this.files = files;
    this.onItemSelected = (Function1<ModFile, Unit>) onItemSelected;
  }

  @Override
  public RecyclerView.ViewHolder onCreateViewHolder(ViewGroup parent, int viewType) {
    Intrinsics.checkNotNullParameter(parent, "parent");
    // Inflated with attachToRoot false because RecyclerView attaches the row itself.
    View view = LayoutInflater.from(parent.getContext()).inflate(pro.moding.hide.and.seek.mc.R.layout.single_mod_file_item, parent, false);
    Objects.requireNonNull(view, "rootView");
    TextView textView = (TextView) view;
    SingleModFileItemBinding binding = new SingleModFileItemBinding(textView);
    return new ModFileHolder(binding);
  }

  @Override
  public void onBindViewHolder(RecyclerView.ViewHolder holder, int position) {
    ModFileHolder modFileHolder = (ModFileHolder) holder;
    Intrinsics.checkNotNullParameter(modFileHolder, "holder");
    ModFile modFile = this.files.get(position);
    Intrinsics.checkNotNullParameter(modFile, "modFile");
    modFileHolder.binding.rootView.setText(modFile.getTitle());
    TextView titleView = modFileHolder.binding.rootView;
    // A new listener is set on each bind, so a recycled row refers to the file at its current
    // position.
    titleView.setOnClickListener(new PagerClickListener(this, modFile, 2));
  }

  @Override
  public int getItemCount() {
    return this.files.size();
  }

  public final class ModFileHolder extends RecyclerView.ViewHolder {

    public final SingleModFileItemBinding binding;

    public ModFileHolder(SingleModFileItemBinding binding) {
      super(binding.rootView);
      this.binding = binding;
    }

  }
}
