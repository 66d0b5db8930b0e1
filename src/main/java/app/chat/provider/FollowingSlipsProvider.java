/*
 * Renders a chat message that carries a bet slip, and opens a follow-bet dialog when it is tapped.
 * newView inflates the row and caches its child views in a FollowingSlipsViewHolder set as the
 * view tag, which bindView reads back. bindView and onItemClick both decode the JSON extra with
 * the shared Gson instance and pass its inner data payload through ChatRoomUtil.parseChatInfoExtra
 * to get a BetMessage. buildSummary turns that bet's amounts into one colored span.
 */
package app.chat.provider;

import app.helper.ImageLoader;
import app.helper.SpanUtils;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import app.base.PrefKeys;
import app.model.EnvelopeStyle;

import app.util.DeviceUtils2;
import app.util.MoneyFormatter;
import app.util.ToastUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.SpannableStringBuilder;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.recyclerview.widget.RecyclerView;

import com.alpha.common.ui.fragment.chat.FollowBetDialogFragment;
import com.alpha.expansion.iMlib.message.ChatFollowingSlipsMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.BettingMessageExtra;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.model.Message;

import java.util.ArrayList;
import java.util.Locale;

@ProviderTag(messageContent = ChatFollowingSlipsMessage.class)
public class FollowingSlipsProvider extends IContainerItemProvider.MessageProvider<ChatFollowingSlipsMessage> {

    /**
     * One Gson instance is reused for every bind and click instead of building one per message.
     */
    private final Gson gson = new GsonBuilder().create();
    /**
     * Time in ms of the last accepted click, zero until the first one; it belongs to the provider
     * instance, so the one-second guard covers all rows it handles, not each row separately.
     */
    private long lastClickTime;

    /**
     * Builds five segments in order: bet-amount label, bet amount, prize label with the currency
     * unit filled in, prize amount, then the currency unit again. prizeMoney is parsed from a
     * string here, so a null or non-numeric value throws inside the try and ends in an empty span.
     */
    private SpannableStringBuilder buildSummary(Context context, double buyMoney, String prizeMoney) {
        String[] list;
        int[] colorId;
        // When DeviceUtils2.isVg is true, both amounts are divided by the stored exchange rate
        // before formatting; otherwise they are formatted as given.
        if (DeviceUtils2.isVg(context)) {
            try {
                // Example: buyMoney 100, prizeMoney "250" and a stored rate of 5 give
                // MoneyFormatter.format(20.0) and MoneyFormatter.format(50.0).
                list = new String[]{
                        context.getString(R.string.follow_bet_amount),
                        MoneyFormatter.format(buyMoney / PrefKeys.exchangeRate.load(context)),
                        String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.follow_prize_format), PrefKeys.currencyUnit.load(context)),
                        MoneyFormatter.format(Double.parseDouble(prizeMoney) / PrefKeys.exchangeRate.load(context)),
                        PrefKeys.currencyUnit.load(context)
                };

                // Read in parallel with list, so both arrays must keep the same length; a mismatch
                // throws inside the try and yields an empty span.
                colorId = new int[]{
                        R.color.text_default,
                        R.color.text_amount,
                        R.color.text_default,
                        R.color.text_amount,
                        R.color.text_default
                };

                // Pairs each text with its color in an EnvelopeStyle, keeping segment order for
                // SpanUtils.buildSpannable.
                ArrayList<EnvelopeStyle> datas = new ArrayList<>();
                for (int i = 0; i < list.length; i++) {
                    EnvelopeStyle item = new EnvelopeStyle();
                    item.setStr(list[i]);
                    item.setTextColorId(colorId[i]);
                    datas.add(item);
                }

                return SpanUtils.buildSpannable(datas, context);
            } catch (Exception e) {
                e.fillInStackTrace();
                // Any exception in this branch, such as a failed parse of prizeMoney, returns an
                // empty span instead of reaching bindView.
                return SpanUtils.buildSpannable(new ArrayList<>(), context);
            }
        } else {
            // Parse errors here also yield an empty span instead of throwing.
            try {
            // Same five segments with the raw amounts, so buyMoney 100 is formatted as
            // MoneyFormatter.format(100.0).
            list = new String[]{
                    context.getString(R.string.follow_bet_amount),
                    MoneyFormatter.format(buyMoney),
                    String.format(Locale.SIMPLIFIED_CHINESE, context.getString(R.string.follow_prize_format), PrefKeys.currencyUnit.load(context)),
                    MoneyFormatter.format(Double.parseDouble(prizeMoney)),
                    PrefKeys.currencyUnit.load(context)
            };

            colorId = new int[]{
                    R.color.text_default,
                    R.color.text_amount,
                    R.color.text_default,
                    R.color.text_amount,
                    R.color.text_default
            };

            ArrayList<EnvelopeStyle> datas = new ArrayList<>();
            for (int i = 0; i < list.length; i++) {
                EnvelopeStyle item = new EnvelopeStyle();
                item.setStr(list[i]);
                item.setTextColorId(colorId[i]);
                datas.add(item);
            }

            return SpanUtils.buildSpannable(datas, context);
            } catch (Exception e) {
                e.fillInStackTrace();
                return SpanUtils.buildSpannable(new ArrayList<>(), context);
            }
        }

    }

    @Override
    public void bindView(View v, int position, ChatFollowingSlipsMessage content, UIMessage message) {
        FollowingSlipsViewHolder data = (FollowingSlipsViewHolder) v.getTag();

        FrameLayout.LayoutParams layouParam = (FrameLayout.LayoutParams) data.root.getLayoutParams();
        // Sent messages get a 43dp left margin and received ones a 43dp right margin, leaving
        // space on the side away from the sender; top is 2dp and the other side and bottom 4dp.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            layouParam.setMargins(ViewAnimator.dpToPxRounded(43f, v.getContext()), ViewAnimator.dpToPxRounded(2f, v.getContext()),
                    ViewAnimator.dpToPxRounded(4f, v.getContext()), ViewAnimator.dpToPxRounded(4f, v.getContext()));
        } else {
            layouParam.setMargins(ViewAnimator.dpToPxRounded(4f, v.getContext()), ViewAnimator.dpToPxRounded(2f, v.getContext()),
                    ViewAnimator.dpToPxRounded(43f, v.getContext()), ViewAnimator.dpToPxRounded(4f, v.getContext()));
        }

        try {
            // Only JsonSyntaxException is caught below; on it the trace is printed and the views
            // keep what they already showed.
            BettingMessageExtra betMessage = gson.fromJson(content.getExtra(), BettingMessageExtra.class);
            if (betMessage != null && betMessage.getData() != null) {
                BetMessage betData = ChatRoomUtil.parseChatInfoExtra(v.getContext(), betMessage.getData().getData());
                // The icon view is shown and loaded only for a non-empty icon string, otherwise
                // hidden with animation.
                if (!TextUtils.isEmpty(betData.getLotteryIcon())) {
                    ViewAnimator.setVisibleOrGoneAnimate(data.icon, true);
                    ImageLoader.loadImageNoPlaceholder(data.icon, betData.getLotteryIcon(), v.getContext());
                } else {
                    ViewAnimator.setVisibleOrGoneAnimate(data.icon, false);
                }
                data.nameText.setText(betData.getLotteryName());
                data.playText.setText(betData.getPlayName());
                // A null or empty period number leaves periodText unchanged.
                if (!TextUtils.isEmpty(betData.getPeriodNo())) {
                    // Numbers longer than 8 characters show only what follows the first 8, so
                    // "12345678901" is shown as "901"; shorter ones are shown whole.
                    if (betData.getPeriodNo().length() > 8) {
                        // In the isVg case period_prefix goes before the number; otherwise
                        // period_suffix goes after it.
                        if (DeviceUtils2.isVg(v.getContext())) {
                            data.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", v.getContext().getString(R.string.period_prefix),
                                    betData.getPeriodNo().substring(8)));
                        } else {
                            data.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betData.getPeriodNo().substring(8),
                                    v.getContext().getString(R.string.period_suffix)));
                        }
                    } else {
                        if (DeviceUtils2.isVg(v.getContext())) {
                            data.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", v.getContext().getString(R.string.period_prefix),
                                    betData.getPeriodNo()));
                        } else {
                            data.periodText.setText(String.format(Locale.SIMPLIFIED_CHINESE, "%s%s", betData.getPeriodNo(),
                                    v.getContext().getString(R.string.period_suffix)));
                        }
                    }
                }

                data.summaryText.setText(buildSummary(v.getContext(), betData.getBuyMoney(), betData.getPrizeMoney()));
                data.numberText.setText(betData.getLotteryNumber());
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
        }

    }

    @Override
    public Spannable getContentSummary(ChatFollowingSlipsMessage data) {
        return null;
    }

    @Override
    public void onItemClick(View v, int position, ChatFollowingSlipsMessage content, UIMessage message) {
        // A missing token or guest mode stops the click with a toast before the debounce, so a
        // refused click leaves lastClickTime unchanged.
        if (TextUtils.isEmpty(PrefKeys.token.load(v.getContext()))) {
            ToastUtils.show(R.string.login_required, v.getContext());
            return;
        }
        if (PrefKeys.guestMode.load(v.getContext())) {
            ToastUtils.show(R.string.guest_restricted, v.getContext());
            return;
        }

        // A click is taken only if none was taken yet or more than 1000 ms have passed: after one
        // accepted at 5000 ms, a click at 5800 ms is ignored and one at 6100 ms goes through.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            if (!TextUtils.isEmpty(content.getExtra())) {
                // Set only for messages with a non-empty extra, so tapping an empty one never
                // starts the one-second wait.
                lastClickTime = System.currentTimeMillis();
                try {
                    BettingMessageExtra betMessage = gson.fromJson(content.getExtra(), BettingMessageExtra.class);
                    if (betMessage != null && betMessage.getData() != null) {
                        // The dialog gets the parsed bet, the conversation target id (an empty
                        // string when the UI message or its Message is null) and the room id.
                        FollowBetDialogFragment dialogFragment = FollowBetDialogFragment
                                .newInstance(ChatRoomUtil.parseChatInfoExtra(v.getContext(), betMessage.getData().getData()),
                                        message != null && message.getMessage() != null ? message.getMessage().getTargetId() : "",
                                        content.getRoomId());
                        // The view's context must itself be an AppCompatActivity; any other
                        // context throws ClassCastException.
                        androidx.fragment.app.FragmentTransaction tx = ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
                        tx.add(dialogFragment, "tg_chat_follow_bet");
                        // commitAllowingStateLoss lets the dialog be added even after the activity
                        // saved its state, at the cost that the transaction can be lost if that
                        // state is restored.
                        tx.commitAllowingStateLoss();
                    }
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int i, ChatFollowingSlipsMessage chatFollowingSlipsMessage, UIMessage uiMessage) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.rc_chat_following_slips_item, null);

        FollowingSlipsViewHolder holder = new FollowingSlipsViewHolder();
        holder.root = itemView.findViewById(R.id.root);
        holder.icon = itemView.findViewById(R.id.icon);
        holder.nameText = itemView.findViewById(R.id.name_text);
        holder.periodText = itemView.findViewById(R.id.period_text);
        holder.playText = itemView.findViewById(R.id.play_text);
        holder.list = itemView.findViewById(R.id.list);
        holder.numberText = itemView.findViewById(R.id.number_text);
        holder.summaryText = itemView.findViewById(R.id.summary_text);
        itemView.setTag(holder);
        return itemView;
    }

    /**
     * Caches the row's child views so bindView skips findViewById on each bind.
     */
    static class FollowingSlipsViewHolder {
        ConstraintLayout root;
        ImageView icon;
        TextView nameText;
        TextView periodText;
        TextView playText;
        RecyclerView list;
        TextView numberText;
        TextView summaryText;
    }
}
