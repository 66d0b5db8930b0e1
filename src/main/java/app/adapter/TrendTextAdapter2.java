/*
 * A BaseAdapter for list-style widgets that shows each ZodiacItem's text in a stroke label. A
 * colour or background id of 0 means the default: black text, or the bg_trend_text background. A
 * null list counts as empty.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.alpha.book.R;
import app.commonbinding.StrokeTextBinding2;
import app.ui.commonholder.StrokeLabelHolder;
import com.alpha.origin.entity.trend.ZodiacItem;

import java.util.List;

public class TrendTextAdapter2 extends BaseAdapter {
    private final Context context;
    /**
     * May be null; getCount then reports 0, so the widget never asks for an item.
     */
    private List<ZodiacItem> items;

    public TrendTextAdapter2(Context context, List<ZodiacItem> items) {
        this.context = context;
        this.items = items;
    }


    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public ZodiacItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StrokeLabelHolder holder;
        // The holder is created once per inflated view and kept in its tag, so a recycled
        // convertView reuses it without another inflate.
        if (convertView == null) {
            StrokeTextBinding2 binder =
                    StrokeTextBinding2.inflate(LayoutInflater.from(context), null, false);
            holder = new StrokeLabelHolder(binder);
            convertView = binder.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (StrokeLabelHolder) convertView.getTag();
        }

        ZodiacItem item = getItem(position);
        // TextView.setTextSize(float) takes scaled pixels, so this is 10sp and follows the user's
        // font scale.
        holder.strokeLabel.setTextSize(10);
        holder.strokeLabel.setText(item.getText());
        // An id of 0 means no colour was given, so plain black is used; any other id is resolved
        // through the stored context.
        if (item.getTextColorResId() == 0) {
            holder.strokeLabel.setTextColor(Color.BLACK);
        } else {
            holder.strokeLabel.setTextColor(
                    ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // Every row receives a background, so a recycled view never keeps the previous item's
        // background.
        if (item.getTextBgResId() == 0) {
            holder.strokeLabel.setBackgroundResource(R.drawable.bg_trend_text);
        } else {
            holder.strokeLabel.setBackgroundResource(item.getTextBgResId());
        }

        return convertView;
    }
}
