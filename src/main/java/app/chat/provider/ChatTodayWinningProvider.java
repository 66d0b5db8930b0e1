/*
 * Shows a today's-winning chat message as a card with a bet amount and a prize amount. newView
 * caches the card's views in a WinningViewHolder tag. bindView picks the prize icon and label
 * visibility by isVg, sets side margins from the message direction, then decodes the extra JSON
 * into TodayWinningExtra. It formats the two string amounts with a "¥" prefix. Clicks are ignored
 * and no summary is given.
 */
package app.chat.provider;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.text.Spannable;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;

import com.alpha.expansion.iMlib.message.ChatTodayWinningMessage;
import com.alpha.origin.entity.chat.TodayWinningExtra;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

import app.util.DeviceUtils2;
import app.util.Logger;
import app.util.MoneyFormatter;

@ProviderTag(messageContent = ChatTodayWinningMessage.class)
public class ChatTodayWinningProvider  extends IContainerItemProvider.MessageProvider<ChatTodayWinningMessage> {
    private final Gson gson = new GsonBuilder().create();

    @Override
    public void bindView(View viewHolder, int position, ChatTodayWinningMessage data, UIMessage message) {
        // The raw extra JSON is logged on every bind.
        Logger.log(data.getExtra());
        WinningViewHolder holder = (WinningViewHolder) viewHolder.getTag();
        // isVg devices get the alternate prize icon, and prizeLabel is shown only for them; on
        // other devices it is gone.
        if (DeviceUtils2.isVg(viewHolder.getContext())) holder.statusIcon.setImageResource(R.drawable.prize_icon_vg);
        else holder.statusIcon.setImageResource(R.drawable.prize_icon);
        ViewAnimator.setVisibleOrGone(holder.prizeLabel, DeviceUtils2.isVg(viewHolder.getContext()));

        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.container.getLayoutParams();
        // The margins follow the betting card: 43dp on the side away from the sender, 2dp top and
        // 4dp bottom.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            params.setMargins(
                    ViewAnimator.dpToPxRounded(43f, viewHolder.getContext()),
                    ViewAnimator.dpToPxRounded(2f, viewHolder.getContext()),
                    ViewAnimator.dpToPxRounded(4f, viewHolder.getContext()),
                    ViewAnimator.dpToPxRounded(4f, viewHolder.getContext())
            );
        } else {
            params.setMargins(
                    ViewAnimator.dpToPxRounded(4f, viewHolder.getContext()),
                    ViewAnimator.dpToPxRounded(2f, viewHolder.getContext()),
                    ViewAnimator.dpToPxRounded(43f, viewHolder.getContext()),
                    ViewAnimator.dpToPxRounded(4f, viewHolder.getContext())
            );
        }
        try {
            // A null or empty extra gives null and skips the amounts. Any caught exception leaves
            // both texts as they were.
            TodayWinningExtra winningMessageExtra = gson.fromJson(data.getExtra(), TodayWinningExtra.class);
            if (winningMessageExtra != null && winningMessageExtra.getData() != null) {
                // Amounts arrive as strings. Double.parseDouble throws NumberFormatException on a
                // non-numeric value and NullPointerException on a missing one, and both are
                // caught here.
                holder.betText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "¥%s", MoneyFormatter.format(Double.parseDouble(winningMessageExtra.getData().getBetMoney()))));
                // If parsing the bet amount throws, this line never runs, so the prize also keeps
                // its earlier text. For example, "1234.5" is shown as "¥" followed by
                // MoneyFormatter's output for 1234.5.
                holder.prizeText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "¥%s", MoneyFormatter.format(Double.parseDouble(winningMessageExtra.getData().getPrizeMoney()))));
            }
        } catch (JsonSyntaxException | NumberFormatException | NullPointerException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(ChatTodayWinningMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View view, int position, ChatTodayWinningMessage content, UIMessage message) {

    }

    @Override
    public void onItemLongClick(View view, int position, ChatTodayWinningMessage content, UIMessage message) {

    }

    /**
     * The lint warning about a null parent is suppressed because the item view is inflated without
     * one.
     */
    @SuppressLint("InflateParams")
    @Override
    public View newView(Context context, ViewGroup group) {
        View view = LayoutInflater.from(context).inflate(R.layout.chat_today_winning_item, null);
        WinningViewHolder holder = new WinningViewHolder();
        holder.container = view.findViewById(R.id.winningContainer);
        holder.betText = view.findViewById(R.id.betText);
        holder.prizeText = view.findViewById(R.id.prizeText);
        holder.prizeLabel = view.findViewById(R.id.prizeLabel);
        holder.statusIcon = view.findViewById(R.id.statusIcon);
        view.setTag(holder);
        return view;
    }

    /**
     * Holds the views that bindView updates, set once in newView.
     */
    static class WinningViewHolder {
        ConstraintLayout container;
        TextView betText;
        TextView prizeText;
        TextView prizeLabel;
        ImageView statusIcon;
    }
}
