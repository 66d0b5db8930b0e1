/*
 * Renders the network lines with one chosen row, an optional best-line label, and either a delay
 * bar or a spinner depending on each line's test state. The selection is only an int index held
 * here. setSelectedPosition does not notify the adapter, so the caller must refresh rows after
 * changing it. Taps carry the container's position tag to the ItemClickListener. The Index-named
 * accessors and setItemClickListener only delegate to the Position accessors and setListener.
 */
package app.adapter;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.commonbinding.ProgressBinding;
import app.helper.ContextUtils;
import app.helper.DelayProgress;
import app.helper.ViewAnimator;
import app.ui.commonholder.ProgressHolder;
import app.util.DeviceUtils2;
import com.alpha.origin.entity.helpCenter.NetworkLine;
import app.listener.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

/**
 * RecyclerView adapter for line selection screen.
 * Supports selected state, ping progress and best-line label highlight.
 */
public class LineAdapter extends BaseListAdapter<NetworkLine, ProgressHolder> implements View.OnClickListener {

    /**
     * Index of the highlighted row, starting at the first row. It is not checked against the item
     * count, so a value past the end highlights no row.
     */
    private int selectedPosition = 0;
    private ItemClickListener listener;


    public LineAdapter() {
        setHasStableIds(true);
    }

    public int getSelectedPosition() {
        return selectedPosition;
    }

    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    /**
     * Uses the position as the stable id.
     */
    @Override
    public long getItemId(int position) {
        // Ids follow positions, so a line moved to another index is treated as a new item at that
        // slot.
        return position;
    }


    @Override
    public void onBindViewHolder(@NonNull ProgressHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);
        NetworkLine config = getItem(position);
        // The position is kept as the tag for onClick to cast back. The click listener is the
        // adapter itself, shared by all rows.
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);

        // Both branches set the icon so that a recycled holder that showed the selected drawable
        // is reset to the placeholder color.
        if (selectedPosition == position) {
            holder.iconImage.setImageResource(R.drawable.line_selected);
        } else {
            holder.iconImage.setImageResource(R.color.image_placeholder);
        }

        holder.textOne.setText(config.getLineName());

        if (config.isBest()) {
            holder.textTwo.setText(R.string.best_line);
        } else {
            // The label is cleared explicitly so a recycled row from a best line does not keep its
            // text.
            holder.textTwo.setText("");
        }

        // isLoading is checked first, so a line under test shows the spinner whatever its last
        // delay. A delay of -1 or a positive delay shows the bar, coloured from compute's element
        // 0 with progress from element 1. Zero or any other negative delay hides both views.
        if (config.isLoading()) {
            // 测速中：隐藏延迟条，显示加载视图
            ViewAnimator.setVisibleOrGone(holder.delayView, false);
            ViewAnimator.setVisibleOrGone(holder.progressBar, true);
        } else if (config.getDelayMillis() == -1) {
            // 初始态（-1）：显示延迟条
            ViewAnimator.setVisibleOrGone(holder.delayView, true);
            ViewAnimator.setVisibleOrGone(holder.progressBar, false);
            int[] o = DelayProgress.compute(config.getDelayMillis());
            holder.delayView.setProgressColor(o[0]);
            holder.delayView.setProgress(o[1]);
        } else if (config.getDelayMillis() > 0) {
            // 测速完成：按延迟设置颜色与进度
            ViewAnimator.setVisibleOrGone(holder.delayView, true);
            ViewAnimator.setVisibleOrGone(holder.progressBar, false);
            int[] o = DelayProgress.compute(config.getDelayMillis());
            holder.delayView.setProgressColor(o[0]);
            holder.delayView.setProgress(o[1]);
        } else {
            // 其他情况：两者都隐藏
            ViewAnimator.setVisibleOrGone(holder.delayView, false);
            ViewAnimator.setVisibleOrGone(holder.progressBar, false);
        }

        // The background is set only under this check and never reset, so rows only differ if the
        // check's result changes between binds.
        if (DeviceUtils2.isVWhiteBlue(ctx)) {
            holder.container.setBackgroundResource(R.color.item_background);
        }
    }


    @Override
    public @NonNull ProgressHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ProgressHolder(
                ProgressBinding.inflate(
                        LayoutInflater.from(parent.getContext()), parent, false));
    }


    @Override
    public void onViewRecycled(@NonNull ProgressHolder holder) {
        // Drops the icon drawable before the holder returns to the pool. The next bind sets a new
        // icon anyway.
        holder.iconImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setItemClickListener(ItemClickListener listener) {
        setListener(listener);
    }

    public int getSelectedIndex() {
        return getSelectedPosition();
    }

    public void setSelectedIndex(int selectedIndex) {
        setSelectedPosition(selectedIndex);
    }

    @Override
    public void onClick(View v) {
        // Taps made before setListener are ignored. The tag holds the position from the last bind.
        if (listener != null) {
            listener.onItemClick((int) v.getTag());
        }
    }
}
