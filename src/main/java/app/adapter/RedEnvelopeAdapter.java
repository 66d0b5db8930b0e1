/*
 * Shows each RedEnvelopeType as a logo above its type name. The item at selectedPosition gets a
 * visible footer and a highlight text color; the others get a hidden footer and a gray text color.
 * Any status other than "1" grays out the logo. Each item's divider view holds its position as a
 * tag and sends taps to the shared onClick, which drops repeats within one second before telling
 * the ItemClickListener. The caller sets the selection and must redraw.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.commonbinding.ItemLogoBinding;
import app.ui.commonholder.LogoViewHolder;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeType;
import app.listener.ItemClickListener;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * 红包适配器
 */
public class RedEnvelopeAdapter extends BaseListAdapter<RedEnvelopeType, LogoViewHolder>
        implements View.OnClickListener {

    private ItemClickListener listener;
    private long lastClickTime;
    /**
     * Starts at 0, so the first item shows as selected until setSelectedPosition is called.
     */
    private int selectedPosition;

    public RedEnvelopeAdapter() {
        // Each id is the item's position (see getItemId), so ids move when items are inserted or
        // removed.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LogoViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        RedEnvelopeType envelope = getItem(position);
        // The divider view is the tap target; onClick casts this tag back to int.
        holder.dividerView.setTag(position);
        holder.dividerView.setOnClickListener(this);
        ImageLoader.loadImageNoPlaceholder(holder.logoImage, envelope.getIcon(), context);
        holder.linkText.setText(envelope.getTypeName());
        if (selectedPosition == position) {
            ViewAnimator.setVisibleOrInvisible(holder.footerView, true);
            holder.linkText.setTextColor(Color.parseColor("#ed2a5e"));
        } else {
            ViewAnimator.setVisibleOrInvisible(holder.footerView, false);
            holder.linkText.setTextColor(Color.parseColor("#a7a7a7"));
        }
        // Any status other than "1" grays out the logo. Otherwise the grayscale is cleared, so a
        // recycled holder does not stay gray when it is reused.
        if (!"1".equals(envelope.getStatus())) {
            ImageLoader.setGrayscale(holder.logoImage);
        } else {
            holder.logoImage.clearColorFilter();
        }
    }

    @NonNull
    @Override
    public LogoViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LogoViewHolder(
                ItemLogoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull LogoViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedPosition(int selectedPosition) {
        // Only stores the index and does not notify; the list must be refreshed for the new
        // selection to show.
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View v) {
        // 一秒内的重复点击被忽略
        if (lastClickTime == 0
                || System.currentTimeMillis() - lastClickTime > 1000) {
            // Dropped taps do not move the stamp: a tap at 5000 ms is reported, one at 5900 ms is
            // ignored, and one at 6001 ms is reported.
            lastClickTime = System.currentTimeMillis();
            if (listener != null) {
                listener.onItemClick((int) v.getTag());
            }
        }
    }
}
