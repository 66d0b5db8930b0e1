/*
 * Draws a row of tag cells for a list of ZodiacItem. Each cell first receives the item's own text
 * color and background, with fallbacks when those ids are 0. A position rule then sets both again.
 * Even positions get highlight text, and their background depends on position: the last cell uses
 * a background looked up by its text in a shared static map, while other even cells use a drawable
 * chosen by DeviceUtils2.isVGolden. Odd positions get the plain cell background and body text.
 */
package app.adapter;

import com.alpha.book.R;
import app.commonbinding.TwoCardBinding;
import app.helper.LotteryUtils;
import app.ui.commonholder.CardTextHolder;
import app.util.DeviceUtils2;
import com.alpha.origin.entity.trend.ZodiacItem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;
import androidx.recyclerview.widget.RecyclerView;

import java.util.List;
import java.util.Map;

public class TrendTagAdapter extends RecyclerView.Adapter<CardTextHolder> {
    private final Context context;
    private final List<ZodiacItem> items;

    /**
     * Static, so all instances share one map. It is built by the first constructor call and
     * rebuilt only when it is null or empty.
     */
    private static Map<String, Integer> colorCache;

    public TrendTagAdapter(Context context, List<ZodiacItem> items) {
        this.items = items;
        this.context = context;
        if (colorCache == null || colorCache.size() == 0) {
            // 确保映射表已初始化
            colorCache = LotteryUtils.buildNumberColorMap();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull CardTextHolder holder, int position) {
        ZodiacItem item = items.get(position);
        holder.labelText.setText(item.getText());
        // A resource id of 0 means none was set: black text is used.
        if (item.getTextColorResId() == 0) {
            holder.labelText.setTextColor(Color.BLACK);
        } else {
            holder.labelText.setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // A background id of 0 falls back to the cellBackground color.
        if (item.getTextBgResId() == 0) {
            holder.labelText.setBackgroundColor(ContextCompat.getColor(context, R.color.cellBackground));
        } else {
            holder.labelText.setBackgroundResource(item.getTextBgResId());
        }

        // Even positions are 0, 2, 4 and so on. With 5 items, position 4 is both even and last, so
        // it uses the map, positions 0 and 2 get the tag drawable, and 1 and 3 are plain. With 4
        // items, the last one (position 3) is odd and is plain.
        if (position % 2 == 0) {
            if (position == items.size() - 1) {
                // A missing entry or a 0 value falls back to tag_last_background. Otherwise the
                // mapped value is used as the background resource id.
                if (colorCache.get(item.getText()) == null
                        || colorCache.get(item.getText()) == 0
                ) {
                    holder.labelText.setBackgroundResource(R.drawable.tag_last_background);
                } else {
                    holder.labelText.setBackgroundResource(colorCache.get(item.getText()));
                }
            } else {
                if (DeviceUtils2.isVGolden(context)) {
                    holder.labelText.setBackgroundResource(R.drawable.tag_alt_background);
                } else {
                    holder.labelText.setBackgroundResource(R.drawable.tag_background);
                }
            }
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.highlightText));
        } else {
            holder.labelText.setBackgroundResource(R.color.cellBackground);
            holder.labelText.setTextColor(ContextCompat.getColor(context, R.color.bodyText));
        }

    }

    @Override
    public CardTextHolder onCreateViewHolder(ViewGroup parent, int viewType) {
        TwoCardBinding binding = TwoCardBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false);
        return new CardTextHolder(binding.getRoot(), binding.label, binding.leftCard, binding.rightCard);
    }

    @Override
    public int getItemCount() {
        // The list must not be null; the count comes straight from it.
        return items.size();
    }
}
