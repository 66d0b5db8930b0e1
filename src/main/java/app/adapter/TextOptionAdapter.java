/*
 * Shows text options as labels whose background is looked up by the option's text in a map built
 * once at construction. When there is no entry, the background falls back to a default drawable
 * chosen by a device check. Rows recycle through the convertView tag pattern, and setItems only
 * stores the list.
 */
package app.adapter;

import com.alpha.book.R;
import app.commonbinding.TextOverlayBinding;
import app.helper.LotteryUtils;
import app.util.DeviceUtils2;
import app.ui.commonholder.StrokeTextViews;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import java.util.List;
import java.util.Map;

/** adapter for displaying text options with background mapping. */
public class TextOptionAdapter extends BaseAdapter {

    /**
     * Built once in the constructor. It maps an option's text to a background drawable resource.
     */
    private final Map<String, Integer> colorMap;
    private final Context context;
    private List<String> items;

    public TextOptionAdapter(Context context) {
        this.context = context;
        this.colorMap = LotteryUtils.buildPositionIconMap();
    }

    @Override
    public String getItem(int position) {
        return this.items.get(position);
    }

    public void setItems(List<String> items) {
        this.items = items;
    }

    @Override
    public int getCount() {
        return this.items == null ? 0 : this.items.size();
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        StrokeTextViews holder;
        View view;
        if (convertView == null) {
            TextOverlayBinding binding = TextOverlayBinding.inflate(LayoutInflater.from(this.context), null, false);
            holder = new StrokeTextViews(binding);
            view = binding.getRoot();
            view.setTag(holder);
        } else {
            holder = (StrokeTextViews) convertView.getTag();
            view = convertView;
        }
        // The default is picked first, and a map entry for the text replaces either default. An
        // empty or unmapped text keeps the default.
        int bgRes = R.drawable.option_background;
        if (DeviceUtils2.isVGolden(this.context)) {
            bgRes = R.drawable.option_background_variant;
        }
        String item = getItem(position);
        // Empty text skips the lookup and keeps the default background.
        if (!TextUtils.isEmpty(item) && this.colorMap.get(getItem(position)) != null) {
            bgRes = this.colorMap.get(getItem(position)).intValue();
        }
        holder.strokeText.setBackgroundResource(bgRes);
        // The text color is the same for every option, whatever the background.
        holder.strokeText.setTextColor(ContextCompat.getColor(this.context, R.color.optionText));
        holder.strokeText.setText(getItem(position));
        return view;
    }
}
