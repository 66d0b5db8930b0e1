/*
 * Shows operator buttons as small cells built entirely in code, each a frame holding a centred
 * text label and a 14dp icon. A locale check made once in the constructor decides whether cells
 * show icons or text. Each bind picks the selected or unselected look from the `OperatorButton`
 * and stores the position in the frame's tag. `onClick` reads that tag and reports the position
 * through `ItemClickListener`.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.helper.LotteryUtils;
import app.helper.ViewAnimator;
import com.alpha.book.R;
import app.ui.commonholder.FrameImageHolder;

import com.alpha.origin.entity.betting.OperatorButton;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.listener.ItemClickListener;

public class OptionAdapter extends BaseListAdapter<OperatorButton, FrameImageHolder> implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Fixed at construction, so a locale change takes effect only with a new adapter.
     */
    private final boolean iconMode;

    public OptionAdapter(Context context) {
        // Icon mode is used when `LotteryUtils` reports a non-Chinese locale.
        iconMode = LotteryUtils.isNonChineseLocale(context);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @NonNull
    @Override
    public FrameImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        FrameLayout root = new FrameLayout(parent.getContext());
        FrameLayout.LayoutParams rootParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        root.setLayoutParams(rootParams);
        // Adds 4dp of padding above and below each cell, converted to rounded pixels for the
        // current density.
        root.setPadding(0, ViewAnimator.dpToPxRounded(4, parent.getContext()), 0, ViewAnimator.dpToPxRounded(4, parent.getContext()));

        TextView labelView = new TextView(parent.getContext());
        FrameLayout.LayoutParams labelParams = new FrameLayout.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT);
        labelView.setLayoutParams(labelParams);
        labelView.setTextSize(TypedValue.COMPLEX_UNIT_SP, 13);
        labelView.setGravity(Gravity.CENTER);
        // Starts in the unselected colour. `onBindViewHolder` sets the real colour in text mode.
        labelView.setTextColor(ContextCompat.getColor(parent.getContext(), R.color.colorUnselected));

        ImageView iconView = new ImageView(parent.getContext());
        FrameLayout.LayoutParams iconParams = new FrameLayout.LayoutParams(
                ViewAnimator.dpToPxRounded(14, parent.getContext()),
                ViewAnimator.dpToPxRounded(14, parent.getContext()));
        iconParams.gravity = Gravity.CENTER;
        iconView.setLayoutParams(iconParams);
        iconView.setScaleType(ImageView.ScaleType.CENTER_INSIDE);
        // Hidden until a bind in icon mode shows it.
        iconView.setVisibility(View.GONE);

        root.addView(labelView);
        root.addView(iconView);
        return new FrameImageHolder(root, labelView, iconView);
    }

    @Override
    public void onBindViewHolder(@NonNull FrameImageHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        // Read back by `onClick` as an `Integer` position.
        holder.frame.setTag(position);
        holder.frame.setOnClickListener(this);

        OperatorButton button = getItem(position);
        // Both views' visibility is set on every bind, so either mode renders correctly on a
        // recycled holder.
        if (iconMode) {
            holder.labelText.setVisibility(View.GONE);
            holder.iconImage.setVisibility(View.VISIBLE);
            if (button.isSelected()) {
                // Icon resource ids come from the button itself, one for each selection state.
                holder.iconImage.setImageResource(button.getSelectedIcon());
            } else {
                holder.iconImage.setImageResource(button.getUnselectedIcon());
            }
        } else {
            holder.labelText.setVisibility(View.VISIBLE);
            holder.iconImage.setVisibility(View.GONE);
            if (button.isSelected()) {
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorSelected));
            } else {
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.colorUnselected));
            }
            holder.labelText.setText(button.getOperator());
        }
    }

    @Override
    public void onViewRecycled(@NonNull FrameImageHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * An alias for `setListener`.
     */
    public void setOnItemClick(ItemClickListener listener) {
        setListener(listener);
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            listener.onItemClick((Integer) v.getTag());
        }
    }
}
