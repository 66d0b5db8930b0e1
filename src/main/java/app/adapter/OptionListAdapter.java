/*
 * Draws each string as a ball label in a ListView. With styled off, or with styled and highlighted
 * both on, every item gets the plain ball (the golden variant when isVGolden is true) with white
 * text. With styled on and highlighted off, even positions are balls and odd positions are
 * separator cells, and an item at an even last position is coloured from the number colour map.
 * That map is a static cache shared by all instances and built by setStyled.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import app.commonbinding.ItemLabelBinding;
import app.helper.LotteryUtils;
import app.ui.commonholder.TitleViews;

import java.util.List;
import java.util.Map;

import app.util.DeviceUtils2;

public class OptionListAdapter extends BaseAdapter {

    /**
     * Static, so one map serves every instance; it is built on the first setStyled(true) or again
     * whenever it is empty.
     */
    private static Map<String, Integer> bgCache;

    private final Context context;
    private List<String> items;

    private boolean dimmed;
    private boolean highlighted;
    private boolean styled;

    public OptionListAdapter(Context context) {
        this.context = context;
    }

    public List<String> getItems() {
        return items;
    }

    @Override
    public String getItem(int position) {
        return items.get(position);
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    public void setHighlighted(boolean highlighted) {
        this.highlighted = highlighted;
    }

    public void setStyled(boolean styled) {
        this.styled = styled;
        // setStyled(true) must run before styled rows are drawn, because getView reads bgCache for
        // the last item and would hit a null map otherwise.
        if(styled){
            if(bgCache == null || bgCache.size() == 0){
                bgCache = LotteryUtils.buildNumberColorMap();
            }
        }
    }

    public void setDimmed(boolean dimmed) {
        this.dimmed = dimmed;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so getView is not called before setItems.
        return items == null ? 0 : items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        TitleViews holder;
        if(convertView == null){
            ItemLabelBinding binding = ItemLabelBinding.inflate(LayoutInflater.from(context),null,false);
            holder = new TitleViews(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        }else{
            holder = (TitleViews) convertView.getTag();
        }

        if(styled){
            if(highlighted) {
                if (DeviceUtils2.isVGolden(context)) {
                    holder.titleText.setBackgroundResource(R.drawable.ball_bg_golden);
                } else {
                    holder.titleText.setBackgroundResource(R.drawable.ball_bg);
                }
                holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
            }else {
                // With five items, positions 0 and 2 are plain balls, 1 and 3 are separators, and
                // position 4 (the last) takes its colour from bgCache. With four items the last
                // position is 3, which is odd, so no map lookup happens.
                if(position % 2 == 0) {
                    if(position == items.size()-1) {
                        // A missing entry, or one mapped to 0, falls back to the default ball
                        // drawable.
                        if (bgCache.get(getItem(position)) == null || bgCache.get(getItem(position)) == 0) {
                            holder.titleText.setBackgroundResource(R.drawable.ball_bg_fallback);
                        } else {
                            holder.titleText.setBackgroundResource(bgCache.get(getItem(position)));
                        }
                    }else {
                        if (DeviceUtils2.isVGolden(context)) {
                            holder.titleText.setBackgroundResource(R.drawable.ball_bg_golden);
                        } else {
                            holder.titleText.setBackgroundResource(R.drawable.ball_bg);
                        }
                    }
                    holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                }else {
                    holder.titleText.setBackgroundResource(R.color.separatorBg);
                    // Only separator cells react to dimmed, which turns their text white instead
                    // of the normal text colour.
                    if (dimmed) {
                        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
                    } else {
                        holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.text_normal));
                    }
                }
            }
        }else {
            if (DeviceUtils2.isVGolden(context)) {
                holder.titleText.setBackgroundResource(R.drawable.ball_bg_golden);
            } else {
                holder.titleText.setBackgroundResource(R.drawable.ball_bg);
            }
            holder.titleText.setTextColor(ContextCompat.getColor(context, R.color.white));
        }
        holder.titleText.setText(getItem(position));
        return convertView;
    }
}
