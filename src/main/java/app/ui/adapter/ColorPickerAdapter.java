/*
 * Binds ThemeColor swatches as image cards. The MORE entry is a "more" tile whose look depends on
 * selectedColor. Every other entry shows its overlay and badge only when its id equals
 * selectedColor. Clicks pass the tapped position, stored as the card's tag, to ItemClickListener.
 */
package app.ui.adapter;

import app.binding.ThreeImageCardBinding;

import app.helper.TextShareHelper.ThemeColor;
import app.helper.ViewAnimator;
import app.helper.ContextUtils;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import com.alpha.origin.R;
import app.ui.holder.ConstraintImageHolder;
import app.listener.ItemClickListener;

public class ColorPickerAdapter extends BaseListAdapter<ThemeColor, ConstraintImageHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;

    /**
     * Holds a ThemeColor id, not a color value; it is compared with item ids and with the ids of
     * ThemeColor constants.
     */
    private int selectedColor;

    public ColorPickerAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }


    public int getSelectedColor() {
        return selectedColor;
    }

    @Override
    public void onBindViewHolder(@NonNull ConstraintImageHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);

        ThemeColor item = getItem(position);

        holder.container.setTag(position);
        holder.container.setOnClickListener(this);


        // The MORE tile has three looks chosen from selectedColor. An id from POPPY_RED's up to
        // but not including MORE_RED_1's gives the plain tile. Otherwise, an id above ORANGE's
        // shows the chosen color. Any other id gives the plain tile again. The range test runs
        // first, so an id in that range that also lies above ORANGE's still gets the plain tile.
        if (ThemeColor.MORE.getId() == item.getId()) { // 更多

            if (selectedColor >= ThemeColor.POPPY_RED.getId()
                && selectedColor < ThemeColor.MORE_RED_1.getId()) {
                holder.image.setImageResource(item.getImageResId());

                ViewAnimator.setVisibleOrGone(holder.overlay, false);
                ViewAnimator.setVisibleOrGone(holder.badge, false);
                // Every MORE branch sets the title color because a recycled holder may still carry
                // the dark color from the custom branch.
                holder.title.setTextColor(ContextCompat.getColor(ctx, R.color.bg_white));
                holder.title.setText(R.string.label_more);
                ViewAnimator.setVisibleOrInvisible(holder.icon, true);
                holder.icon.setImageResource(R.drawable.icon_mail_more_arrows);

            } else if (selectedColor > ThemeColor.ORANGE.getId()) { // 自定义
                // fromId looks up the selected entry; its color resource becomes the tile image
                // and its name the title, drawn in dark text with the clock icon.
                ThemeColor more = ThemeColor.fromId(selectedColor);
                holder.image.setImageResource(more.getColorResId());

                ViewAnimator.setVisibleOrGone(holder.overlay, true);
                ViewAnimator.setVisibleOrGone(holder.badge, true);
                holder.title.setTextColor(ContextCompat.getColor(ctx, R.color.color_1b1b1b));
                holder.title.setText(more.getNameResId());
                ViewAnimator.setVisibleOrInvisible(holder.icon, true);
                holder.icon.setImageResource(R.drawable.icon_more_clock);

            } else {
                // Reached when selectedColor is at or below ORANGE's id and outside the first
                // range; the result looks the same as the first branch.
                holder.image.setImageResource(item.getImageResId());

                ViewAnimator.setVisibleOrGone(holder.overlay, false);
                ViewAnimator.setVisibleOrGone(holder.badge, false);
                holder.title.setTextColor(ContextCompat.getColor(ctx, R.color.bg_white));
                holder.title.setText(R.string.label_more);
                ViewAnimator.setVisibleOrInvisible(holder.icon, true);
                holder.icon.setImageResource(R.drawable.icon_mail_more_arrows);
            }
        } else {
            // Both ordinary branches clear the title and hide the icon, so a holder last used for
            // the MORE tile shows no text or arrow.
            if (selectedColor == item.getId()) { // 选中
                holder.image.setImageResource(item.getImageResId());

                ViewAnimator.setVisibleOrGone(holder.overlay, true);
                ViewAnimator.setVisibleOrGone(holder.badge, true);
                holder.title.setText("");
                ViewAnimator.setVisibleOrInvisible(holder.icon, false);

            } else {
                holder.image.setImageResource(item.getImageResId());

                ViewAnimator.setVisibleOrGone(holder.overlay, false);
                ViewAnimator.setVisibleOrGone(holder.badge, false);
                holder.title.setText("");
                ViewAnimator.setVisibleOrInvisible(holder.icon, false);
            }
        }
    }

    @NonNull
    @Override
    public ConstraintImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        return new ConstraintImageHolder(ThreeImageCardBinding.inflate(inflater, parent, false));
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    /**
     * Only stores the id; cards change after the caller notifies the adapter.
     */
    public void setSelectedColor(int color) {
        selectedColor = color;
    }


    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            clickListener.onItemClick((int) v.getTag());
        }
    }

}
