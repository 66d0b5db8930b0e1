/*
 * Lists help article titles in single-text rows with alternating background colours and reports a
 * tapped row's position to an ItemClickListener. The adapter itself is the click listener for
 * every row, and it finds the position from the tag stored on the tapped view when that row was
 * bound.
 */
package app.adapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import com.alpha.book.R;

import app.base.BaseListAdapter;
import app.commonbinding.SingleTextBinding5;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.ui.commonholder.CaptionHolder;

import com.alpha.origin.entity.helpCenter.HelpArticle;

public class HelpCenterAdapter extends BaseListAdapter<HelpArticle, CaptionHolder> implements View.OnClickListener {

    /**
     * This may be null. While it is, taps on rows do nothing.
     */
    private ItemClickListener clickListener;

    public HelpCenterAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public CaptionHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CaptionHolder(SingleTextBinding5.inflate(
                LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull CaptionHolder holder) {
        super.onViewRecycled(holder);
    }

    @Override
    public void onBindViewHolder(@NonNull CaptionHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        HelpArticle entity = getItem(position);

        // The tag holds the position from the last bind, and onClick reads it back. The adapter is
        // registered as the click listener for every row.
        holder.caption.setTag(position);
        holder.caption.setOnClickListener(this);
        holder.caption.setText(entity.getTitle());
        // alternating row backgrounds
        if (position % 2 == 0) {
            // Even positions (0, 2, 4…) get the primary colour and odd positions get the alternate
            // one. Because the colour follows position, inserting a row changes the colours only
            // of rows that are bound again.
            holder.caption.setBackgroundColor(ContextCompat.getColor(context, R.color.listItemPrimary));
        } else {
            holder.caption.setBackgroundColor(ContextCompat.getColor(context, R.color.listItemAlternate));
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The cast succeeds because onBindViewHolder always stores an Integer position as the
            // caption's tag.
            clickListener.onItemClick((int) v.getTag());
        }
    }
}
