/*
 * Binds trend items into a RecyclerView, showing each item in one of two modes. An item with a
 * positive icon resource shows that icon with an optional title and no subtitle. Any other item
 * shows its title with a subtitle taken from its zodiac value. In both modes the title's text
 * color and background come from the item, with a resource id of 0 selecting fixed defaults.
 */
package app.adapter;

import app.commonbinding.TwoTextImageBinding;
import app.helper.ViewAnimator;
import app.ui.commonholder.TwoTextImageHolder;
import com.alpha.book.R;
import com.alpha.origin.entity.trend.ZodiacItem;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;
import android.graphics.Color;
import android.view.View;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;

/**
 * recycler adapter for displaying a list of trend items with icons and texts.
 */
public class TrendItemAdapter extends RecyclerView.Adapter<TwoTextImageHolder> {

    private final Context context;
    private final List<ZodiacItem> items;

    public TrendItemAdapter(Context context, List<ZodiacItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public void onBindViewHolder(@NonNull TwoTextImageHolder holder, int position) {
        ZodiacItem item = items.get(position);
        // Any positive resource id selects icon mode. A value of 0 or less falls to text mode.
        if (item.getZodiacResId() > 0) {
            // Each branch sets every view because holders
            // are reused.
            holder.subtitleText.setVisibility(View.GONE);
            // An empty title is hidden, so the icon stands alone.
            if (!TextUtils.isEmpty(item.getText())) {
                holder.titleText.setVisibility(View.VISIBLE);
                holder.titleText.setText(item.getText());
            } else {
                holder.titleText.setVisibility(View.GONE);
            }
            holder.iconImage.setVisibility(View.VISIBLE);
            holder.iconImage.setImageResource(item.getZodiacResId());
        } else {
            // Text mode hides the icon. The subtitle shows the zodiac value, and the title sits
            // 4dp above it.
            holder.subtitleText.setText(item.getZodiac());
            holder.titleText.setVisibility(View.VISIBLE);
            holder.titleText.setText(item.getText());
            holder.iconImage.setVisibility(View.GONE);
            // A null zodiac hides the subtitle and removes the title's bottom padding, so the
            // title does not keep a gap left from an earlier bind.
            if (item.getZodiac() != null) {
                holder.subtitleText.setVisibility(View.VISIBLE);
                // The (int) cast drops any fraction of the pixel value.
                holder.titleText.setPadding(0, 0, 0, (int) ViewAnimator.dpToPx(4.0f, context));
            } else {
                holder.subtitleText.setVisibility(View.GONE);
                holder.titleText.setPadding(0, 0, 0, 0);
            }
        }
        // A text color id of 0 means none was given, so black is used.
        if (item.getTextColorResId() == 0) {
            holder.titleText.setTextColor(Color.BLACK);
        } else {
            holder.titleText.setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // A background id of 0 uses the default background color. Otherwise the id is applied as a
        // drawable resource.
        if (item.getTextBgResId() == 0) {
            holder.titleText.setBackgroundColor(ContextCompat.getColor(context, R.color.defaultBackground));
        } else {
            holder.titleText.setBackgroundResource(item.getTextBgResId());
        }
    }

    @Override
    public TwoTextImageHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        return new TwoTextImageHolder(TwoTextImageBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public int getItemCount() {
        // The list passed to the constructor must not be null.
        return items.size();
    }
}
