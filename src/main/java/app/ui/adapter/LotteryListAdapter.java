/*
 * Feeds LotteryInfo entries to an AdapterView, building each row from an image-and-label binding
 * whose holder is kept in the row's tag for reuse. Each bind styles the row by the entry's status,
 * greyed when the status is "0", then loads the icon and sets the name when they are present.
 */
package app.ui.adapter;

import app.binding.ImageLabelItemBinding;
import app.helper.ImageLoader;
import app.ui.holder.ImageAndTextHolder;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.BaseAdapter;

import androidx.core.content.ContextCompat;

import com.alpha.origin.R;
import com.alpha.origin.entity.betting.LotteryInfo;

import java.util.List;

public class LotteryListAdapter extends BaseAdapter {

    private final Context context;
    private List<LotteryInfo> items;

    public LotteryListAdapter(Context context, List<LotteryInfo> items) {
        this.context = context;
        this.items = items;
    }

    @Override
    public int getCount() {
        // A null list counts as empty, so the view shows no rows instead of failing.
        return items == null ? 0 : items.size();
    }

    @Override
    public LotteryInfo getItem(int position) {
        return items.get(position);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public View getView(int position, View convertView, ViewGroup parent) {
        ImageAndTextHolder holder;
        // A fresh view is inflated only when there is none to reuse; the holder goes in its tag so
        // later calls skip the view lookups.
        if (convertView == null) {
            ImageLabelItemBinding binding = ImageLabelItemBinding.inflate(LayoutInflater.from(context), null, false);
            holder = new ImageAndTextHolder(binding);
            convertView = binding.getRoot();
            convertView.setTag(holder);
        } else {
            holder = (ImageAndTextHolder) convertView.getTag();
        }
        LotteryInfo item = getItem(position);
        if (item != null) {
            // Both branches set the icon filter and the title color because a reused view still
            // carries the previous row's styling; a greyed row reused for an active entry must
            // have its filter cleared and its color reset.
            if ("0".equals(item.getStatus())) {
                ImageLoader.setGrayscale(holder.icon);
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.ripple_grey));
            } else {
                holder.icon.clearColorFilter();
                holder.title.setTextColor(ContextCompat.getColor(context, R.color.text_default));
            }
            if (!TextUtils.isEmpty(item.getLotteryIcon())) {
                ImageLoader.loadImage(holder.icon, item.getLotteryIcon(), R.color.white, context);
            }
            if (!TextUtils.isEmpty(item.getLotteryName())) {
                holder.title.setText(item.getLotteryName());
            }
        }
        return convertView;
    }

}
