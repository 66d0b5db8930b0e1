/*
 * Lists menu entries as an icon and a caption. Each icon is drawn from a drawable resource id
 * carried in its item, and is grayed when the item is disabled. Row clicks go through a lambda to
 * onItemClicked, which reports the bound position to the listener.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.IconMenuBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.listener.ItemClickListener;
import app.ui.commonholder.IconRowViewHolder;

import com.alpha.origin.entity.reqPacket.MenuItem2;

public class IconMenuAdapter extends BaseListAdapter<MenuItem2, IconRowViewHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;

  public IconMenuAdapter() {
    setHasStableIds(true);
  }

  private void onItemClicked(View view) {
    listener.onItemClick((int) view.getTag());
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull IconRowViewHolder holder, int position) {
    ContextUtils.getContext(holder);
    MenuItem2 info = getItem(position);
    // getId() is used directly as a drawable resource id, so it must name an existing drawable.
    holder.iconView.setImageResource(info.getId());
    holder.captionText.setText(info.getLabel());
    holder.rowLayout.setTag(position);
    // Disabled items still get this click listener; only the icon's look changes.
    holder.rowLayout.setOnClickListener(v -> onItemClicked(v));
    // Holders are reused across items, so an enabled item clears any color filter left on the icon
    // by an earlier binding.
    if (info.isDisable()) ImageLoader.setGrayscale(holder.iconView);
    else holder.iconView.clearColorFilter();
  }

  @NonNull @Override public IconRowViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new IconRowViewHolder(IconMenuBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override public void onViewRecycled(@NonNull IconRowViewHolder holder) {
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    if (listener != null) listener.onItemClick((int) v.getTag());
  }
}
