/*
 * Shows a radio-style list: the row at selectedPosition gets the checked icon, every other row
 * gets the unchecked one, and each row is labelled with its item's key. Rows carry their position
 * as a tag, and onClick reports it to the ItemClickListener. setSelectedPosition only stores the
 * index, so callers must rebind rows for the check mark to move.
 */
package app.adapter;

import com.alpha.book.R;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.ItemIconLabelBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.ImageTextPairHolder;

import com.alpha.origin.entity.homepage.SelectableItem;

import app.listener.ItemClickListener;

public class SelectionAdapter extends BaseListAdapter<SelectableItem, ImageTextPairHolder> implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Defaults to 0, so the first row shows as checked until an index is set.
     */
    private int selectedPosition;

    public SelectionAdapter() {
        setHasStableIds(true);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    @Override
    public void onBindViewHolder(@NonNull ImageTextPairHolder holder, int position) {
        ContextUtils.getContext(holder);
        SelectableItem item = getItem(position);
        // The whole row is the click target; onClick reads this tag.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Both branches set the icon, so a reused row never keeps the other row's check state.
        if (position == selectedPosition){
            holder.iconImage.setImageResource(R.drawable.radio_checked);
        }else {
            holder.iconImage.setImageResource(R.drawable.radio_unchecked);
        }
        holder.labelText.setText(item.getItemKey());
    }

    @NonNull
    @Override
    public ImageTextPairHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ImageTextPairHolder(ItemIconLabelBinding.inflate(LayoutInflater.from(parent.getContext()), null, false));
    }

    @Override
    public void onViewRecycled(@NonNull ImageTextPairHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        // Taps are ignored when no listener is set.
        if (listener != null){
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }
}
