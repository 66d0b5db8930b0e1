/*
 * Shows a list of strings as square labels, reusing convert views with a SquareLabelHolder kept in
 * each view's tag. In plain mode every cell gets the golden-theme or default cell background. In
 * highlighted mode, odd positions get a flat background and an alternate text color, and even
 * positions get the cell style. A last item at an even position takes its background from a colour
 * map that setHighlighted builds.
 */
package app.adapter;

import app.commonbinding.SquareTextBinding;
import app.helper.LotteryUtils;
import app.ui.commonholder.SquareLabelHolder;
import app.util.DeviceUtils2;
import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;

/**
 * 标签徽章适配器
 */
public class TagBadgeAdapter extends BaseAdapter {

    private final Context context;
    private boolean highlight;
    private List<String> items;
    /**
     * Built by setHighlighted(true) and then kept; getView reads it only when highlight is true.
     */
    private Map<String, Integer> colorMap;

    public TagBadgeAdapter(Context context, List<String> items) {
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
            // Rebuilt only when missing or empty, so turning highlight off and on again reuses the
            // same map.
            if (colorMap == null || colorMap.size() == 0) {
                colorMap = LotteryUtils.buildNumberColorMap();
            }
        }
    }

    @Override
    public int getCount() {
        // A null list counts as zero items; getItem and getView are then never asked for a
        // position.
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
        if (highlight) {
            // Example with items ["3","+","7","+","12"] (size 5): positions 0 and 2 get the themed
            // or default cell, 1 and 3 get cellBackground, and 4, which is even and last, uses the
            // map. With an even-length list the last position is odd, so no cell uses the map.
            if (position % 2 == 0) {
                if (position == (items.size() - 1)) {
                    // A missing entry or a 0 resource id falls back to cell_themed, so
                    // setBackgroundResource never receives a null.
                    if (colorMap.get(getItem(position)) != null
                            && colorMap.get(getItem(position)) != 0) {
                        holder.squareLabel
                                .setBackgroundResource(colorMap.get(getItem(position)));
                    } else {
                        holder.squareLabel
                                .setBackgroundResource(R.drawable.cell_themed);
                    }
                } else {
                    if (DeviceUtils2.isVGolden(context)) {
                        holder.squareLabel.setBackgroundResource(R.drawable.cell_themed_alt);
                    } else {
                        holder.squareLabel.setBackgroundResource(R.drawable.cell_default);
                    }
                }
                holder.squareLabel.setTextColor(ContextCompat.getColor(context, R.color.cellText));
            } else {
                holder.squareLabel.setBackgroundResource(R.color.cellBackground);
                holder.squareLabel.setTextColor(ContextCompat.getColor(context, R.color.cellTextAlt));
            }
        } else {
            if (DeviceUtils2.isVGolden(context)) {
                holder.squareLabel.setBackgroundResource(R.drawable.cell_themed_alt);
            } else {
                holder.squareLabel.setBackgroundResource(R.drawable.cell_default);
            }
            holder.squareLabel.setTextColor(ContextCompat.getColor(context, R.color.cellText));
        }
        holder.squareLabel.setText(getItem(position));
        return convertView;
    }
}
