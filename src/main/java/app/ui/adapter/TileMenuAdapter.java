/*
 * Binds MenuItem2 entries into tiles of two forms. A big item shows one full image. Any other item
 * shows a framed tile with a caption, an optional tag badge, an overlay image and a count. Clicks
 * on a row pass the bind-time position, stored in its tag, to ItemClickListener.
 */
package app.ui.adapter;

import app.binding.ItemFrameImageBinding;

import app.helper.ViewAnimator;
import app.helper.ContextUtils;

import app.ui.holder.FrameImageHolder;

import com.alpha.origin.R;
import com.alpha.origin.entity.personal.MenuItem2;
import app.base.BaseListAdapter;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.listener.ItemClickListener;

public class TileMenuAdapter extends BaseListAdapter<MenuItem2, FrameImageHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;

    public TileMenuAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull FrameImageHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);

        MenuItem2 item = getItem(position);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // The big form hides frame and caption and sets the image without the positive-id check
        // used in the small form.
        if (item.isBig()) {
            ViewAnimator.setVisibleOrGone(holder.frame, false);
            ViewAnimator.setVisibleOrGone(holder.caption, false);
            ViewAnimator.setVisibleOrGone(holder.image, true);
            holder.image.setImageResource(item.getImgResId());
        } else {
            ViewAnimator.setVisibleOrGone(holder.frame, true);
            ViewAnimator.setVisibleOrGone(holder.caption, true);
            // The small form hides the full image so only the framed layout shows.
            ViewAnimator.setVisibleOrGone(holder.image, false);

            // The tag badge appears only for a positive resource id, otherwise it is hidden, so a
            // recycled tile never keeps an old badge.
            if (item.getTagImgResId() > 0) {
                ViewAnimator.setVisibleOrGone(holder.badge, true);
                holder.badge.setImageResource(item.getTagImgResId());
            } else {
                ViewAnimator.setVisibleOrGone(holder.badge, false);
            }

            // Overlay and caption are skipped for ids of zero or less, leaving whatever the
            // recycled holder showed.
            if (item.getImgResId() > 0) {
                holder.overlay.setImageResource(item.getImgResId());
            }
            if (item.getTextResId() > 0) {
                holder.caption.setText(item.getTextResId());
            }
            // Only a positive count is shown, and above 99 it uses the 99-plus string; for example
            // 0 hides it, 42 shows "42" and 120 shows 99+.
            if (item.getNum() > 0) {
                ViewAnimator.setVisibleOrGone(holder.title, true);
                if (item.getNum() > 99) {
                    holder.title.setText(ctx.getString(R.string.label_99_plus));
                } else {
                    holder.title.setText(String.valueOf(item.getNum()));
                }
            } else {
                ViewAnimator.setVisibleOrGone(holder.title, false);
            }
        }
    }

    @NonNull
    @Override
    public FrameImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        return new FrameImageHolder(ItemFrameImageBinding.inflate(inflater, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull FrameImageHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The int cast unboxes the Integer tag set during binding.
            clickListener.onItemClick((int) v.getTag());
        }
    }
}
