/*
 * Lists chat room members as rows with a displayed name and a round avatar, and reports row taps
 * by position to an ItemClickListener. Each bind stores the position in the row's tag and sets
 * this adapter as its click handler. onClick reads that tag back.
 */
package app.adapter;

import app.commonbinding.ChatBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.base.BaseListAdapter;
import app.listener.ItemClickListener;
import app.ui.commonholder.CommentHolder;

import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.ChatUser;

import io.rong.imkit.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ChatRoomMemberAdapter extends BaseListAdapter<com.alpha.origin.entity.chat.ChatUser, CommentHolder> implements View.OnClickListener {

    private ItemClickListener listener;

    public ChatRoomMemberAdapter() {
        // Stable ids are turned on, but getItemId returns the position. Ids therefore follow the
        // slot, not the member, and inserting a member shifts the id of every later row.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        com.alpha.origin.entity.chat.ChatUser chatUser = getItem(position);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // The name shown is whatever ChatRoomUtil.maskOrFallback returns for the nickname and user
        // code. The avatar call also passes the imkit default portrait drawable.
        holder.username.setText(ChatRoomUtil.maskOrFallback(chatUser.getNickName(), chatUser.getUserCode()));
        ImageLoader.loadCircleImage(holder.avatar, chatUser.getImgUrl(), R.drawable.rc_ic_def_msg_portrait, context);
    }

    @NonNull
    @Override
    public CommentHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new CommentHolder(ChatBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull CommentHolder holder) {
        super.onViewRecycled(holder);
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View v) {
        if (listener != null) {
            // The tag is the position at the last bind, so it can name a different member if the
            // list changed without rebinding this row.
            listener.onItemClick((int) v.getTag());
        }
    }
}
