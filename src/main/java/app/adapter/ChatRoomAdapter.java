/*
 * Lists chat rooms, each row showing an icon, a room number, a name, an online count, a scrolling
 * notice in a `MarqueeView`, and a right icon when the room has a password. Every row uses this
 * adapter as its click listener. `onClick` reads the row's position tag and passes it on to the
 * `ItemClickListener`. The adapter keeps the marquee of the most recently bound type "1" row, so
 * `clearMarquee` can blank it and stop its scrolling.
 */
package app.adapter;

import app.helper.ImageLoader;
import app.helper.ViewAnimator;
import app.helper.ContextUtils;

import android.content.Context;
import android.os.Build;
import android.text.Html;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import androidx.annotation.NonNull;

import com.alpha.common.widget.MarqueeView;

import com.alpha.origin.entity.chat.ChatRoom;

import java.util.Locale;

import app.base.BaseListAdapter;
import app.commonbinding.MarqueeBannerBinding;
import app.ui.commonholder.TickerHolder;
import com.alpha.book.R;
import app.listener.ItemClickListener;

public class ChatRoomAdapter extends BaseListAdapter<ChatRoom, TickerHolder> implements View.OnClickListener {
    private ItemClickListener listener;
    /**
     * Holds only the ticker of the last type "1" row bound; the tickers of rows bound earlier are
     * not tracked.
     */
    private MarqueeView marqueeView;

    /**
     * Does nothing if no type "1" row has been bound yet.
     */
    public void clearMarquee() {
        if (marqueeView != null) {
            marqueeView.setText("");
            marqueeView.stopScroll();
        }
    }

    @Override
    public void onBindViewHolder(@NonNull TickerHolder holder, int position) {
        Context context = ContextUtils.getContext(holder);
        ChatRoom room = getItem(position);

        // `onClick` reads this tag to report the position, so it is reset on each bind.
        holder.itemView.setTag(position);
        holder.itemView.setOnClickListener(this);

        // Rows of any other type, or with no type, are cleared so a recycled holder shows
        // nothing from its previous room.
        if ("1".equals(room.getType())) {
            ViewAnimator.setVisibleOrGone(holder.leftIcon, true);
            ImageLoader.loadImage(holder.leftIcon, room.getRoomIcon(), R.drawable.room_icon_placeholder, context);
            // The `roomOnlineCount` format string is filled with the room's online amount.
            holder.tertiary.setText(String.format(
                Locale.SIMPLIFIED_CHINESE, context.getString(R.string.roomOnlineCount), room.getOnlineAmount()
            ));
            // A null or empty room number leaves the field blank rather than formatting an empty
            // value.
            if (!TextUtils.isEmpty(room.getRoomNo())) {
                holder.primary.setText(
                    String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.roomNumber), room.getRoomNo())
                );
            } else {
                holder.primary.setText("");
            }
            holder.secondary.setText(room.getRoomName());
            // The assignment records this row's ticker as the tracked marquee before the notice is
            // shown on it.
            showRoomNotice(this.marqueeView = holder.ticker, room.getRoomDesc());
            // Any non-null password, even an empty one, shows the right icon.
            ViewAnimator.setVisibleOrGone(holder.rightIcon, room.getRoomPassword() != null);
        } else {
            ViewAnimator.setVisibleOrGone(holder.leftIcon, false);
            holder.tertiary.setText("");
            holder.primary.setText("");
            holder.secondary.setText("");
            showRoomNotice(holder.ticker, null);
            ViewAnimator.setVisibleOrGone(holder.rightIcon, false);
        }
    }

    @NonNull
    @Override
    public TickerHolder onCreateViewHolder(@NonNull final ViewGroup parent, final int viewType) {
        return new TickerHolder(MarqueeBannerBinding.inflate(LayoutInflater.from(parent.getContext()), parent, false));
    }

    public void setListener(ItemClickListener listener) {
        this.listener = listener;
    }

    /**
     * The notice is decoded from HTML twice. For example, `&lt;b&gt;Hi&lt;/b&gt;` becomes
     * `<b>Hi</b>` after the first pass and `Hi` after the second. The marquee then receives
     * `builder.toString()`, the plain decoded text.
     */
    public void showRoomNotice(MarqueeView marqueeView, String notice) {
        SpannableStringBuilder builder = new SpannableStringBuilder();
        if (!TextUtils.isEmpty(notice)) {
            // Padding is added only for a non-empty notice, so an empty notice leaves the builder
            // empty and reaches the clearing branch below.
            builder.append("         ");
            // The two-argument `fromHtml` with `FROM_HTML_MODE_LEGACY` exists from API 24; older
            // releases use the one-argument form.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
                builder.append(Html.fromHtml(Html.fromHtml(notice, Html.FROM_HTML_MODE_LEGACY).toString(), Html.FROM_HTML_MODE_LEGACY));
            } else {
                builder.append(Html.fromHtml(Html.fromHtml(notice).toString()));
            }
            builder.append("         ");
        }
        // An empty notice clears the ticker and stops it scrolling.
        if (marqueeView != null && !TextUtils.isEmpty(builder)) {
            marqueeView.setText(builder.toString());
            marqueeView.startScroll();
        } else if (marqueeView != null) {
            marqueeView.setText("");
            marqueeView.stopScroll();
        }
    }

    @Override
    public void onClick(View v) {
        // Without a listener, taps are ignored.
        if (listener != null)
            listener.onItemClick((Integer) v.getTag());
    }
}
