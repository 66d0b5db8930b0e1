/*
 * Lists red-packet receive records: an avatar, the receiver's user code, the receive time, and the
 * amount followed by a suffix read from PrefKeys. The view names do not match what they hold:
 * statusText shows the time and timeText shows the amount.
 */
package app.adapter;

import app.helper.ImageLoader;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.ImageTextItemBinding3;

import app.base.BaseListAdapter;
import app.base.PrefKeys;
import app.helper.ContextUtils;
import app.ui.commonholder.StatusViewHolder;
import com.alpha.origin.entity.chat.RedpacketReceiveRecord;

import java.util.Locale;

public class ChatRecordAdapter extends BaseListAdapter<RedpacketReceiveRecord, StatusViewHolder> {
    public ChatRecordAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull StatusViewHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        RedpacketReceiveRecord item = getItem(position);
        // An avatar is loaded only for a non-empty URL. onViewRecycled clears the image, so a
        // reused row whose record has no URL shows no avatar rather than a stale one.
        if (!TextUtils.isEmpty(item.getUserIcon())) {
            ImageLoader.loadImageNoPlaceholder(holder.iconImage, item.getUserIcon(), context);
        }
        holder.nameText.setText(item.getReceiveUserCode());
        holder.statusText.setText(item.getReceiveTime());
        // Amount and suffix are joined with nothing between them, as the two %s placeholders sit
        // side by side.
        holder.timeText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", item.getMoney(), PrefKeys.MONEY_SUFFIX.getValue(context)));
    }

    @NonNull
    @Override
    public StatusViewHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new StatusViewHolder(ImageTextItemBinding3
                .inflateAttached(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull StatusViewHolder holder) {
        // Cleared before the holder returns to the pool so the next record never briefly shows
        // this one's avatar.
        holder.iconImage.setImageDrawable(null);
        super.onViewRecycled(holder);
    }
}
