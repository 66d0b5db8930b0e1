/*
 * Shows a list of strings as 11dp square labels, reusing convert views with a SquareLabelHolder
 * kept in each view's tag. Any "?" item gets the normal cell background. Other items get the
 * golden-theme or default cell background. In highlighted mode, odd positions get a flat
 * background. A last item at an even position takes its colour from a lazily built map, or is
 * shown as "?" when the map has no nonzero entry for it or when it is "0" and the first item is
 * "?". setColored is another name for setHighlighted.
 */
package app.adapter;

import app.commonbinding.SquareTextBinding;
import app.helper.LotteryUtils;
import app.ui.commonholder.SquareLabelHolder;
import app.util.DeviceUtils2;
import com.alpha.book.R;

import android.content.Context;
import android.util.TypedValue;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;

/**
 * 文字标签适配器
 */
public class TextTagAdapter extends BaseAdapter {

    private final Context context;
    private boolean highlight;
    private List<String> items;
    private Map<String, Integer> colorMap;

    public TextTagAdapter(Context context, List<String> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public void setHighlighted(boolean highlight) {
        this.highlight = highlight;
        if (highlight) {
            if (colorMap == null || colorMap.size() == 0) {
                // Built only when missing or empty, so later calls reuse the same map.
                colorMap = LotteryUtils.buildNumberColorMap();
            }
        }
    }

    public void setColored(boolean highlight) {
        setHighlighted(highlight);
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
        SquareLabelHolder holder;
        if (convertView == null) {
            SquareTextBinding binding =
                    SquareTextBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new SquareLabelHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (SquareLabelHolder) convertView.getTag();
        }
        // The size is set on every bind, so a recycled view gets it whether or not it was created
        // here.
        holder.squareLabel.setTextSize(TypedValue.COMPLEX_UNIT_DIP, 11);
        if (highlight) {
            // The item text is set first, and the last-cell checks below may replace it with "?".
            holder.squareLabel.setText(getItem(position));
            if (position % 2 == 0) {
                if (position == (items.size() - 1)) {
                    // Example: with items ["?","+","0"], the last item "0" is shown as "?" on the
                    // normal background. With ["5","+","9"], the last cell shows "9" on the colour
                    // mapped for "9", or "?" when the map holds null or 0 for it.
                    if ("0".equals(getItem(position))
                            && "?".equals(getItem(0))) {
                        holder.squareLabel.setText("?");
                        holder.squareLabel.setBackgroundResource(R.drawable.cell_normal);
                    } else {
                        if (colorMap.get(getItem(position)) != null
                                && colorMap.get(getItem(position)) != 0) {
                            holder.squareLabel
                                    .setBackgroundResource(colorMap.get(getItem(position)));
                        } else {
                            holder.squareLabel.setText("?");
                            holder.squareLabel.setBackgroundResource(R.drawable.cell_normal);
                        }
                    }
                } else {
                    // Even positions other than the last: "?" gets the normal cell, and any other
                    // value gets the themed or default cell.
                    if ("?".equals(getItem(position))) {
                        holder.squareLabel.setBackgroundResource(R.drawable.cell_normal);
                    } else {
                        if (DeviceUtils2.isVGolden(context)) {
                            holder.squareLabel.setBackgroundResource(R.drawable.cell_themed);
                        } else {
                            holder.squareLabel.setBackgroundResource(R.drawable.cell_default);
                        }
                    }
                }
            } else {
                // Odd positions in highlighted mode get only the flat background colour.
                holder.squareLabel.setBackgroundResource(R.color.cellBackground);
            }
        } else {
            // Plain mode applies the same "?" rule to every position and sets the text colour and
            // text on each bind.
            if ("?".equals(getItem(position))) {
                holder.squareLabel.setBackgroundResource(R.drawable.cell_normal);
            } else {
                if (DeviceUtils2.isVGolden(context)) {
                    holder.squareLabel.setBackgroundResource(R.drawable.cell_themed);
                } else {
                    holder.squareLabel.setBackgroundResource(R.drawable.cell_default);
                }
            }
            holder.squareLabel.setTextColor(ContextCompat.getColor(context, R.color.cellText));
            holder.squareLabel.setText(getItem(position));
        }
        return convertView;
    }
}
