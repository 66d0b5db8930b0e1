/*
 * Draws a strip of lottery tabs. The tab at the selected position is highlighted and the rest are
 * greyed. Taps are reported to an ItemClickListener through the position tag on each item view.
 * setSelectedPosition only stores the value, so the caller has to refresh the list afterwards for
 * the highlight to move.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.LabelRowBinding;
import app.helper.ContextUtils;
import helper.TextShareHelper;
import app.ui.commonholder.LinearTextPairHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.lottery.LotteryItem;

import app.listener.ItemClickListener;

public class LotteryTabAdapter2 extends BaseListAdapter<LotteryItem, LinearTextPairHolder>
                implements View.OnClickListener {

    private ItemClickListener itemClickListener;
    /**
     * Starts at 0, so the first tab is highlighted until setSelectedPosition is called.
     */
    private int selectedPosition;

    public LotteryTabAdapter2() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(final int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull final LinearTextPairHolder holder, final int position) {
        final Context mContext = ContextUtils.getContext(holder);
        final LotteryItem lotteryItem = getItem(position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Both branches set the background and the text colour, so a reused holder drops its old
        // highlight. The selected tab uses the accent colour from TextShareHelper.
        if (selectedPosition == position) {
            holder.labelText.setBackgroundResource(R.drawable.selected_background);
            holder.labelText.setTextColor(TextShareHelper.getAccentColor(mContext));
        } else {
            holder.labelText.setBackgroundResource(R.drawable.gray_background);
            holder.labelText.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
        }
        holder.labelText.setText(lotteryItem.getLotteryName());

    }

    @NonNull
    @Override
    public LinearTextPairHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final LabelRowBinding labelRowBinding =
                        LabelRowBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup, false);
        return new LinearTextPairHolder(labelRowBinding);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    /**
     * Stores the index only; nothing is redrawn here.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Reads the position tag set in onBindViewHolder and forwards it when a listener exists.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) view.getTag());
        }
    }

}
