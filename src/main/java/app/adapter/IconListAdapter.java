/*
 * Shows HomeCourtesyItem entries as icon-and-label cells. The icon is loaded from the item's
 * network URL with no placeholder. A tap on the container sends the cell's position, stored as the
 * view tag, to the ItemClickListener. Recycling clears the icon so a reused cell does not show the
 * previous item's image.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.ImageTextBinding2;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.ui.commonholder.IconLabelHolder;
import com.alpha.origin.entity.homepage.HomeCourtesyItem;
import app.listener.ItemClickListener;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class IconListAdapter extends BaseListAdapter<HomeCourtesyItem, IconLabelHolder> implements View.OnClickListener {
    private ItemClickListener listener;


    public IconListAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull IconLabelHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        HomeCourtesyItem item = getItem(position);


        // onClick reads this tag back. It is set again on each bind because holders are reused
        // across positions.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);

        // When the URL is empty, no image is requested, and the icon stays as onViewRecycled or
        // the layout left it.
        if (!TextUtils.isEmpty(item.getNetUrl())) {
            ImageLoader.loadImageNoPlaceholder(holder.icon, item.getNetUrl(), context);
        }


        holder.label.setText(item.getName());


    }

    @NonNull
    @Override
    public IconLabelHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new IconLabelHolder(ImageTextBinding2.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull IconLabelHolder holder) {
        // Clears the image before the holder goes back to the pool.
        holder.icon.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }


    @Override
    public void onClick(View v) {
        if (this.listener != null) {
            // The cast relies on the Integer tag written in onBindViewHolder.
            this.listener.onItemClick((Integer) v.getTag());
        }
    }
}
