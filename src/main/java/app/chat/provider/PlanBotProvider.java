/*
 * Renders a chat message whose JSON extra carries bot plan content, and opens the follow-bet
 * dialog when it is tapped. newView caches the two child views in a PlanBotViewHolder set as the
 * view tag, which bindView reads back. bindView picks the icon drawable by DeviceUtils2.isVg and
 * shows the parsed BetMessage's display content. onItemClick parses the same extra again and
 * applies the same login, guest and one-second checks as FollowingSlipsProvider before adding the
 * dialog.
 */
package app.chat.provider;

import com.alpha.book.R;

import app.base.PrefKeys;

import app.util.DeviceUtils2;
import app.util.ToastUtils;

import android.content.Context;
import android.text.Spannable;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;

import com.alpha.common.ui.fragment.chat.FollowBetDialogFragment;
import com.alpha.expansion.iMlib.message.ChatPlanBotMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.BetMessage;
import com.alpha.origin.entity.chat.BettingMessageExtra;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;

import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;

@ProviderTag(messageContent = ChatPlanBotMessage.class)
public class PlanBotProvider extends IContainerItemProvider.MessageProvider<ChatPlanBotMessage> {

    private final Gson gson = new GsonBuilder().create();
    /**
     * Last accepted click time in ms, zero before the first; shared by every row of this provider
     * instance.
     */
    private long lastClickTime;

    @Override
    public void bindView(View v, int position, ChatPlanBotMessage content, UIMessage message) {
        PlanBotViewHolder data = (PlanBotViewHolder) v.getTag();

        // prize_close is shown when isVg is true and prize_open otherwise; it is set before
        // parsing, so the icon is right even if the extra fails to parse.
        if (DeviceUtils2.isVg(v.getContext())) {
            data.iconImage.setImageResource(R.drawable.prize_close);
        } else {
            data.iconImage.setImageResource(R.drawable.prize_open);
        }

        try {
            // Only JsonSyntaxException is caught; on it the content text keeps its earlier value.
            BettingMessageExtra betMessage = gson.fromJson(content.getExtra(), BettingMessageExtra.class);
            if (betMessage != null && betMessage.getData() != null) {
                // Only the inner data payload of the extra's data object is parsed into the
                // BetMessage.
                BetMessage betData = ChatRoomUtil.parseChatInfoExtra(v.getContext(), betMessage.getData().getData());
                data.contentText.setText(betData.getDispContent());
            }
        } catch (com.google.gson.JsonSyntaxException e) {
            e.printStackTrace();
        }
    }

    @Override
    public Spannable getContentSummary(ChatPlanBotMessage chatPlanBotMessage) {
        return null;
    }

    @Override
    public void onItemClick(View v, int position, ChatPlanBotMessage content, UIMessage message) {
        // Login and guest checks run before the debounce, so refused clicks leave lastClickTime
        // unchanged.
        if (TextUtils.isEmpty(PrefKeys.token.load(v.getContext()))) {
            ToastUtils.show(R.string.login_required, v.getContext());
            return;
        }
        if (PrefKeys.guestMode.load(v.getContext())) {
            ToastUtils.show(R.string.guest_restricted, v.getContext());
            return;
        }

        // After a click accepted at 2000 ms, one at 2900 ms is dropped and one at 3001 ms is
        // taken; an empty extra does not reset the timer.
        if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
            if (!TextUtils.isEmpty(content.getExtra())) {
                lastClickTime = System.currentTimeMillis();
                try {
                    BettingMessageExtra betMessage = gson.fromJson(content.getExtra(), BettingMessageExtra.class);
                    if (betMessage != null && betMessage.getData() != null) {
                        // The target id falls back to an empty string when the UI message or its
                        // Message is null.
                        FollowBetDialogFragment dialogFragment = FollowBetDialogFragment
                                .newInstance(ChatRoomUtil.parseChatInfoExtra(v.getContext(), betMessage.getData().getData()),
                                        message != null && message.getMessage() != null ? message.getMessage().getTargetId() : "",
                                        content.getRoomId());
                        // The view's context must be an AppCompatActivity; the dialog is added
                        // under tg_chat_follow_plan_bet with commitAllowingStateLoss, so it can be
                        // added even after state is saved.
                        androidx.fragment.app.FragmentTransaction tx = ((AppCompatActivity) v.getContext()).getSupportFragmentManager().beginTransaction();
                        tx.add(dialogFragment, "tg_chat_follow_plan_bet");
                        tx.commitAllowingStateLoss();
                    }
                } catch (com.google.gson.JsonSyntaxException e) {
                    e.printStackTrace();
                }
            }
        }
    }

    @Override
    public void onItemLongClick(View view, int i, ChatPlanBotMessage chatPlanBotMessage, UIMessage uiMessage) {
    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        View itemView = LayoutInflater.from(context).inflate(R.layout.rc_chat_plan_bot_item, null);

        PlanBotViewHolder holder = new PlanBotViewHolder();
        holder.contentText = itemView.findViewById(R.id.content_text);
        holder.iconImage = itemView.findViewById(R.id.icon_image);
        itemView.setTag(holder);
        return itemView;
    }

    static class PlanBotViewHolder {
        ImageView iconImage;
        TextView contentText;
    }
}
