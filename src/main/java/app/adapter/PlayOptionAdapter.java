/*
 * Lists PlayNode play names in LinearCardHolder rows and marks one row by showing its divider.
 * Taps report the row position stored as a tag to clickListener.
 */
package app.adapter;

import app.helper.ViewAnimator;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.SimpleLinearBinding;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.base.BaseListAdapter;
import app.ui.commonholder.LinearCardHolder;
import com.alpha.origin.entity.betting.PlayNode;

public class PlayOptionAdapter extends BaseListAdapter<PlayNode, LinearCardHolder>
        implements View.OnClickListener {
    private ItemClickListener clickListener;
    /**
     * Starts at 0, so the first row is marked until a caller sets another position.
     */
    private int selectedPosition;

    public PlayOptionAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull LinearCardHolder holder, int position) {
        ContextUtils.getContext(holder);
        PlayNode item = getItem(position);
        holder.container.setTag(position);
        holder.container.setOnClickListener(this);
        // Unselected rows use invisible rather than gone, so the divider keeps its space and every
        // row keeps the same height.
        ViewAnimator.setVisibleOrInvisible(holder.divider, position == selectedPosition);
        holder.labelText.setText(item.getPlayName());
    }

    @NonNull
    @Override
    public LinearCardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new LinearCardHolder(SimpleLinearBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull LinearCardHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Does not notify; the caller must refresh the old and new rows so their dividers update.
     */
    public void setSelectedPosition(int selectedPosition) {
        this.selectedPosition = selectedPosition;
    }

    @Override
    public void onClick(View view) {
        if (this.clickListener != null) {
            // The tag is the Integer set at bind time, so the reported index is the position when
            // the row was last bound.
            this.clickListener.onItemClick((Integer) view.getTag());
        }
    }
}
