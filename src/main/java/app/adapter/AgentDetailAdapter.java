/*
 * Binds SummaryItem entries into two-text rows, with the name on the left and the value on the
 * right. Rows are inflated from TwoTextBinding2 and wrapped in TwoTextRowViewHolder, and items are
 * looked up through BaseListAdapter.getItem.
 */
package app.adapter;

import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.TwoTextBinding2;
import app.ui.commonholder.TwoTextRowViewHolder;

import com.alpha.origin.entity.agent.SummaryItem;

public class AgentDetailAdapter extends BaseListAdapter<SummaryItem, TwoTextRowViewHolder> {

    /**
     * Turns on stable ids, but getItemId returns the position, so an id follows the slot rather
     * than the item: after an insert or removal, the same id names a different SummaryItem.
     */
    public AgentDetailAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(final int position) {
            return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final TwoTextRowViewHolder holder,
                             final int position) {
        final SummaryItem item = getItem(position);
        // A null or empty name writes an empty string, so a reused holder never keeps the previous
        // item's text. The value below follows the same rule.
        if (!TextUtils.isEmpty(item.getName())) {
            holder.leftText.setText(item.getName());
        } else {
            holder.leftText.setText("");
        }
        if (!TextUtils.isEmpty(item.getValue())) {
            holder.rightText.setText(item.getValue());
        } else {
            holder.rightText.setText("");
        }
    }

    @NonNull
    @Override
    public TwoTextRowViewHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup,
                                               final int i) {
        final TwoTextBinding2 itemTwoTextBinding =
                        TwoTextBinding2.inflate(LayoutInflater.from(viewGroup.getContext()), viewGroup, false);
        return new TwoTextRowViewHolder(itemTwoTextBinding);
    }

    @Override
    public void onViewRecycled(@NonNull final TwoTextRowViewHolder holder) {
            super.onViewRecycled(holder);
    }
}
