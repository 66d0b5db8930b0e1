/*
 * Binds ChatUser2 rows to a display name and a round avatar. Taps on the whole row are reported to
 * an optional ItemClickListener as the row's position, which binding stores as the row view's tag
 * and onClick reads back.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.base.BaseListAdapter;
import app.commonbinding.ChatBinding;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.ui.commonholder.CommentHolder;

import com.alpha.origin.entity.chat.ChatUser2;

import app.listener.ItemClickListener;

public class ChatUserAdapter3 extends BaseListAdapter<ChatUser2, CommentHolder> implements View.OnClickListener {
    private ItemClickListener listener;


    public ChatUserAdapter3() {
        setHasStableIds(true);
    }


    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CommentHolder holder, int position) {
        Context context =  ContextUtils.getContext(holder);

        ChatUser2 model = getItem(position);

        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);


        // A non-empty nickname wins; otherwise the plain name is shown, whatever its value.
        if (!TextUtils.isEmpty(model.getNickName())) {
            holder.username.setText(model.getNickName());
        } else {
            holder.username.setText(model.getName());
        }

        // The IM kit's default portrait drawable is passed as the fallback image for the circular
        // load.
        ImageLoader.loadCircleImage(holder.avatar,model.getImgUrl(), io.rong.imkit.R.drawable.rc_ic_def_msg_portrait,context);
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
        // The cast relies on the Integer tag set during binding; with no listener the tap is
        // dropped.
        if (listener != null) listener.onItemClick((int) v.getTag());
    }
}
