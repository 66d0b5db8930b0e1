/*
 * Supplies selectable number cards to an AdapterView. Each card shows a number or zodiac image,
 * its odds, optional extra numbers and, for direct-play rules, a coloured number badge. getView
 * binds a card from its BallEntity and wires the card's click to toggleItem, which enforces the
 * selection cap, repaints the card and reports the card's position to the listener. selectedCount
 * is shared between them: toggleItem changes it, setItems resets it to 0 and setSelectedCount
 * overwrites it. Which odds text appears depends on isVg, displayMode and whether a user name is
 * stored.
 */
package app.adapter;

import app.helper.BrowserLauncher;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.helper.LotteryUtils;

import app.util.DeviceUtils2;

import app.util.ToastUtils;

import android.content.Context;
import android.graphics.Color;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.alpha.origin.entity.betting.BallEntity;

import app.commonbinding.BetSlipItemBinding;

import app.base.PrefKeys;


import app.ui.commonholder.ProductViews;

import app.listener.ItemClickListener;

import java.util.List;
import java.util.Locale;

public class BetSlipAdapter extends BaseAdapter {
    private List<BallEntity> items;
    private final Context context;
    private ItemClickListener listener;
    private final int themeColor;
    /**
     * At 4 or more, the odds label and value are split over two lines; below 4 they share one
     * line. When isVg holds, this value is not used and the odds are shown alone.
     */
    private int displayMode;
    /**
     * Not recounted from the items' checked flags; only toggleItem, setItems and setSelectedCount
     * change it.
     */
    private int selectedCount;
    /**
     * Selection cap; zero or below means there is no cap.
     */
    private int maxSelect;
    private final boolean isVg;
    
    public BetSlipAdapter(Context mContext) {
        this.context = mContext;
        this.themeColor = BrowserLauncher.getThemeColor(mContext);
        this.isVg = DeviceUtils2.isVg(mContext);
    }
    
    /**
     * The direction is read from item.isChecked(), which this method does not change. Selecting is
     * refused once selectedCount reaches a positive maxSelect: with maxSelect 3 and 3 selected, a
     * fourth tap passes the maxSelectTip message to ToastUtils.show and neither counts nor
     * recolours. Both directions repaint the card with the colours getView uses and pass the
     * Integer tag, which holds the card's position, to the listener.
     */
    private void toggleItem(BallEntity item, ProductViews views, View view) {
        if (!item.isChecked()) {
            int mMaxSelect = this.maxSelect;
            if (mMaxSelect > 0 && this.selectedCount >= mMaxSelect) {
                ToastUtils.show(String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.maxSelectTip), this.maxSelect), context);
                return;
            }
            this.selectedCount++;
            views.outerCard.setCardBackgroundColor(this.themeColor);
            views.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            views.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            views.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            views.ratingText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            if (this.listener != null) {
                this.listener.onItemClick((Integer) view.getTag());
            }
        } else {
            this.selectedCount--;
            views.outerCard.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            views.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.primaryText));
            views.subtitleText.setTextColor(this.themeColor);
            views.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.secondaryText));
            views.ratingText.setTextColor(ContextCompat.getColor(this.context, R.color.primaryText));
            if (this.listener != null) {
                this.listener.onItemClick((Integer) view.getTag());
            }
        }
    }
    
    public int getSelectedCount() {
        return this.selectedCount;
    }
    
    @Override
    public int getCount() {
        List<BallEntity> mData = this.items;
        if (mData == null) {
            return 0;
        }
        return mData.size();
    }
    
    @Override
    public BallEntity getItem(int position) {
        return this.items.get(position);
    }
    
    @Override
    public long getItemId(int position) {
        return position;
    }
    
    @Override
    public View getView(final int position, View view, ViewGroup parent) {
        ProductViews holder;
        if (view == null) {
            // New rows are inflated and their ProductViews stored as the root's tag. Recycled rows
            // reuse the stored holder instead of looking up their views again.
            BetSlipItemBinding bnd = BetSlipItemBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new ProductViews(bnd);
            view = bnd.getRoot();
            view.setTag(holder);
        } 
        else {
            holder = (ProductViews) view.getTag();
        }
        
        final BallEntity item = getItem(position);
        
        // The position is stored on the card so the click can report it. The listener is replaced
        // on every bind because a recycled card may now show a different item.
        holder.outerCard.setTag(position);
        holder.outerCard.setOnClickListener(innerView -> toggleItem(item, holder, innerView));
        
        if (item.isChecked()) {
            holder.outerCard.setCardBackgroundColor(this.themeColor);
            holder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            holder.subtitleText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            holder.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            holder.ratingText.setTextColor(ContextCompat.getColor(this.context, R.color.cardSurface));
        }
        else {
            holder.outerCard.setCardBackgroundColor(ContextCompat.getColor(this.context, R.color.cardSurface));
            holder.titleText.setTextColor(ContextCompat.getColor(this.context, R.color.primaryText));
            holder.subtitleText.setTextColor(this.themeColor);
            holder.priceText.setTextColor(ContextCompat.getColor(this.context, R.color.secondaryText));
            holder.ratingText.setTextColor(ContextCompat.getColor(this.context, R.color.primaryText));
        }
        
        // A positive zodiac resource id shows the image in place of the title text.
        if (item.getZodiacResId() > 0) {
            holder.photoImage.setVisibility(View.VISIBLE);
            holder.titleText.setVisibility(View.GONE);
            holder.photoImage.setImageResource(item.getZodiacResId());
        } 
        else {
            holder.photoImage.setVisibility(View.GONE);
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.getText());
        }
        
        String username = PrefKeys.UserStore.get(context);
        // With no stored user name, the odds appear only when the OddsDisplay preference is on;
        // with a user name they always appear. For example, displayMode 4 without isVg shows the
        // label, a line break and then the odds, while displayMode 2 joins them on one line with
        // no separator.
        if(TextUtils.isEmpty(username)){
            if (PrefKeys.OddsDisplay.get(context)) {
                if(this.isVg){
                    holder.subtitleText.setText(item.getOdds());
                }else{
                    if (displayMode >= 4) {
                        holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s\n%s", context.getString(R.string.oddsLabel), item.getOdds()));
                    } else {
                        holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(R.string.oddsLabel), item.getOdds()));
                    }
                }
                
                ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
            } 
            else {
                ViewAnimator.setVisibleOrGone(holder.subtitleText, false);
            }
            
        }
        else{
            if(this.isVg){
                holder.subtitleText.setText(item.getOdds());
            }else{
                if (displayMode >= 4) {
                    holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s\n%s", context.getString(R.string.oddsLabel), item.getOdds()));
                } else {
                    holder.subtitleText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", context.getString(R.string.oddsLabel), item.getOdds()));
                }
            }
            
            ViewAnimator.setVisibleOrGone(holder.subtitleText, true);
        }

        
        if (!TextUtils.isEmpty(item.getNumbers())) {
            ViewAnimator.setVisibleOrGone(holder.priceText, true);
            holder.priceText.setText(item.getNumbers());
        } else {
            ViewAnimator.setVisibleOrGone(holder.priceText, false);
        }
        
        // The badge needs a colour code, a colour number and a rule id that
        // LotteryUtils.isDirectPlayId accepts. The code goes through Color.parseColor, so it must
        // be in a form that parses, such as "#FF0000"; otherwise an IllegalArgumentException is
        // thrown.
        if (!TextUtils.isEmpty(item.getColorCode()) && !TextUtils.isEmpty(item.getColorNumber()) && LotteryUtils.isDirectPlayId(item.getRulefile())) {
            ViewAnimator.setVisibleOrGone(holder.innerCard, true);
            ViewAnimator.setVisibleOrGone(holder.ratingText, true);
            ViewAnimator.setVisibleOrGone(holder.titleText, false);
            holder.innerCard.setCardBackgroundColor(Color.parseColor(item.getColorCode()));
            holder.ratingText.setText(item.getColorNumber());
        }
        else {
            ViewAnimator.setVisibleOrGone(holder.innerCard, false);
            ViewAnimator.setVisibleOrGone(holder.ratingText, false);
            // Without the badge, the title is shown only when no zodiac image has taken its place,
            // which matches the choice made above.
            ViewAnimator.setVisibleOrGone(holder.titleText, item.getZodiacResId() <= 0);
        }
        
        return view;
    }
    
    public void setOnSelectListener(ItemClickListener listener) {
        this.listener = listener;
    }
    
    public void setSelectedCount(int count) {
        this.selectedCount = count;
    }
    
    public void setItems(List<BallEntity> items) {
        // Each new list starts the count at 0; setSelectedCount can set a different value
        // afterwards.
        this.selectedCount = 0;
        this.items = items;
    }
    
    public void setMaxSelect(int maxSelectCount) {
        this.maxSelect = maxSelectCount;
    }
    
    public void setDisplayMode(int mode) {
        this.displayMode = mode;
    }
}
