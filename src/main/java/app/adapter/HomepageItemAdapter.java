/*
 * Lays out home-page promotion cards in code; each card holds a header row with an 80dp-high image
 * below it. onCreateViewHolder builds the card and picks its background and text colors from the
 * theme checks in DeviceUtils2. onBindViewHolder loads the image from the item's URL, sets
 * messageText to the item's name and, when the holder has a timeText view, writes a 1-based index
 * with a suffix. showIndex is read only when holders are created, so changing it affects only
 * holders built afterwards. Card clicks report the tagged position to the ItemClickListener.
 */
package app.adapter;

import app.helper.BrowserLauncher;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.text.TextUtils;
import android.util.TypedValue;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.annotation.NonNull;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.ui.commonholder.MessageViewHolder;
import app.util.DeviceUtils2;

import com.alpha.origin.entity.homepage.HomeCourtesyItem;

import java.util.Locale;

import app.listener.ItemClickListener;

/*
   首頁優惠
 */

public class HomepageItemAdapter extends BaseListAdapter<HomeCourtesyItem, MessageViewHolder> implements View.OnClickListener {

    // Variable

    private boolean showIndex = false;

    // Listener

    private ItemClickListener clickListener;

    /**
     * Ids equal positions, so they follow the row's place in the list rather than the item.
     */
    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MessageViewHolder holder, int position) {
        Context context = ContextUtils.contextOf(holder);
        HomeCourtesyItem courtesy = getItem(position);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // An empty or null URL clears the image, so a recycled holder does not keep the image it
        // showed before.
        if (!TextUtils.isEmpty(courtesy.getNetUrl())) {
            ImageLoader.loadImageNoPlaceholder(holder.avatarImage, courtesy.getNetUrl(), context);
        } else {
            holder.avatarImage.setImageDrawable(null);
        }

        if (holder.timeText != null) {
            // Position 0 shows as "1" followed by the ITEM_SUFFIX string, position 4 as "5", and
            // so on; Locale.CHINA fixes the locale used to format %d.
            holder.timeText.setText(String.format(Locale.CHINA, "%d%s", (position + 1), context.getString(R.string.ITEM_SUFFIX)));
        }

        holder.messageText.setText(courtesy.getName());

    }

    @NonNull
    @Override
    public MessageViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();

        CardView card = new CardView(context);
        FrameLayout.LayoutParams cardParam = new FrameLayout.LayoutParams(
                ViewGroup.LayoutParams.MATCH_PARENT,
                ViewGroup.LayoutParams.WRAP_CONTENT);

        cardParam.setMargins(ViewAnimator.dpToPxRounded(10, context) ,ViewAnimator.dpToPxRounded(1, context),
                ViewAnimator.dpToPxRounded(10, context), ViewAnimator.dpToPxRounded(0, context));

        card.setLayoutParams(cardParam);
        // setRadius accepts a float, so the unrounded 8dp conversion is passed.
        card.setRadius(ViewAnimator.dpToPx(8, context));

        // Only the themes matched by isVWhiteBlue or isDf get a shadow; setCardElevation takes
        // pixels, so 2 is a raw pixel value.
        if (DeviceUtils2.isVWhiteBlue(context) || DeviceUtils2.isDf(context)) {
            card.setCardElevation(2);
        }else{
            card.setCardElevation(0);
        }

        LinearLayout layout = new LinearLayout(context);
        LinearLayout.LayoutParams layoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        layout.setLayoutParams(layoutParam);
        layout.setOrientation(LinearLayout.VERTICAL);
        layout.setPadding(ViewAnimator.dpToPxRounded(8, context), ViewAnimator.dpToPxRounded(12, context),
                ViewAnimator.dpToPxRounded(8, context),ViewAnimator.dpToPxRounded(8, context));

        LinearLayout timeLayout = new LinearLayout(context);
        LinearLayout.LayoutParams timeLayoutParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        timeLayout.setLayoutParams(timeLayoutParam);
        timeLayout.setOrientation(LinearLayout.HORIZONTAL);

        // The index label is created for every holder but joins the header row only when showIndex
        // is true; it is then drawn in the accent color and sits before timeText.
        TextView itemNumber = new TextView(context);
        LinearLayout.LayoutParams itemNumberParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.WRAP_CONTENT, LinearLayout.LayoutParams.WRAP_CONTENT);
        itemNumber.setLayoutParams(itemNumberParam);
        itemNumber.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        itemNumber.setTextColor(ContextCompat.getColor(context, R.color.title_text));

        if (showIndex) {
            itemNumber.setTextColor(BrowserLauncher.getAccentColor(context));
            timeLayout.addView(itemNumber);
        }

        TextView timeText = new TextView(context);
        // Width 0 with weight 1 and height WRAP_CONTENT (-2) lets timeText take all the header
        // width left after the optional index label.
        LinearLayout.LayoutParams timeTextParam = new LinearLayout.LayoutParams(0, -2, 1);
        timeText.setLayoutParams(timeTextParam);
        timeText.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 15.0f);
        timeText.setTextColor(ContextCompat.getColor(context, R.color.SUB_TEXT));

        timeLayout.addView(timeText);
        layout.addView(timeLayout);

        ImageView albumArt = new ImageView(context);
        LinearLayout.LayoutParams albumParam = new LinearLayout.LayoutParams(LinearLayout.LayoutParams.MATCH_PARENT, ViewAnimator.dpToPxRounded(80, context));
        albumParam.setMargins(0, ViewAnimator.dpToPxRounded(12, context), 0, 0);
        albumArt.setLayoutParams(albumParam);
        albumArt.setScaleType(ImageView.ScaleType.FIT_CENTER);
        layout.addView(albumArt);

        // 根據不同的主題设置不同的背景颜色
        if (DeviceUtils2.isVGolden(context)) {
            card.setCardBackgroundColor(context.getResources().getColor(R.color.CARD_BG_DARK));

        } else if (DeviceUtils2.isVWhiteBlue(context)) {
            // Three theme groups share the SUB_TEXT card background and an accent-colored
            // timeText; a theme matched by none of the checks falls back to R.color.CARD_BG and
            // keeps the default SUB_TEXT text color.
            card.setCardBackgroundColor(context.getResources().getColor(R.color.SUB_TEXT));
            timeText.setTextColor(BrowserLauncher.getAccentColor(context));

        } else if (DeviceUtils2.isDf(context) || (DeviceUtils2.isV2(context))) {
            card.setCardBackgroundColor(context.getResources().getColor(R.color.SUB_TEXT));
            timeText.setTextColor(BrowserLauncher.getAccentColor(context));
        } else if(DeviceUtils2.isVx(context)){
            card.setCardBackgroundColor(context.getResources().getColor(R.color.SUB_TEXT));
            timeText.setTextColor(BrowserLauncher.getAccentColor(context));
        } else {
            card.setCardBackgroundColor(context.getResources().getColor(R.color.CARD_BG));
        }

        card.addView(layout);

        MessageViewHolder holder = new MessageViewHolder(card, albumArt, timeText);

        // With showIndex on, the holder's timeText field points at the index label, so
        // onBindViewHolder writes the number there and the weighted timeText view is left
        // unfilled.
        if (showIndex) {
            holder.timeText = itemNumber;
        }

        return holder;
    }

    public void setClickListener(ItemClickListener listener) {
        this.clickListener = listener;
    }

    public void setShowIndex(boolean showIndex) {
        this.showIndex = showIndex;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null)
            clickListener.onItemClick((int) v.getTag());
    }

}
