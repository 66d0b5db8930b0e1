/*
 * Shows a betting chat message as a card in a RongIM conversation and opens a follow-bet dialog
 * when the card is tapped. newView inflates the layout once and caches its child views in a
 * BettingViewHolder stored as the view's tag, which bindView reads back. Both bindView and
 * onItemClick decode the message's extra JSON with the shared Gson into BettingMessageExtra. They
 * then pass its inner data to ChatRoomUtil.parseChatInfoExtra to get the BetMessage whose fields
 * fill the card or the dialog. One lastClickTime per provider instance throttles taps across every
 * card it handles.
 */
package app.chat.provider;

import app.helper.ImageLoader;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.cardview.widget.CardView;
import androidx.core.content.ContextCompat;
import androidx.fragment.app.FragmentTransaction;

import app.base.PrefKeys;

import com.alpha.common.ui.fragment.chat.FollowBetDialogFragment;
import com.alpha.expansion.iMlib.message.ChatRoomBettingMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.expansion.util.LocaleUtil;
import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.BettingMessageExtra;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.Locale;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

@ProviderTag(messageContent = ChatRoomBettingMessage.class)
public class ChatRoomBettingProvider extends IContainerItemProvider.MessageProvider<ChatRoomBettingMessage> {
    /**
     * A single Gson with default settings, reused for every bind and click.
     */
    private final Gson gson = new GsonBuilder().create();
    /**
     * Time in milliseconds of the last accepted tap, where 0 means no tap yet; it is shared by all
     * cards, so a tap on one card blocks taps on any other card for one second.
     */
    private long lastClickTime;

    @Override
    public void bindView(View viewHolder, int position, ChatRoomBettingMessage data, UIMessage message) {
        // The holder is the tag set in newView, so this cast only works on views created there.
        BettingViewHolder holder = (BettingViewHolder) viewHolder.getTag();
        FrameLayout.LayoutParams params = (FrameLayout.LayoutParams) holder.container.getLayoutParams();
        // Sent messages get a 43dp left margin and received ones a 43dp right margin, which pushes
        // the card toward the sender's side. Top (2dp) and bottom (4dp) margins are the same in
        // both cases.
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
        // Banker-room cards switch the card background, the text colors and the badge background
        // to a separate palette; other messages leave these attributes as the view already has
        // them.
        if (data.isBankerRoom()) {
            holder.container.setCardBackgroundColor(ContextCompat.getColor(viewHolder.getContext(), R.color.cardBackground));
            holder.lotteryNameText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_primary));
            holder.lotteryNameLabel.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_primary));
            holder.playNameText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_accent));
            holder.periodPrefixText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_accent));
            holder.periodNoText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_accent));
            holder.periodLabel.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_primary));
            holder.buyMoneyText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.textTertiary));
            holder.buyLabel.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_primary));
            holder.lotteryNumberText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.textTertiary));
            holder.badgeText.setBackgroundResource(R.drawable.badge_background);
            holder.badgeText.setTextColor(ContextCompat.getColor(viewHolder.getContext(), R.color.text_accent));
        }
        try {
            // Gson returns null for a null or empty extra, which the check below handles.
            // Malformed JSON throws JsonSyntaxException, caught at the end, and leaves the card's
            // earlier text in place.
            BettingMessageExtra bettingMessageExtra = gson.fromJson(data.getExtra(), BettingMessageExtra.class);
            if (bettingMessageExtra != null && bettingMessageExtra.getData() != null) {
                BetMessage betMessage = ChatRoomUtil.parseChatInfoExtra(viewHolder.getContext(), bettingMessageExtra.getData().getData());
                // The icon is only loaded when a URL is present; otherwise the image view keeps
                // whatever it already shows.
                if (!TextUtils.isEmpty(betMessage.getLotteryIcon())) {
                    ImageLoader.loadImageNoPlaceholder(holder.iconView, betMessage.getLotteryIcon(), viewHolder.getContext());
                }
                holder.lotteryNameText.setText(betMessage.getLotteryName());
                holder.playNameText.setText(betMessage.getPlayName());
                // An empty period number leaves periodNoText and the prefix view untouched.
                if (!TextUtils.isEmpty(betMessage.getPeriodNo())) {
                    // Period numbers longer than 8 characters are shown without their first 8 characters
                    if (betMessage.getPeriodNo().length() > 8) {
                        // On isVg devices with an app language string that has no "zh", the
                        // separate prefix view is hidden and period_prefix is joined in front of
                        // the number. In every other case period_suffix is appended. Example:
                        // "ABCDEFGH123" has 11 characters, so "123" is shown.
                        if (DeviceUtils2.isVg(viewHolder.getContext())) {
                            if (!LocaleUtil.getAppLanguage(viewHolder.getContext()).contains("zh")) {
                                ViewAnimator.setVisibleOrGone(holder.periodPrefixText, false);
                                holder.periodNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", viewHolder.getContext().getString(R.string.period_prefix), betMessage.getPeriodNo().substring(8)));
                            } else {
                                holder.periodNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betMessage.getPeriodNo().substring(8), viewHolder.getContext().getString(R.string.period_suffix)));
                            }
                        } else {
                            holder.periodNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betMessage.getPeriodNo().substring(8), viewHolder.getContext().getString(R.string.period_suffix)));
                        }
                    } else {
                        // This is the same three-way choice as above, but for numbers of 8
                        // characters or fewer, which are shown whole.
                        if (DeviceUtils2.isVg(viewHolder.getContext())) {
                            if (!LocaleUtil.getAppLanguage(viewHolder.getContext()).contains("zh")) {
                                ViewAnimator.setVisibleOrGone(holder.periodPrefixText, false);
                                holder.periodNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", viewHolder.getContext().getString(R.string.period_prefix), betMessage.getPeriodNo()));
                            } else {
                                holder.periodNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betMessage.getPeriodNo(), viewHolder.getContext().getString(R.string.period_suffix)));
                            }
                        } else {
                            holder.periodNoText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betMessage.getPeriodNo(), viewHolder.getContext().getString(R.string.period_suffix)));
                        }
                    }
                }
                // On isVg devices the amount is divided by the stored currency rate before
                // formatting, so buyMoney 100 at rate 4 shows as 25. Other devices format the raw
                // amount.
                if (DeviceUtils2.isVg(viewHolder.getContext())) {
                    holder.buyMoneyText.setText(MoneyFormatter.format(betMessage.getBuyMoney() / PrefKeys.currencyRate.get(viewHolder.getContext()).floatValue()));
                } else {
                    holder.buyMoneyText.setText(MoneyFormatter.format(betMessage.getBuyMoney()));
                }
                holder.lotteryNumberText.setText(betMessage.getLotteryNumber());
            }
        } catch (JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(ChatRoomBettingMessage data) {
        // This message type gives the conversation list no summary text.
        return null;
    }

    @Override
    public void onItemClick(View view, int position, ChatRoomBettingMessage content, UIMessage message) {
        // Taps from a user with nothing stored in UserStore, or with chat restricted, are turned
        // away with a toast before the throttle check, so they do not set lastClickTime.
        if (TextUtils.isEmpty(PrefKeys.UserStore.get(view.getContext()))) {
            ToastUtils.showToast(R.string.login_required, view.getContext());
            return;
        }
        if (PrefKeys.chatRestricted.get(view.getContext())) {
            ToastUtils.showToast(R.string.chatNotAllowed, view.getContext());
            return;
        }
        // Ignore repeated clicks within one second
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000 ) {
            // An empty extra returns before lastClickTime is set, so it does not start the
            // one-second window.
            if (TextUtils.isEmpty(content.getExtra())) return;
            lastClickTime = System.currentTimeMillis();
            try {
                BettingMessageExtra bettingMessageExtra = gson.fromJson(content.getExtra(), BettingMessageExtra.class);
                if (bettingMessageExtra != null && bettingMessageExtra.getData() != null) {
                    BetMessage betMessage = ChatRoomUtil.parseChatInfoExtra(view.getContext(), bettingMessageExtra.getData().getData());
                    // closeTime is compared with the current epoch milliseconds. A value of 0 or
                    // less counts as having no close time, and the dialog still opens.
                    if (betMessage.getCloseTime() > 0 && betMessage.getCloseTime() < System.currentTimeMillis()) {
                        ToastUtils.showToastText(String.format(Locale.SIMPLIFIED_CHINESE, view.getContext().getString(R.string.betClosed)), view.getContext());
                        return;
                    }
                    FollowBetDialogFragment dialogFragment;
                    // Banker rooms pass true, the message's own target id and the room multiple.
                    // Other rooms pass the conversation target from the UIMessage, or "" when the
                    // UIMessage or its Message is null.
                    if (content.isBankerRoom()) {
                        dialogFragment = FollowBetDialogFragment.newInstance(betMessage, true, content.getTargetId(), content.getRoomId(), content.getRoomMultiple());
                    } else {
                        dialogFragment = FollowBetDialogFragment.newInstance(betMessage, message != null && message.getMessage() != null? message.getMessage().getTargetId(): "", content.getRoomId());
                    }
                    // This requires the view's context to be an AppCompatActivity, or the cast
                    // throws. commitAllowingStateLoss lets the dialog be added even after the
                    // activity has saved its state.
                    FragmentTransaction transaction = ((AppCompatActivity) view.getContext()).getSupportFragmentManager().beginTransaction();
                    transaction.add(dialogFragment, "tg_chat_follow_bet");
                    transaction.commitAllowingStateLoss();
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int position, ChatRoomBettingMessage content, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup group) {
        // The view is inflated without a parent, so the root's layout_ attributes from XML are not
        // applied here.
        View view = LayoutInflater.from(context).inflate(R.layout.chat_room_betting_item, null);
        BettingViewHolder holder = new BettingViewHolder();
        holder.container = view.findViewById(R.id.cardView);
        holder.iconView = view.findViewById(R.id.iconView);
        holder.lotteryNameText = view.findViewById(R.id.lotteryNameText);
        holder.lotteryNameLabel = view.findViewById(R.id.lotteryNameLabel);
        holder.playNameText = view.findViewById(R.id.playNameText);
        holder.periodPrefixText = view.findViewById(R.id.periodPrefixText);
        holder.periodNoText = view.findViewById(R.id.periodNoText);
        holder.periodLabel = view.findViewById(R.id.periodLabel);
        holder.buyMoneyText = view.findViewById(R.id.buyMoneyText);
        holder.buyLabel = view.findViewById(R.id.buyLabel);
        holder.lotteryNumberText = view.findViewById(R.id.lotteryNumberText);
        holder.badgeText = view.findViewById(R.id.badgeText);
        view.setTag(holder);
        return view;
    }

    /**
     * Caches the card's child views so that each bind avoids repeated findViewById lookups.
     */
    static class BettingViewHolder {
        CardView container;
        ImageView iconView;
        TextView lotteryNameText;
        TextView lotteryNameLabel;
        TextView periodNoText;
        TextView periodPrefixText;
        TextView playNameText;
        TextView buyMoneyText;
        TextView periodLabel;
        TextView buyLabel;
        TextView lotteryNumberText;
        TextView badgeText;
    }
}
