/*
 * Shows each ChatRoom's chat icon as a circular image in a PhotoHolder, with a placeholder
 * drawable passed to the loader. Row ids are list positions, not room identities.
 */
package app.adapter;

import app.helper.ImageLoader;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.helper.ContextUtils;
import app.ui.commonholder.PhotoHolder;
import com.alpha.origin.entity.chat.ChatRoom;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.PhotoBinding;

public class ChatIconAdapter extends BaseListAdapter<ChatRoom, PhotoHolder> {
    public ChatIconAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull PhotoHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChatRoom item = getItem(position);
        // The context comes from the holder, so the image load is tied to the view's own context
        // rather than one stored in the adapter.
        ImageLoader.loadCircleImage(holder.photo,item.getChatIcon(), R.drawable.chat_icon_placeholder,context);
    }

    @NonNull
    @Override
    public PhotoHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new PhotoHolder(PhotoBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull PhotoHolder holder) {
        super.onViewRecycled(holder);
    }
}
