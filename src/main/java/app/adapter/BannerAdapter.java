/*
 * Shows navigation items as circular images whose taps report the item's position. Each bind loads
 * the item's network URL into a circle, with navigation_placeholder as the placeholder, and tags
 * the frame with its position. onClick reads that tag and passes it to the ItemClickListener, if
 * one is set.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.FrameImageBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.base.BaseListAdapter;
import app.ui.commonholder.FrameImagePairHolder;

import com.alpha.origin.entity.homepage.NavigationItem;

import app.listener.ItemClickListener;

/**
 * adapter of navigation item
 */
public class BannerAdapter extends BaseListAdapter<NavigationItem, FrameImagePairHolder> implements View.OnClickListener {
    private ItemClickListener listener;

    public BannerAdapter() {
        setHasStableIds(true);
    }

    /**
     * Ids equal positions, matching setHasStableIds(true) in the constructor.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FrameImagePairHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        NavigationItem item = getItem(position);
        ImageLoader.loadCircleImage(holder.iconImage, item.getNetUrl(), R.drawable.navigation_placeholder, context);
        // The tag links the frame back to its row for onClick.
        holder.frame.setTag(position);
        holder.frame.setOnClickListener(this);
    }

    @NonNull
    @Override
    public FrameImagePairHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new FrameImagePairHolder(FrameImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull FrameImagePairHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps do nothing; the tag is the position set during bind.
        if (listener != null){
            int position = (int) v.getTag();
            listener.onItemClick(position);
        }
    }
}
