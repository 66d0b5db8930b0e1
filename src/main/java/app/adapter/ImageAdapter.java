/*
 * Displays drawable resource ids, each in an ImageView wrapped in a vertical LinearLayout built in
 * code, and reports taps by bound position.
 */
package app.adapter;

import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.ui.commonholder.BadgeViewHolder;

import app.listener.ItemClickListener;

public class ImageAdapter extends BaseListAdapter<
        Integer,
        BadgeViewHolder
        >
        implements View.OnClickListener {
    private ItemClickListener listener;

    @NonNull
    @Override
    public BadgeViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // The wrapper receives clicks, not the image. Both use wrap_content, so each item takes
        // the size of its drawable.
        final LinearLayout layout = new LinearLayout(parent.getContext());
        layout.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.setOrientation(LinearLayout.VERTICAL);
        final ImageView imageView = new ImageView(parent.getContext());
        imageView.setLayoutParams(new LinearLayout.LayoutParams(
                LinearLayout.LayoutParams.WRAP_CONTENT,
                LinearLayout.LayoutParams.WRAP_CONTENT
        ));
        layout.addView(imageView);
        return new BadgeViewHolder(layout, imageView);
    }

    @Override
    public void onBindViewHolder(@NonNull BadgeViewHolder holder, int position) {
        ContextUtils.getContext(holder);

        final Integer item = getItem(position);

        // The tag is the bind-time position and is what onClick hands to the listener.
        holder.containerLayout.setTag(position);
        holder.containerLayout.setOnClickListener(this);
        // The Integer item is unboxed and used directly as a drawable resource id.
        holder.badgeImage.setImageResource(item);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((int) v.getTag());
        }
    }
}
