/*
 * Lists ChatRoom entries with a name, a circular icon and a check badge. While selectionMode is
 * on, the badge is visible and each tap flips the room's selected flag in place, updating that
 * row's badge directly. Every tap, in either mode, is then reported to clickListener.
 */
package app.adapter;

import app.helper.ViewAnimator;

import com.alpha.book.R;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.listener.ItemClickListener;
import app.base.BaseListAdapter;
import app.ui.commonholder.MediaItemHolder;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import app.commonbinding.ImageItemBinding;
import com.alpha.origin.entity.chat.ChatRoom;

public class RoomListAdapter extends BaseListAdapter<ChatRoom, MediaItemHolder> {
    private ItemClickListener clickListener;
    private boolean selectionMode=false;

    public RoomListAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull MediaItemHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChatRoom item = getItem(position);
        holder.label.setText(item.getRoomName());
        ImageLoader.loadCircleImage(holder.thumbnail,item.getChatIcon(),R.drawable.chat_icon_placeholder, context);
        // getItems().get(position) refers to the same room as item above; the badge mirrors the
        // stored flag on each bind.
        if(getItems().get(position).isSelected()){//选中
            holder.badgeIcon.setImageResource(R.drawable.ic_checked);//选中
        }
        else{//没选中
            holder.badgeIcon.setImageResource(R.drawable.ic_unchecked);
        }
        // The lambda captures the position from bind time. The toggle uses that captured value,
        // while the listener receives getAdapterPosition when the tap happens.
        holder.itemView.setOnClickListener(view-> onRoomClick(position,holder,view));
        ViewAnimator.setVisibleOrGone(holder.badgeIcon,selectionMode);  //是否显示选择按钮
    }

    private void onRoomClick(int position,MediaItemHolder holder,View view){
        // Only this row's badge is redrawn and no notify is sent, so the model flag and the badge
        // change together without a full rebind.
        if(selectionMode){
            if(getItems().get(position).isSelected()){
                getItems().get(position).setSelected(false);
                holder.badgeIcon.setImageResource(R.drawable.ic_unchecked);//没选中
            }
            else{
                getItems().get(position).setSelected(true);
                holder.badgeIcon.setImageResource(R.drawable.ic_checked); //选中
            }
        }
        // Called after the toggle, so in selection mode the listener already sees the room's new
        // selected state.
        if (this.clickListener != null) {
            this.clickListener.onItemClick(holder.getAdapterPosition());
        }
    }

    @NonNull
    @Override
    public MediaItemHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        return new MediaItemHolder(ImageItemBinding
                .inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull MediaItemHolder holder) {
        super.onViewRecycled(holder);
    }

    public boolean isSelectionMode() {
        return selectionMode;
    }

    public void setSelectionMode(boolean selectionMode) {
        this.selectionMode = selectionMode;
        // A full refresh is needed because every visible row must show or hide its badge.
        notifyDataSetChanged();
    }

    public void setClickListener(ItemClickListener clickListener) {
        this.clickListener = clickListener;
    }
}
