/*
 * Shows balls as either a zodiac image or plain text, with no click handling. A row uses the image
 * when the item's getZodiacResId is positive; otherwise it hides the image and shows getText.
 */
package app.adapter;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.FrameTextImageBinding;
import app.ui.commonholder.HeadingViewHolder;

import com.alpha.origin.entity.betting.BallEntity;

public class ZodiacAdapter extends BaseListAdapter<BallEntity, HeadingViewHolder> {
    public ZodiacAdapter() {
        setHasStableIds(true);
    }

    /**
     * Ids equal positions, which the stable-id flag set in the constructor relies on.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull HeadingViewHolder holder, int position) {
        BallEntity item = getItem(position);
        // A resource id of 0 or less means no image. Both branches set both views' visibility, so
        // a reused row shows only one of them.
        if (item.getZodiacResId() > 0){
            holder.arrowImage.setVisibility(View.VISIBLE);
            holder.headingText.setVisibility(View.GONE);
            holder.arrowImage.setImageResource(item.getZodiacResId());
        }else {
            holder.arrowImage.setVisibility(View.GONE);
            holder.headingText.setVisibility(View.VISIBLE);
            holder.headingText.setText(item.getText());
        }
    }

    @NonNull
    @Override
    public HeadingViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new HeadingViewHolder(FrameTextImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull HeadingViewHolder holder) {
        super.onViewRecycled(holder);
    }
}
