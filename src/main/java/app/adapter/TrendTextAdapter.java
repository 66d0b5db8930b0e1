/*
 * Shows each ZodiacItem as a stroke label at size 13, reusing convert views with a
 * StrokeLabelHolder kept in each view's tag. The text colour and background come from the item's
 * resource ids, where 0 means "use the default". The default is black text on the shared
 * cellBackground colour; any other id is resolved as a colour or drawable resource.
 */
package app.adapter;

import app.commonbinding.StrokeTextBinding2;
import app.ui.commonholder.StrokeLabelHolder;
import com.alpha.origin.entity.trend.ZodiacItem;
import com.alpha.book.R;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;

/**
 * 趋势文本适配器
 */
public class TrendTextAdapter extends BaseAdapter {

    private final Context context;
    private List<ZodiacItem> items;

    public TrendTextAdapter(Context context, List<ZodiacItem> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public ZodiacItem getItem(int position) {
        return items.get(position);
    }

    @Override
    public int getCount() {
        // A null list counts as zero items.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StrokeLabelHolder holder;
        if (convertView == null) {
            StrokeTextBinding2 binding =
                    StrokeTextBinding2.inflate(LayoutInflater.from(context), null, false);
            holder = new StrokeLabelHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (StrokeLabelHolder) convertView.getTag();
        }
        ZodiacItem item = getItem(position);
        holder.strokeLabel.setTextSize(13);
        holder.strokeLabel.setText(item.getText());
        // The colour is set on every bind, including the black default, so a reused view never
        // keeps the last item's colour.
        if (item.getTextColorResId() == 0) {
            holder.strokeLabel.setTextColor(Color.BLACK);
        } else {
            holder.strokeLabel
                    .setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // A background id of 0 uses the cellBackground colour; any other id is set as a background
        // resource.
        if (item.getTextBgResId() == 0) {
            holder.strokeLabel.setBackgroundColor(ContextCompat.getColor(context, R.color.cellBackground));
        } else {
            holder.strokeLabel.setBackgroundResource(item.getTextBgResId());
        }
        return convertView;
    }
}
