/*
 * Builds lottery tiles in code, with an icon, a name and a prize-interval line, instead of
 * inflating a layout. It then binds each LotteryInfo into them, greying the icon and showing
 * waiting text depending on status. Both the tile styling and the name's text fitting depend on
 * DeviceUtils2 variant checks, and name fitting also depends on the app language from LocaleUtil.
 * Taps and long presses each read the position tag on the item view and forward it to their own
 * optional listener.
 */
package app.adapter;

import android.content.Context;
import android.util.TypedValue;
import android.view.Gravity;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import helper.TextShareHelper;
import app.helper.ViewAnimator;
import holders.LotteryTicketHolder;

import com.alpha.book.R;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.betting.LotteryInfo;

import app.listener.ItemClickListener;
import app.listener.ItemLongClickListener;

import app.util.DeviceUtils2;
import app.util.TextSizeUtils;

public class LotteryTicketAdapter extends BaseListAdapter<LotteryInfo, LotteryTicketHolder> implements
                View.OnClickListener, View.OnLongClickListener{

    private ItemClickListener itemClickListener;
    private ItemLongClickListener itemLongClickListener;

    @Override
    public void onBindViewHolder(@NonNull final LotteryTicketHolder holder, final int position) {

        final Context mContext = ContextUtils.getContext(holder);

        final LotteryInfo lotteryInfo = getItem(position);

        // One tag serves both onClick and onLongClick, and it is refreshed on every bind for
        // reused holders.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        holder.itemView.setOnLongClickListener(this);
        // Shows lotteryIconPlaceholder while the icon loads.
        ImageLoader.loadImage(holder.icon, lotteryInfo.getLotteryIcon(), R.color.lotteryIconPlaceholder, mContext);


        // Status "0" greys the icon. Every other status clears the colour filter, so a reused
        // holder does not stay grey.
        if ("0".equals(lotteryInfo.getStatus())) {
            ImageLoader.setGrayscale(holder.icon);
        } else {
            holder.icon.clearColorFilter();
        }

        // Status "2" with the next prize time at or before the system date shows prizeWaiting. For
        // example, nextPrizeTime 5000 and sysDate 5000 give 0, so the waiting text appears. Every
        // other case shows the item's interval description.
        if (("2".equals(lotteryInfo.getStatus())) && (lotteryInfo.getNextPrizeTime() - lotteryInfo.getSysDate() <= 0)) {
            holder.interval.setText(R.string.prizeWaiting);
        } else {
            holder.interval.setText(lotteryInfo.getPrizeIntervalDesc());
        }

        holder.name.setText(lotteryInfo.getLotteryName());

        // fitTextSizeLarge runs in three cases: isVg with a language not containing "zh"; isVg
        // with "zh" when neither isVGolden nor isVWhiteBlue holds; and not isVg when neither of
        // those holds.
        if(DeviceUtils2.isVg(mContext)){
            if(LocaleUtil.getAppLanguage(mContext).contains("zh")){
                if((!DeviceUtils2.isVGolden(mContext)) && (!DeviceUtils2.isVWhiteBlue(mContext))) {
                    TextSizeUtils.fitTextSizeLarge(holder.name, lotteryInfo.getLotteryName());
                }
            }else{
                TextSizeUtils.fitTextSizeLarge(holder.name, lotteryInfo.getLotteryName());
            }
        }else{
            if((!DeviceUtils2.isVGolden(mContext)) && (!DeviceUtils2.isVWhiteBlue(mContext))) {
                TextSizeUtils.fitTextSizeLarge(holder.name, lotteryInfo.getLotteryName());
            }
        }

    }

    /**
     * Builds the tile by hand. Its vertical LinearLayout holds three children in the order icon,
     * name and interval, which are handed straight to LotteryTicketHolder.
     */
    @NonNull
    @Override
    public LotteryTicketHolder onCreateViewHolder(@NonNull ViewGroup viewGroup, int i) {

        final Context mContext = viewGroup.getContext();
        LinearLayout ll = new LinearLayout(mContext);
        LinearLayout.LayoutParams llLp = new LinearLayout.LayoutParams(
                        LinearLayout.LayoutParams.MATCH_PARENT,
                        LinearLayout.LayoutParams.WRAP_CONTENT);
        llLp.gravity  = Gravity.CENTER_VERTICAL;
        ll.setGravity(Gravity.CENTER_HORIZONTAL);
        ll.setLayoutParams(llLp);
        ll.setOrientation(LinearLayout.VERTICAL);
        // Padding is 12 dp on the left and 10 dp on the other three sides.
        ll.setPadding(ViewAnimator.dpToPxRounded(12, mContext),
                        ViewAnimator.dpToPxRounded(10, mContext),
                        ViewAnimator.dpToPxRounded(10, mContext),
                        ViewAnimator.dpToPxRounded(10, mContext));

        // The icon is a fixed 45 by 45 dp square, centre-cropped and centred horizontally.
        ImageView imageView = new ImageView(mContext);
        LinearLayout.LayoutParams imageViewLp =
                        new LinearLayout.LayoutParams(ViewAnimator.dpToPxRounded(45, mContext), ViewAnimator.dpToPxRounded(45, mContext));
        imageViewLp.gravity = Gravity.CENTER_HORIZONTAL;
        imageView.setLayoutParams(imageViewLp);
        imageView.setScaleType(ImageView.ScaleType.CENTER_CROP);
        ll.addView(imageView);

        TextView tvName = new TextView(mContext);
        LinearLayout.LayoutParams tvNameLp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
        tvNameLp.setMargins(ViewAnimator.dpToPxRounded(3, mContext), 0, 0, 0);
        tvNameLp.gravity = Gravity.CENTER_HORIZONTAL;
        tvName.setLayoutParams(tvNameLp);

        // The name uses highlightText for isVGolden, or for isVg when isVWhiteBlue is false. Every
        // other case uses secondaryText.
        if((DeviceUtils2.isVg(mContext) && (!DeviceUtils2.isVWhiteBlue(mContext))) || DeviceUtils2.isVGolden(mContext)){
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.highlightText));
        }else{
            tvName.setTextColor(ContextCompat.getColor(mContext, R.color.secondaryText));
        }

        // The name is 14 dp unless isVGolden or isVWhiteBlue holds, in which case it is 13.5 dp.
        if((!DeviceUtils2.isVGolden(mContext)) && (!DeviceUtils2.isVWhiteBlue(mContext))) {
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 14);
        }else{
            tvName.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 13.5f);
        }

        ll.addView(tvName);

        TextView tvInterval = new TextView(mContext);
        LinearLayout.LayoutParams tvIntervalLp =
                            new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT,
                            LinearLayout.LayoutParams.WRAP_CONTENT);
        tvIntervalLp.setMargins(ViewAnimator.dpToPxRounded(3, mContext),
                            ViewAnimator.dpToPxRounded(2, mContext),
                            0,
                            0);
        tvIntervalLp.gravity = Gravity.CENTER_HORIZONTAL;
        tvInterval.setLayoutParams(tvIntervalLp);
        // The interval line is limited to one line, at 10 dp in the tertiary colour, with a 3 dp
        // left and 2 dp top margin.
        tvInterval.setMaxLines(1);
        tvInterval.setTextColor(ContextCompat.getColor(mContext, R.color.tertiaryText));
        tvInterval.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 10);
        ll.addView(tvInterval);

        // Called once all three children have been added to the tile.
        TextShareHelper.applyTextShare(mContext, ll);

        return new LotteryTicketHolder(ll, imageView, tvName, tvInterval);
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

    public void setItemLongClickListener(ItemLongClickListener itemLongClickListener) {
        this.itemLongClickListener = itemLongClickListener;
    }

    /**
     * Forwards the tapped tile's position tag when a click listener is set.
     */
    @Override
    public void onClick(View v) {

        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) v.getTag());
        }
    }

    @Override
    public boolean onLongClick(View v) {

        // Returning true consumes the long press once the listener has handled the position.
        if (itemLongClickListener != null) {
            itemLongClickListener.onItemLongClick((int) v.getTag());
            return true;
        }

        // Without a long-press listener the press stays unconsumed, so the normal click handling
        // can still follow.
        return false;
    }
}
