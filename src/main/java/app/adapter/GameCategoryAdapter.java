/*
 * Shows game categories as tabs whose look depends on the skin that DeviceUtils2 reports:
 * isVGolden, isVWhiteBlue, or neither. onCreateViewHolder picks the card layout for the first two
 * skins and the square layout otherwise. onBindViewHolder then sets the icon, the label and the
 * selection styling on the matching views, and under the white-blue skin it reapplies fixed sizes
 * through applyItemLayout. The row at selectedPosition gets the selected look, and a tap on a
 * row's divider view reports its position through the tag to the ItemClickListener.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.view.animation.Animation;
import android.view.animation.AnimationUtils;
import android.widget.FrameLayout;

import androidx.annotation.NonNull;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.CardItemBinding;
import app.commonbinding.SquareImageBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.model.TabItem;
import app.ui.commonholder.SquareImageHolder;

import app.listener.ItemClickListener;
import app.util.DeviceUtils2;
import app.util.TextSizeUtils;

public class GameCategoryAdapter extends BaseListAdapter<TabItem, SquareImageHolder> implements View.OnClickListener {

    private ItemClickListener listener;
    private int selectedPosition;
    /**
     * Starts at 90 and is replaced from the container width in the constructor.
     */
    private int cellWidth = 90;

    public GameCategoryAdapter(int containerWidth) {
        if (containerWidth > 0){
            // Integer division runs first. A width of 1080 gives 1080 / 9 = 120, then 240; a width
            // of 100 gives 11, then 22. A width of zero or less keeps 90.
            cellWidth = containerWidth / 9 * 2;
        }
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SquareImageHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        TabItem item = getItem(position);

        // This first pass sets the icon from the item alone. The card skins load the item's icon
        // URL and fall back to a bundled drawable only for the HOT code. The default skin puts
        // selectedIcon on squareImage.
        if (DeviceUtils2.isVGolden(context)){
            if (!TextUtils.isEmpty(item.getPc6icon())){
                ImageLoader.loadImageNoPlaceholder(holder.dynamicImage, item.getPc6icon(), context);
            }else if (item.code.equals("HOT")){
                holder.dynamicImage.setImageResource(item.selectedIcon);
            }
        }else if (DeviceUtils2.isVWhiteBlue(context)){
            if (!TextUtils.isEmpty(item.getPc9icon())){
                ImageLoader.loadImageNoPlaceholder(holder.dynamicImage, item.getPc9icon(), context);
            }else if (item.code.equals("HOT")){
                holder.dynamicImage.setImageResource(R.drawable.hot_icon_normal);
            }
        }else {
            holder.squareImage.setImageResource(item.selectedIcon);
        }

        holder.labelText.setText(item.title);
        // Clicks come from the divider view, which holds the position tag read in onClick.
        holder.divider.setTag(position);
        holder.divider.setOnClickListener(this);
        // This block runs after the icon pass, so under white-blue its image choice replaces the
        // one loaded above: pc7icon or hot_icon_selected when selected, pc9icon or hot_icon_normal
        // otherwise.
        if (selectedPosition == position){
            if (DeviceUtils2.isVGolden(context)){
                holder.divider.setBackgroundResource(R.drawable.golden_selected_background);
                ViewAnimator.setVisibleOrGone(holder.footerDivider, true);
                holder.dynamicImage.clearColorFilter();
            }else if (DeviceUtils2.isVWhiteBlue(context)){
                holder.divider.setBackgroundResource(R.drawable.white_blue_selected_background);
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
                applyItemLayout(holder, context);
                if (item.getCode().equals("HOT")){
                    holder.dynamicImage.setImageResource(R.drawable.hot_icon_selected);
                }else {
                    ImageLoader.loadImageNoPlaceholder(holder.dynamicImage, item.getPc7icon(), context);
                }
            }else {
                // The default skin marks selection by colour: the selected icon has its filter
                // cleared, and every other icon is turned grey by ImageLoader.setGrayscale.
                holder.squareImage.clearColorFilter();
            }
        }else {
            if (DeviceUtils2.isVGolden(context)){
                // Resource 0 removes any golden selected background left on this reused row.
                holder.divider.setBackgroundResource(0);
                ViewAnimator.setVisibleOrGone(holder.footerDivider, false);
            }else if (DeviceUtils2.isVWhiteBlue(context)){
                holder.divider.setBackgroundResource(R.drawable.white_blue_normal_background);
                holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.secondaryText));
                applyItemLayout(holder, context);
                if (item.getCode().equals("HOT")){
                    holder.dynamicImage.setImageResource(R.drawable.hot_icon_normal);
                }else {
                    ImageLoader.loadImageNoPlaceholder(holder.dynamicImage, item.getPc9icon(), context);
                }
            }else {
                ImageLoader.setGrayscale(holder.squareImage);
            }
        }

        // Runs after the label text is set, using the same title.
        TextSizeUtils.fitTextSizeSmall(holder.labelText, item.title);

         // the golden skin animates the icon of two special categories
         if (DeviceUtils2.isVGolden(context) && (item.title.equals(context.getString(R.string.specialCategoryTitle)) || item.title.equals(context.getString(R.string.specialCategoryTitleAlt)))){
             animateIcon(holder);
         }

        // Runs after applyItemLayout, which gives cardView new layout params on each bind, so
        // margins set earlier would be lost. The first card gets no top margin and each later card
        // gets 8 dp, leaving a gap only between cards.
        if (DeviceUtils2.isVWhiteBlue(context)){
            ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) holder.cardView.getLayoutParams();
            if (position == 0){
                layoutParams.setMargins(0,0,0,0);
            }else {
                final int margin = ViewAnimator.dpToPxRounded(8, context);
                layoutParams.setMargins(0, margin,0,0);
            }
            holder.cardView.setLayoutParams(layoutParams);
        }
    }

    @NonNull
    @Override
    public SquareImageHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Bind uses dynamicImage, divider and cardView from the card layout and squareImage from
        // the square one, so this check and the skin checks in onBindViewHolder must agree.
        if (DeviceUtils2.isVGolden(parent.getContext()) || DeviceUtils2.isVWhiteBlue(parent.getContext())){
            return new SquareImageHolder(CardItemBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }else {
            return new SquareImageHolder(SquareImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
        }
    }

    /**
     * Builds new layout params on every call, replacing the sizes from the inflated XML. Under
     * isNewWhiteBlue the card is 66 by 72 dp with a 41 dp icon; otherwise it is 50 by 65 dp with a
     * 38 dp icon.
     */
    private void applyItemLayout(@NonNull SquareImageHolder holder, Context context) {
        //card view
        if (DeviceUtils2.isNewWhiteBlue(context)) {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewAnimator.dpToPxRounded(66f, context), ViewAnimator.dpToPxRounded(72, context));
            holder.cardView.setLayoutParams(frameParams);
        } else {
            FrameLayout.LayoutParams frameParams = new FrameLayout.LayoutParams(ViewAnimator.dpToPxRounded(50f, context), ViewAnimator.dpToPxRounded(65, context));
            holder.cardView.setLayoutParams(frameParams);
        }
        ConstraintLayout.LayoutParams params2
                = new ConstraintLayout.LayoutParams(ConstraintLayout.LayoutParams.MATCH_PARENT, ConstraintLayout.LayoutParams.MATCH_PARENT);
        // The divider fills the card, pinned left, right and top to the parent.
        params2.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params2.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        params2.topToTop = ConstraintLayout.LayoutParams.PARENT_ID;
        holder.divider.setLayoutParams(params2);
        //image
        ConstraintLayout.LayoutParams params3;
        if (DeviceUtils2.isNewWhiteBlue(context)) {
            params3 = new ConstraintLayout.LayoutParams(ViewAnimator.dpToPxRounded(41f, context), ViewAnimator.dpToPxRounded(41f, context));
        } else {
            params3 = new ConstraintLayout.LayoutParams(ViewAnimator.dpToPxRounded(38f, context), ViewAnimator.dpToPxRounded(38f, context));
        }
        // Pinning both sides to the parent centres the icon horizontally.
        params3.leftToLeft = ConstraintLayout.LayoutParams.PARENT_ID;
        params3.rightToRight = ConstraintLayout.LayoutParams.PARENT_ID;
        holder.dynamicImage.setLayoutParams(params3);
    }

    /**
     * Loads icon_animation from the item view's context and starts it on dynamicImage, so it
     * restarts each time the row is bound.
     */
    public void animateIcon(SquareImageHolder holder){
        Animation rotateAnim = AnimationUtils.loadAnimation(holder.itemView.getContext(), R.anim.icon_animation);
        holder.dynamicImage.startAnimation(rotateAnim);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * Stores the index only; no notify call is made, so the caller must rebind rows.
     */
    public void setSelectedPosition(int position){
        this.selectedPosition = position;
    }

    @Override
    public void onClick(View view) {
        // Ignored when no listener is set; the tag is the position set in onBindViewHolder.
        if (listener != null){
            int position = (int) view.getTag();
            listener.onItemClick(position);
        }
    }
}
