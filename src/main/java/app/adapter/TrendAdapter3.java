/*
 * Binds ZodiacItem entries to StrokeTextHolder cells, setting the text, the text colour and the
 * background from the item's resource ids, where an id of 0 means the item gives none.
 */
package app.adapter;

import app.base.BaseListAdapter;
import app.commonbinding.StrokeTextBinding2;
import app.helper.ContextUtils;
import app.ui.commonholder.StrokeTextHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.trend.ZodiacItem;

import android.content.Context;
import android.graphics.Color;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

public class TrendAdapter3
        extends BaseListAdapter<ZodiacItem, StrokeTextHolder> {

    @Override
    public long getItemId(int position) {
        // Ids are plain positions, so they follow the row order and not the item.
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull StrokeTextHolder holder, int position) {
        Context context = ContextUtils.fromHolder(holder);

        ZodiacItem item = getItem(position);

        holder.strokeText.setText(item.getText());
        // An id of 0 falls back to plain black; any other value is resolved as a colour resource.
        if (item.getTextColorResId() == 0) {
            holder.strokeText.setTextColor(Color.BLACK);
        } else {
            holder.strokeText.setTextColor(ContextCompat.getColor(context, item.getTextColorResId()));
        }
        // An id of 0 uses the text_bg_default colour. Any other value is applied as a background
        // resource, such as a drawable, not as a colour.
        if (item.getTextBgResId() == 0) {
            holder.strokeText.setBackgroundColor(ContextCompat.getColor(context, R.color.text_bg_default));
        } else {
            holder.strokeText.setBackgroundResource(item.getTextBgResId());
        }
    }

    @NonNull
    @Override
    public StrokeTextHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        LayoutInflater inflater = LayoutInflater.from(parent.getContext());
        StrokeTextBinding2 binding = StrokeTextBinding2.inflate(inflater, parent, false);
        return new StrokeTextHolder(binding);
    }

    @Override
    public void onViewRecycled(@NonNull StrokeTextHolder holder) {
        super.onViewRecycled(holder);
    }
}
