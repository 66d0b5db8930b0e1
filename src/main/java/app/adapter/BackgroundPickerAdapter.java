/*
 * Shows each WithdrawTypeItem as one image taken from its background resource id and reports taps
 * by position. Binding puts the row's position in the image's tag, and the one shared click
 * handler reads that tag back for the listener.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ImageOnlyBinding;
import app.listener.ItemClickListener;
import app.ui.commonholder.ImageOnlyHolder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.origin.entity.withdraw.WithdrawTypeItem;

public class BackgroundPickerAdapter
    extends BaseListAdapter<WithdrawTypeItem, ImageOnlyHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;

  @Override
  public void onBindViewHolder(@NonNull ImageOnlyHolder h, int p) {
    final WithdrawTypeItem en = getItem(p);
    h.iconImage.setTag(p);
    h.iconImage.setOnClickListener(this);
    h.iconImage.setImageResource(en.getBgResId());
  }


  @NonNull
  @Override
  public ImageOnlyHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new ImageOnlyHolder(ImageOnlyBinding.inflate(
        LayoutInflater.from(parent.getContext()), parent, false
    ));
  }

  public void setListener(ItemClickListener l) {
    listener = l;
  }


  @Override
  public void onClick(View s) {
    // Taps do nothing until setListener has been called; the cast relies on the tag being the
    // Integer stored during binding.
    if (listener != null) listener.onItemClick((int) s.getTag());
  }
}
