/*
 * Lists help-center entries, each as an icon with a label, loading the icon from the entry's
 * network URL. A tap anywhere on a row reports the bound position to the listener from
 * setListener, and does nothing if no listener is set.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.LinearImageTextBinding2;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.listener.ItemClickListener;
import app.ui.commonholder.ImageTextHolder;

import com.alpha.origin.entity.helpCenter.HelpCenterItem2;

public class HelpBannerAdapter extends BaseListAdapter<HelpCenterItem2, ImageTextHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;

  public HelpBannerAdapter() {
    setHasStableIds(true);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull ImageTextHolder holder, int position) {
    Context context = ContextUtils.getContext(holder);
    HelpCenterItem2 info = getItem(position);
    // The whole row is the click target, and its tag holds the position that onClick casts back to
    // int.
    holder.itemView.setTag(position);
    holder.itemView.setOnClickListener(this);
    // TextUtils.isEmpty is true for null as well as "", so no load starts in either case.
    // Otherwise the image loads without a placeholder.
    if (!TextUtils.isEmpty(info.getNetUrl())) ImageLoader.loadImageNoPlaceholder(holder.iconImage, info.getNetUrl(), context);
    holder.labelText.setText(info.getName());
  }

  @NonNull @Override public ImageTextHolder onCreateViewHolder(@NonNull ViewGroup parent,
      int viewType) {
    return new ImageTextHolder(LinearImageTextBinding2.inflate(LayoutInflater.from(parent.getContext()),
        parent, false));
  }

  @Override public void onViewRecycled(@NonNull ImageTextHolder holder) {
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    if (listener != null) listener.onItemClick((int) v.getTag());
  }
}
