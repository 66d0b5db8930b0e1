/*
 * Shows invited users as rows with a displayed name and a round avatar, and reports row taps by
 * position through an ItemClickListener. Every bind stores the position in the row's tag and sets
 * this adapter as its handler. onClick unboxes that tag and forwards it when a listener is set.
 */
package app.adapter;

import app.commonbinding.ChatBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.base.BaseListAdapter;
import app.listener.ItemClickListener;
import app.ui.commonholder.CommentHolder;

import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.InvitedUser;

import io.rong.imkit.R;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class ChatUserAdapter extends BaseListAdapter<InvitedUser, CommentHolder> implements View.OnClickListener {

    private ItemClickListener listener;

    public ChatUserAdapter() {
        // Stable ids are on, yet getItemId returns the position. An id therefore belongs to a
        // slot, and inserting or removing a user changes the ids of the rows after it.
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        InvitedUser chatUser = getItem(position);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // maskOrFallback chooses the text from the nickname and user code. The imkit default
        // portrait drawable goes to the image loader along with the URL.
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
            // The position comes from the last bind and can be stale if the list changed without
            // this row being rebound.
            listener.onItemClick((int) v.getTag());
        }
    }
}
