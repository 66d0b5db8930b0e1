/*
 * Binds chat rooms into single-text rows. Each row's background cycles through four drawables by
 * position, the room whose id matches the id given at construction gets a highlight, and the last
 * row gets its own background and icon. Each row carries its bound position as a view tag, and one
 * shared click handler reads that tag back and passes it to the registered listener. The current
 * room id is fixed for the adapter's lifetime.
 */
package app.adapter;

import com.alpha.book.R;
import app.base.BaseListAdapter;
import app.commonbinding.SimpleTextBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.SingleTextHolder2;
import app.listener.ItemClickListener;
import com.alpha.origin.entity.chat.ChatRoom;

import android.content.Context;
import android.graphics.drawable.Drawable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

/**
 * recycler adapter for displaying the chat room list with selection state.
 */
public class ChatRoomAdapter2 extends BaseListAdapter<ChatRoom, SingleTextHolder2> implements View.OnClickListener {

    private ItemClickListener listener;
    /**
     * Compared against each room's id during bind. A null value matches no room, since
     * String.equals(null) is false.
     */
    private final String currentRoomId;

    public ChatRoomAdapter2(String currentRoomId) {
        this.currentRoomId = currentRoomId;
    }

    @Override
    public void onBindViewHolder(@NonNull SingleTextHolder2 holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChatRoom item = getItem(position);
        holder.text.setText(item.getRoomName());
        // Stores the position as of this bind. onClick casts it back to Integer, so the tag must
        // stay an Integer.
        holder.itemView.setTag(Integer.valueOf(position));
        holder.itemView.setOnClickListener(this);

        // The four backgrounds repeat every four rows. For example, position 5 gives 5 % 4 = 1,
        // which selects room_background2.
        switch (position % 4) {
            case 0:
                holder.container.setBackgroundResource(R.drawable.room_background1);
                break;
            case 1:
                holder.container.setBackgroundResource(R.drawable.room_background2);
                break;
            case 2:
                holder.container.setBackgroundResource(R.drawable.room_background3);
                break;
            case 3:
                holder.container.setBackgroundResource(R.drawable.room_background4);
                break;
        }

        // Runs after the cycle so the highlight replaces the cyclic background. Rooms with a null
        // id are skipped before equals is called.
        if (item.getRyChatRoomId() != null && item.getRyChatRoomId().equals(this.currentRoomId)) {
            holder.container.setBackgroundResource(R.color.selectedRoom);
        }

        // The last-row styling runs last and replaces even the current-room highlight. The
        // compound icon is cleared on other rows, so a recycled view moved off the last row drops it.
        if (getItemCount() != 0 && position == getItemCount() - 1) {
            holder.container.setBackgroundResource(R.drawable.room_background_last);
            // The icon may resolve to null. In that case width and height stay 0, setBounds is
            // skipped and the label gets no left icon.
            Drawable drawable = ContextCompat.getDrawable(context, R.drawable.last_room_icon);
            int width = 0;
            int height = drawable != null ? drawable.getIntrinsicHeight() : 0;
            if (drawable != null) {
                width = drawable.getIntrinsicWidth();
            }
            if (drawable != null) {
                // setCompoundDrawables uses the drawable's existing bounds, so the bounds are set
                // to the intrinsic size first or the icon would not show.
                drawable.setBounds(0, 0, width, height);
            }
            holder.text.setCompoundDrawables(drawable, null, null, null);
        } else {
            holder.text.setCompoundDrawables(null, null, null, null);
        }
    }

    @NonNull
    @Override
    public SingleTextHolder2 onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        // Inflated without attaching, because RecyclerView adds the row view to the parent itself.
        return new SingleTextHolder2(SimpleTextBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    @Override
    public void onClick(View view) {
        // Read once into a local so the null check and the call use the same listener.
        ItemClickListener listener = this.listener;
        if (listener != null) {
            listener.onItemClick((Integer) view.getTag());
        }
    }
}
