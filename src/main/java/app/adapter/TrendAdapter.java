/*
 * Fills a grid of labelled cells from ZodiacItem entries, each with its own text, text colour and
 * background. setItems must be called before the grid asks for views, and getCount reports zero
 * until then. Recycled views reuse the holder stored in their tag.
 */
package app.adapter;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.commonbinding.CardPairBinding;
import com.alpha.book.R;
import app.ui.commonholder.LabelHolder;

import com.alpha.origin.entity.trend.ZodiacItem;

import java.util.List;

public class TrendAdapter extends BaseAdapter {

    /* ---------- 数据 ---------- */
    private List<ZodiacItem> items;

    /* ---------- 构造 ---------- */
    private final Context context;

    public TrendAdapter(Context context) {
        this.context = context;
    }

    /* ---------- 公共数据访问 ---------- */
    @Override
    public ZodiacItem getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<ZodiacItem> items) {
        // No redraw is requested here; the caller must notify the grid.
        this.items = items;
    }

    /* ---------- BaseAdapter 重写 ---------- */
    @Override
    public int getCount() {
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        LabelHolder holder;
        if (convertView == null) {
            CardPairBinding binding = CardPairBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new LabelHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (LabelHolder) convertView.getTag();
        }
        ZodiacItem item = items.get(position);
        holder.label.setText(item.getText());
        // A resource id of 0 means no colour was given, so the text falls back to black.
        if (item.getTextColorResId() == 0) {
            holder.label.setTextColor(Color.BLACK);
        } else {
            holder.label.setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // Likewise, a background id of 0 uses COLOR_DEFAULT_BG as a plain colour; otherwise the id
        // is applied as a background resource.
        if (item.getTextBgResId() == 0) {
            holder.label.setBackgroundColor(ContextCompat.getColor(context, R.color.COLOR_DEFAULT_BG));
        } else {
            holder.label.setBackgroundResource(item.getTextBgResId());
        }
        return convertView;
    }
}
