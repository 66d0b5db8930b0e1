/*
 * Shows banker menu icons, picking each drawable from the item's code, and reports taps by bound
 * position. Only the thumbnail is clickable. Stable ids are not enabled here, and getItemId is not
 * overridden.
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
import app.commonbinding.ItemThumbBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.ThumbViewHolder;

import com.alpha.origin.entity.banker.BankerItem;

import app.listener.ItemClickListener;

public class IconMenuAdapter2 extends BaseListAdapter<
        BankerItem,
        ThumbViewHolder
        >
        implements View.OnClickListener {
    private ItemClickListener listener;

    @NonNull
    @Override
    public ThumbViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        final ItemThumbBinding binding = ItemThumbBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new ThumbViewHolder(binding);
    }

    @Override
    public void onBindViewHolder(@NonNull ThumbViewHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        final BankerItem item = getItem(position);

        // The thumbnail's tag holds the position from the last bind; onClick reads it back.
        holder.thumbnail.setTag(position);
        holder.thumbnail.setOnClickListener(this);
        // Five codes each map to a drawable. Any other code sets nothing, so the thumbnail keeps
        // the drawable it already has.
        switch (item.getCode()) {
            case "3fcz":
                holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_banker_3fcz));
                break;
            case "5fcz":
                holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_banker_5fcz));
                break;
            case "ffcz":
                holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_banker_ffcz));
                break;
            case "gfcz":
                holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_banker_gfcz));
                break;
            case "more":
                holder.thumbnail.setImageDrawable(ContextCompat.getDrawable(context, R.drawable.ic_banker_more));
                break;
        }
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is cast to int, so it must be the Integer position set in onBindViewHolder.
            listener.onItemClick((int) v.getTag());
        }
    }
}
