/*
 * Renders a row of game tabs whose layout, icons, padding and colours depend on the isVg,
 * isVGolden and isVWhiteBlue checks, and marks the tab at selectedIndex as selected.
 * onCreateViewHolder picks DynamicImageTwoBinding under isVGolden or isVWhiteBlue and
 * DynamicImageBinding otherwise, and onBindViewHolder fills it. setSelectedIndex stores a new
 * index and rebinds every row. A tap on the label or the whole row delivers the bound position to
 * the listener.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.DynamicImageBinding;
import app.commonbinding.DynamicImageTwoBinding;
import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.listener.ItemClickListener;
import com.alpha.book.R;
import app.ui.commonholder.DynamicImageHolder;
import com.alpha.origin.entity.game.GameTabItem;
import app.util.DeviceUtils2;
import app.util.TextSizeUtils;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TabAdapter2 extends BaseListAdapter<GameTabItem, DynamicImageHolder> implements View.OnClickListener {
    private ItemClickListener listener;
    /**
     * Starts at 0, so the first tab is drawn as selected until setSelectedIndex is called.
     */
    private int selectedIndex = 0;
    /**
     * -1 marks that the label padding has not been read yet. The first bind stores the top and
     * bottom padding here so the isVGolden branch can restore them after other binds have changed
     * a recycled label's padding.
     */
    private int labelPaddingTop = -1;
    private int labelPaddingBottom;

    @Override
    public void onBindViewHolder(@NonNull DynamicImageHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        GameTabItem item = getItem(position);

        holder.labelText.setText(item.getTabText());
        if (labelPaddingTop < 0) {
            labelPaddingTop = holder.labelText.getPaddingTop();
            labelPaddingBottom = holder.labelText.getPaddingBottom();
        }
        // Themed tabs without any icon get a text-only layout
        if ((DeviceUtils2.isVWhiteBlue(context) || DeviceUtils2.isVGolden(context)) && TextUtils.isEmpty(item.getIconUnselected()) && TextUtils.isEmpty(item.getIconSelected())) {
            if (TextUtils.isEmpty(item.getPlatformId()) && TextUtils.isEmpty(item.getIconSelected()) && TextUtils.isEmpty(item.getIconSelected())) {
                ViewAnimator.setVisibleOrGone(holder.iconImage, false);
                ViewAnimator.setVisibleOrGone(holder.dynamicImage, false);
            } else {
                ViewAnimator.setVisibleOrInvisible(holder.iconImage, false);
                ViewAnimator.setVisibleOrInvisible(holder.dynamicImage, false);
            }
            holder.labelText.setPadding(0, ViewAnimator.dpToPxRounded(8.0F, context), 0, ViewAnimator.dpToPxRounded(8.0F, context));
        } else if (DeviceUtils2.isVWhiteBlue(context) || DeviceUtils2.isVGolden(context)) {
            ViewAnimator.setVisibleOrGone(holder.iconImage, true);
            ViewAnimator.setVisibleOrGone(holder.dynamicImage, true);
            if (DeviceUtils2.isVWhiteBlue(context))
                holder.labelText.setPadding(0, ViewAnimator.dpToPxRounded(6.0F, context), 0, ViewAnimator.dpToPxRounded(2.0F, context));
            else
                holder.labelText.setPadding(0, labelPaddingTop, 0, labelPaddingBottom);
        }


        if (DeviceUtils2.isVg(context) || DeviceUtils2.isVGolden(context))
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_alternate));
        else
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_default));

        // Both the label and the row carry the position tag and this listener, so a tap on either
        // reports the same index.
        holder.labelText.setTag(position);
        holder.labelText.setOnClickListener(this);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // The selected tab starts from BrowserLauncher's selected colour. isVWhiteBlue then
        // overrides it with its accent, shows the accented divider and loads the selected icon
        // into dynamicImage. isVGolden instead shows the divider, sets a 3dp top margin on
        // iconImage and loads the selected icon there.
        if (selectedIndex == position) {
            holder.labelText.setTextColor(BrowserLauncher.getSelectedTextColor(context));
            if (DeviceUtils2.isVGolden(context) || DeviceUtils2.isVWhiteBlue(context)) {
                ViewAnimator.setVisibleOrGone(holder.divider, true);
                if (DeviceUtils2.isVWhiteBlue(context)) {
                    ImageLoader.loadImageNoPlaceholder(holder.dynamicImage, item.getIconSelected(), context);
                    holder.divider.setBackgroundResource(R.color.white_blue_accent);
                } else {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.iconImage.getLayoutParams();
                    marginLayoutParams.setMargins(0, ViewAnimator.dpToPxRounded(3.0F, context), 0, 0);
                    holder.iconImage.setLayoutParams(marginLayoutParams);
                    ImageLoader.loadImageNoPlaceholder(holder.iconImage, item.getIconSelected(), context);
                }
            }
            if (DeviceUtils2.isVWhiteBlue(context)) holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.white_blue_accent));

        } else {
            // Unselected tabs undo what the selected branch set, since a recycled holder may have
            // shown the selected tab. The divider is hidden and the unselected icon is loaded into
            // the view that theme uses, with the same 3dp margin under isVGolden. Under isVg
            // alone, only the colour changes.
            if (DeviceUtils2.isVWhiteBlue(context)) {
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.white_blue_text_unselected));
                ViewAnimator.setVisibleOrGone(holder.divider, false);
                ImageLoader.loadImageNoPlaceholder(holder.dynamicImage, item.getIconUnselected(), context);
            } else if (DeviceUtils2.isVg(context) || DeviceUtils2.isVGolden(context)) {
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.text_alternate));
                if (DeviceUtils2.isVGolden(context)) {
                    ViewGroup.MarginLayoutParams marginLayoutParams = (ViewGroup.MarginLayoutParams) holder.iconImage.getLayoutParams();
                    marginLayoutParams.setMargins(0, ViewAnimator.dpToPxRounded(3.0F, context), 0, 0);
                    holder.iconImage.setLayoutParams(marginLayoutParams);
                    ViewAnimator.setVisibleOrGone(holder.divider, false);
                    ImageLoader.loadImageNoPlaceholder(holder.iconImage, item.getIconUnselected(), context);
                }
            } else
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.tab_text_default));
        }

        if (!DeviceUtils2.isVGolden(context) && !DeviceUtils2.isVWhiteBlue(context))
            TextSizeUtils.fitTextSizeMedium(holder.labelText, item.getTabText());
    }

    @NonNull
    @Override
    public DynamicImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        if (DeviceUtils2.isVGolden(parent.getContext()) || DeviceUtils2.isVWhiteBlue(parent.getContext()))
            return new DynamicImageHolder(DynamicImageTwoBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        return new DynamicImageHolder(DynamicImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    public void setSelectedIndex(int index) {
        selectedIndex = index;
        // A full rebind refreshes both the old and the new selected rows. The listener is not
        // called from here.
        notifyDataSetChanged();
    }

    @Override
    public void onClick(View v) {
        if (listener != null) listener.onItemClick((Integer) v.getTag());
    }
}
