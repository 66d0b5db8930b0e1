/*
 * Lists help articles by title in a single text row, and a tap on the title reports the bound
 * position to the listener, if one is set.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.MessageRowBinding;
import app.listener.ItemClickListener;
import app.ui.commonholder.TextHolder;

import com.alpha.origin.entity.helpCenter.HelpArticle;

public class HelpTitleAdapter extends BaseListAdapter<HelpArticle, TextHolder>
    implements View.OnClickListener {
  private ItemClickListener listener;

  public HelpTitleAdapter() {
    setHasStableIds(true);
  }

  @Override public long getItemId(int position) {
    return position;
  }

  @Override public void onBindViewHolder(@NonNull TextHolder holder, int position) {
    HelpArticle info = getItem(position);
    // Only labelText is clickable, not the whole itemView. The position tag sits on that same view
    // so onClick can read it back.
    holder.labelText.setTag(position);
    holder.labelText.setOnClickListener(this);
    holder.labelText.setText(info.getTitle());
  }

  @NonNull @Override public TextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
    return new TextHolder(MessageRowBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
  }

  @Override public void onViewRecycled(@NonNull TextHolder holder) {
    super.onViewRecycled(holder);
  }

  public void setListener(ItemClickListener listener) {
    this.listener = listener;
  }

  @Override public void onClick(View v) {
    // The tag holds the position from the last bind, cast back to int. It is not a lookup of where
    // the item is now.
    if (listener != null) listener.onItemClick((int) v.getTag());
  }
}
