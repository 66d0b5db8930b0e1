/*
 * Binds MenuItem2 entries: an icon, a title, a count badge for menu id 10, and a summary line for
 * menu id 5. The summary shows only when showExtra is true and extraText is non-empty, and it is
 * built from percent and extraText. DeviceUtils2 theme checks choose the title colour, the summary
 * wording and which image view is tinted. The setters for percent, extraText and showExtra only
 * store values; reset clears two of them and refreshes every row.
 */
package app.adapter;

import app.helper.ViewAnimator;

import com.alpha.book.R;
import app.helper.ContextUtils;
import app.listener.ItemClickListener;
import app.base.BaseListAdapter;
import app.ui.commonholder.ArticleHolder;
import app.util.DeviceUtils2;
import com.alpha.origin.entity.personal.MenuItem2;

import android.content.Context;
import android.content.res.ColorStateList;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.core.widget.ImageViewCompat;

import app.commonbinding.MarqueeItemBinding;

import java.util.Locale;

public class PersonalMenuAdapter extends BaseListAdapter<MenuItem2, ArticleHolder>
        implements View.OnClickListener {
    private ItemClickListener clickListener;
    /**
     * Number formatted into the menu-5 summary through the extra_percent_format string.
     */
    private float percent;
    private String extraText;
    /**
     * Gate for the menu-5 summary, checked together with a non-empty extraText.
     */
    private boolean showExtra;

    public PersonalMenuAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    /**
     * Clears the text and percent but not showExtra. Since extraText is now empty, every row hides
     * its summary on the rebind that notifyDataSetChanged triggers.
     */
    public void reset() {
        this.extraText = "";
        this.percent = 0;
        notifyDataSetChanged();
    }

    @Override
    public void onBindViewHolder(@NonNull ArticleHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        MenuItem2 item = getItem(position);
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // A zero id skips the call, leaving whatever image or text the reused view already holds.
        if (item.getImgResId() > 0) {
            holder.image.setImageResource(item.getImgResId());
        }
        if (item.getTextResId() > 0) {
            holder.title.setText(item.getTextResId());
        }
        if (DeviceUtils2.isVWhiteBlue(context)) {
            holder.title.setTextColor(ContextCompat.getColor(context, R.color.menu_text));
        }
        // Example for menu id 10: a count of 100 shows the badge_overflow string on the wide
        // background, while 99 shows "99" on the normal one.
        if (item.getMenuId() == 10) {
            ViewAnimator.setVisibleOrGone(holder.date, true);
            if (item.getNum() > 99) {
                holder.date.setText(context.getString(R.string.badge_overflow));
                holder.date.setBackgroundResource(R.drawable.bg_badge_wide);
            } else {
                holder.date.setText(String.valueOf(item.getNum()));
                holder.date.setBackgroundResource(R.drawable.bg_badge);
            }
        } else {
            ViewAnimator.setVisibleOrGone(holder.date, false);
        }
        if (item.getMenuId() == 5 && !TextUtils.isEmpty(extraText) && showExtra) {
            ViewAnimator.setVisibleOrGone(holder.summary, true);
            if (!DeviceUtils2.isVGolden(context) && !DeviceUtils2.isVWhiteBlue(context)) {
                // Built in two steps. The inner format joins the label and percent-format strings
                // and fills in percent. The outer format appends a literal "%" and then extraText
                // in parentheses. If the inner result is S, the text becomes S followed by
                // "%(extraText)".
                holder.summary.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%%(%s)",
                        String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.extra_label) + context.getString(R.string.extra_percent_format), percent), extraText));
            } else {
                // Golden and white-blue themes show only a fixed label, without the percent or
                // extraText.
                holder.summary.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s", context.getString(R.string.extra_label_alt)));
            }
        } else {
            ViewAnimator.setVisibleOrGone(holder.summary, false);
        }
        // White-blue themes tint the flag view instead of the icon; other themes tint the icon.
        if(!DeviceUtils2.isVWhiteBlue(context)) {
            ImageViewCompat.setImageTintList(holder.image, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.menu_icon_tint)));
        } else{
            ImageViewCompat.setImageTintList(holder.flag, ColorStateList.valueOf(ContextCompat.getColor(context, R.color.menu_flag_tint)));
        }
    }

    @NonNull
    @Override
    public ArticleHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new ArticleHolder(MarqueeItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull ArticleHolder holder) {
        super.onViewRecycled(holder);
    }

    /**
     * Stored only; rows show the new text after the next notify, for example through setShowExtra
     * followed by a refresh.
     */
    public void setExtraText(String extraText) {
        this.extraText = extraText;
    }

    public void setPercent(float percent) {
        this.percent = percent;
    }

    @Override
    public void onClick(View view) {
        if (clickListener != null) {
            clickListener.onItemClick((Integer) view.getTag());
        }
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }

    /**
     * Stored only; this call does not trigger a rebind.
     */
    public void setShowExtra(boolean showExtra) {
        this.showExtra = showExtra;
    }
}
