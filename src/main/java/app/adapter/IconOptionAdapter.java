/*
 * Shows selectable icons, each a frame holding an image and a 7dp selection badge pinned to its
 * bottom-end corner. The size passed to the constructor sets the icon's width and height in dp for
 * every holder. Binding sets the image from the item's resource id and shows the badge only while
 * the item is selected. A click on a frame passes its tagged position to the ItemClickListener.
 */
package app.adapter;

import app.helper.ContextUtils;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.ui.commonholder.FrameImageHolder2;

import com.alpha.origin.entity.betting.SelectableItem;

import app.listener.ItemClickListener;

public class IconOptionAdapter extends BaseListAdapter<SelectableItem, FrameImageHolder2> implements View.OnClickListener {

    private final int iconSize; // 動態設置圖片圖示大小

    private ItemClickListener clickListener;

    /**
     * Stable ids are turned on and getItemId returns the position, so an item's id changes when it
     * moves.
     */
    public IconOptionAdapter(int size) {
        setHasStableIds(true);

        iconSize = size;
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FrameImageHolder2 holder, int position) {
        ContextUtils.contextOf(holder);
        SelectableItem option = getItem(position);

        holder.frame.setTag(position);
        holder.frame.setOnClickListener(this);

        // A resId of 0 or less leaves the image view as it was, which on a reused holder is the
        // previous item's icon.
        if (option.getResId() > 0)
            holder.image.setImageResource(option.getResId());

        // This runs on every bind, so a recycled frame never keeps another item's selection badge.
        ViewAnimator.setVisibleOrGone(holder.overlay, option.isSelected());
    }

    @NonNull
    @Override
    public FrameImageHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout frame = new FrameLayout(parent.getContext());
        FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.WRAP_CONTENT,
                ViewGroup.LayoutParams.WRAP_CONTENT
        );
        frameParams.gravity = Gravity.CENTER;

        frame.setLayoutParams(frameParams);

        // 動態設置圖示
        ImageView image = new ImageView(parent.getContext());
        // For example, size 40 gives a 40dp by 40dp icon; a size of 0 or less lets the image take
        // its drawable's own size.
        if (iconSize > 0)
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewAnimator.dpToPxRounded(iconSize, parent.getContext()),ViewAnimator.dpToPxRounded(iconSize, parent.getContext())));
        else
            image.setLayoutParams(new LinearLayout.LayoutParams(ViewGroup.LayoutParams.WRAP_CONTENT, ViewGroup.LayoutParams.WRAP_CONTENT));

        frame.addView(image);

        ImageView overlay = new ImageView(parent.getContext());
        FrameLayout.LayoutParams overlayParams = new FrameLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(7, parent.getContext()),
                ViewAnimator.dpToPxRounded(7, parent.getContext())
        );
        overlayParams.gravity = Gravity.END | Gravity.BOTTOM;

        overlay.setLayoutParams(overlayParams);
        overlay.setImageResource(R.drawable.selected_badge);

        frame.addView(overlay);

        return new FrameImageHolder2(frame, image, overlay);
    }

    @Override
    public void onViewRecycled(@NonNull FrameImageHolder2 holder) {
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onItemClick((int) v.getTag());
    }

}
