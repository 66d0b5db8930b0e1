/*
 * Binds LiveRoomInfo entries into cards showing a remotely loaded image, the room name and its hot
 * number. A tap on the card reports the card's bind-time position, read from its tag, to
 * ItemClickListener.
 */
package app.ui.adapter;

import app.binding.CardItemBinding2;
import app.helper.ContextUtils;
import app.helper.ImageLoader;
import app.ui.holder.CardHolder;
import app.base.BaseListAdapter;
import com.alpha.origin.entity.live.LiveRoomInfo;
import app.listener.ItemClickListener;

import android.content.Context;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

public class RoomAdapter extends BaseListAdapter<LiveRoomInfo, CardHolder> implements View.OnClickListener {

    private ItemClickListener clickListener;

    public RoomAdapter() {
        setHasStableIds(true);
    }

    @Override
    public long getItemId(int position) {
        return position;
    }

    @Override
    public void onBindViewHolder(@NonNull CardHolder holder, int position) {
        Context ctx = ContextUtils.getContext(holder);

        LiveRoomInfo li = getItem(position);
        holder.card.setTag(position);
        holder.card.setOnClickListener(this);

        // There is no placeholder, so the view shows whatever drawable it holds until the load
        // finishes; onViewRecycled clears it first.
        ImageLoader.loadImageNoPlaceholder(holder.image, li.getRoomImgSrc(), ctx);
        holder.title.setText(li.getRoomName());
        holder.subtitle.setText(li.getHotNum());

    }

    @NonNull
    @Override
    public CardHolder onCreateViewHolder(@NonNull ViewGroup parent, int viewType) {
        Context context = parent.getContext();
        LayoutInflater inflater = LayoutInflater.from(context);

        return new CardHolder(CardItemBinding2.inflate(inflater, parent, false));
    }

    @Override
    public void onViewRecycled(@NonNull CardHolder holder) {
        // Clearing the drawable on recycle stops a rebound card from briefly showing the previous
        // room's picture.
        holder.image.setImageDrawable(null);
        super.onViewRecycled(holder);
    }

    public void setClickListener(ItemClickListener listener) {
        clickListener = listener;
    }

    @Override
    public void onClick(View v) {
        if (clickListener != null) {
            // The tag is set on the card view, which is also the view carrying this listener, so
            // the cast finds the Integer position.
            clickListener.onItemClick((Integer) v.getTag());
        }
    }
}
