/*
 * Shows game tabs with their text. The row at selectedPosition gets a solid background, and every
 * other row gets one of three rotating backgrounds. setSelectedPosition notifies the adapter, so
 * every visible row is rebound with the new selection. Both the label and the whole item view are
 * tagged with the position, so a tap on either reports the same index to the ItemClickListener.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.DynamicImageAltBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.DynamicImageHolder;

import com.alpha.origin.entity.game.GameTabItem;

import app.listener.ItemClickListener;

public class TabAdapter3 extends BaseListAdapter<GameTabItem, DynamicImageHolder> implements View.OnClickListener {

    /**
     * The first tab is selected until setSelectedPosition is called.
     */
    private int selectedPosition = 0;
    private ItemClickListener listener;

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
        // Rebinds all rows, since both the old and the new selected row must change background.
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull DynamicImageHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        GameTabItem item = getItem(position);
        holder.labelText.setText(item.getTabText());
        holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
        // The label and the item view both get the tag and this listener, so a tap on either
        // reports this position.
        holder.labelText.setTag(position);
        holder.labelText.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        if (selectedPosition == position){
            holder.container.setBackgroundResource(R.color.selectedTabBackground);
        }else {
            // unselected tabs cycle through three backgrounds
            int mod = position % 3;
            // Position 4 gives 4 % 3 = 1 and the second background; position 6 gives 0 and the
            // first.
            if (mod == 0){
                holder.container.setBackgroundResource(R.drawable.tab_background_first);
            }else if (mod == 1){
                holder.container.setBackgroundResource(R.drawable.tab_background_second);
            }else {
                holder.container.setBackgroundResource(R.drawable.tab_background_third);
            }
        }
    }

    @NonNull @Override
    public DynamicImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new DynamicImageHolder(DynamicImageAltBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        if (listener != null){
            // The tag is unboxed into the int argument; onBindViewHolder sets it at the same time
            // as the click listener.
            Integer position = (Integer) view.getTag();
            listener.onItemClick(position);
        }
    }
}
