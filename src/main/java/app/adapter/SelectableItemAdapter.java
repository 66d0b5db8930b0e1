/*
 * Shows selectable cards whose background and text colour follow each item's checked flag, and
 * lets a tap flip that flag in place. onBindViewHolder draws the current state and attaches a
 * click handler that calls toggleItemChecked with the bound item and holder. The adapter keeps no
 * selection of its own, so the checked state lives only in the items.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ItemCardBinding;
import app.helper.ContextUtils;
import com.alpha.book.R;
import app.ui.commonholder.CardNameViewHolder;
import com.alpha.origin.entity.homepage.SelectableItem;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class SelectableItemAdapter extends BaseListAdapter<SelectableItem, CardNameViewHolder> {
    public SelectableItemAdapter() {
        setHasStableIds(true);
    }

    @Override
    public void onBindViewHolder(@NonNull CardNameViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        SelectableItem item = getItem(position);

        // This binds the text and the checked look from the item, so a recycled card shows the
        // state of the item it now holds.
        if (item.isChecked()) {
            holder.cardContainer.setBackgroundResource(R.drawable.bg_item_checked);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_alternate));
        } else {
            holder.cardContainer.setBackgroundResource(R.drawable.bg_item_unchecked);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_unchecked));
        }
        // The handler captures this item and holder. A later bind replaces it, so a recycled card
        // toggles the item it currently shows.
        holder.cardContainer.setOnClickListener(v -> toggleItemChecked(item, holder, context, v));

        holder.nameText.setText(item.getItemKey());
    }

    /**
     * The views are switched to the opposite of the current flag before the flag is flipped, so no
     * rebind is needed. For example, an unchecked item gets the checked drawable and alternate
     * colour, then becomes checked.
     */
    private static void toggleItemChecked(SelectableItem item, CardNameViewHolder holder, Context context, View v) {
        if (!item.isChecked()) {
            holder.cardContainer.setBackgroundResource(R.drawable.bg_item_checked);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_alternate));
        } else {
            holder.cardContainer.setBackgroundResource(R.drawable.bg_item_unchecked);
            holder.nameText.setTextColor(ContextCompat.getColor(context, R.color.text_unchecked));
        }
        item.setChecked(!item.isChecked());
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public CardNameViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CardNameViewHolder(ItemCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull CardNameViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
