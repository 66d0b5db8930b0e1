/*
 * Shows lottery rooms as photo-and-text rows. Each row holds a trimmed room number, the minimum
 * money, the user code and an open or closed state, which sets the background, icon and label
 * colour together. Every bound row view carries its position as a tag. The adapter itself is the
 * click handler: it reads that tag back and passes the position to the ItemClickListener set
 * through setItemClickListener.
 */
package app.adapter;

import android.content.Context;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;
import androidx.core.content.ContextCompat;

import app.base.BaseListAdapter;
import app.commonbinding.PhotoTextBinding;
import app.helper.ContextUtils;
import app.ui.commonholder.PhotoTextHolder;

import com.alpha.book.R;

import com.alpha.origin.entity.banker.LotteryRoomPage.LotteryRoomInfo;

import app.listener.ItemClickListener;

import app.util.MoneyFormatter;

import java.util.Locale;

public class BankerRoomAdapter extends BaseListAdapter<LotteryRoomInfo, PhotoTextHolder>
                implements View.OnClickListener {

    /**
     * Receives tapped positions. While it is null, onClick does nothing, so taps made before
     * setItemClickListener are dropped.
     */
    private ItemClickListener itemClickListener;

    @Override
    public void onBindViewHolder(@NonNull final PhotoTextHolder holder, final int position) {
        final Context mContext = ContextUtils.getContext(holder);
        final LotteryRoomInfo roomInfo = getItem(position);

        // Room numbers longer than four characters lose their first four, so "AB12345" shows as
        // "345". Numbers of four characters or fewer are shown whole, and an empty or null number
        // clears the text.
        if (!TextUtils.isEmpty(roomInfo.getRoomNo())) {
            holder.first.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                            mContext.getString(R.string.roomNoFormat),
                            roomInfo.getRoomNo().length() > 4 ? roomInfo.getRoomNo().substring(4) : roomInfo.getRoomNo()));
        } else {
            holder.first.setText("");
        }

        holder.second.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        mContext.getString(R.string.minMoneyFormat),
                        MoneyFormatter.format(roomInfo.getMinMoney())));

        // A missing user code is replaced by the noUserCode string rather than left blank.
        holder.third.setText(String.format(Locale.SIMPLIFIED_CHINESE,
                        mContext.getString(R.string.userCodeFormat),
                        TextUtils.isEmpty(roomInfo.getUserCode()) ? mContext.getString(R.string.noUserCode) : roomInfo.getUserCode()));

        // The tag is rewritten on every bind because a holder can be reused for another position.
        // onClick casts it back to int.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // Only the values "0" and "1" change the background, icon, state text and colour. Each
        // branch sets all four, so a holder that moves between the two states is fully repainted.
        if (roomInfo.getSystemRoom().equals("0")) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.room_open_bg));
            holder.photo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.room_open_icon));
            holder.fourth.setText(mContext.getString(R.string.systemRoomOpen));
            holder.fourth.setTextColor(ContextCompat.getColor(mContext,R.color.roomOpenText));
        } else if (roomInfo.getSystemRoom().equals("1")) {
            holder.itemView.setBackground(ContextCompat.getDrawable(mContext, R.drawable.room_closed_bg));
            holder.photo.setImageDrawable(ContextCompat.getDrawable(mContext, R.drawable.room_closed_icon));
            holder.fourth.setText(mContext.getString(R.string.systemRoomClosed));
            holder.fourth.setTextColor(ContextCompat.getColor(mContext,R.color.roomClosedText));
        }
    }

    @NonNull
    @Override
    public PhotoTextHolder onCreateViewHolder(@NonNull final ViewGroup viewGroup, final int i) {
        final PhotoTextBinding itemTradeRoomBinding =
                        PhotoTextBinding.inflate(LayoutInflater.from(viewGroup.getContext()),
                        viewGroup,
                        false);
        return new PhotoTextHolder(itemTradeRoomBinding);
    }

    /**
     * Casts the tag set in onBindViewHolder back to the position and forwards it when a listener
     * is present.
     */
    @Override
    public void onClick(View view) {
        if (itemClickListener != null) {
            itemClickListener.onItemClick((int) view.getTag());
        }
    }

    public void setItemClickListener(ItemClickListener itemClickListener) {
        this.itemClickListener = itemClickListener;
    }

}
