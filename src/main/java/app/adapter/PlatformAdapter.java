/*
 * Shows platforms as image-and-title cards, greys the image for some statuses and forwards taps to
 * an ItemClickListener with the item's position. The position travels in the item view's tag,
 * which is set on every bind.
 */
package app.adapter;

import com.alpha.book.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.LinearImageTextBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.listener.ItemClickListener;
import app.ui.commonholder.SimpleCardViewHolder;
import app.util.DeviceUtils2;

import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.chess.ChessPlatform;

public class PlatformAdapter extends BaseListAdapter<ChessPlatform, SimpleCardViewHolder> implements View.OnClickListener {
    private ItemClickListener listener;

    public PlatformAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull SimpleCardViewHolder holder, int position) {
        final Context context = ContextUtils.getContext(holder);
        ChessPlatform item = getItem(position);
        // The tag is rewritten on each bind so a recycled view reports its new position.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);
        // Only platforms whose isMain is "1" can show the remark: when isVx holds and isVg does
        // not, or when isVg holds and the app language contains "zh". Every other case shows the
        // platform name.
        if ("1".equals(item.getIsMain())) {
            if (DeviceUtils2.isVx(context) && !DeviceUtils2.isVg(context)) {
                holder.titleText.setText(item.getRemark());
            } else {
                if (LocaleUtil.getAppLanguage(context).contains("zh") && DeviceUtils2.isVg(context)) {
                    holder.titleText.setText(item.getRemark());
                } else {
                    holder.titleText.setText(item.getPlatformName());
                }
            }
        } else {
            holder.titleText.setText(item.getPlatformName());
        }
        // Statuses "2" and "3" grey the icon; any other status clears the colour filter so a
        // recycled view does not keep a previous grey.
        if ("2".equals(item.getPlatformStatus())) {
            ImageLoader.setGrayscale(holder.coverImage);
        } else if ("3".equals(item.getPlatformStatus())) {
            ImageLoader.setGrayscale(holder.coverImage);
        } else {
            holder.coverImage.clearColorFilter();
        }
        int resId = R.drawable.ic_platform_placeholder;
        // The placeholder drawable is handed to the loader together with the icon value.
        ImageLoader.loadImage(holder.coverImage, item.getPlatformIcon(), resId, context);
    }

    @NonNull
    @Override
    public SimpleCardViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new SimpleCardViewHolder(LinearImageTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull SimpleCardViewHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag holds the boxed Integer set in onBindViewHolder, so the cast gives back the
            // bound position.
            listener.onItemClick((Integer) v.getTag());
        }
    }
}
