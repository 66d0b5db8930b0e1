/*
 * Renders red-packet chat messages in the Rong IM conversation list and handles taps on them.
 * newView inflates the item layout and stores a holder in the view's tag. bindView reads that
 * holder to style the bubble by message direction and shows the remark parsed from the message's
 * JSON extra. onItemClick checks login, lock state, connection and a one-second debounce, parses
 * the same extra, and hands it to openRedPacket. openRedPacket queries the packet's status from
 * the server and, on the main thread, opens either a detail activity or a dialog fragment. The
 * Gson instance and the last-click timestamp are instance fields, so every item this provider
 * instance handles shares them.
 */
package app.chat.provider;

import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.RelativeLayout;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.common.ui.activity.chat.EnvelopesDetailActivity;
import com.alpha.common.ui.fragment.chat.RedPacketDialogFragment;
import com.alpha.expansion.iMlib.UserInfoHelper;
import com.alpha.expansion.iMlib.message.RedPacketMessage;
import com.alpha.expansion.util.ChatRoomUtil;
import com.alpha.origin.entity.chat.RedPacketDetail;
import com.alpha.origin.entity.chat.ChatMessageInfo;
import com.alpha.origin.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import app.chat.ChatConfig;
import app.base.BaseObserver;
import app.base.PrefKeys;
import io.reactivex.rxjava3.disposables.Disposable;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import app.balance.request.RedPacketChatRequest;
import app.util.HeaderBuilder;
import app.util.PrefsUtil;
import app.util.CurrencyUtils;
import app.util.DeviceUtils2;
import app.util.ToastUtils;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

/**
 * Registers this provider for RedPacketMessage content, so the IM kit sends those messages here
 * for display and clicks.
 */
@ProviderTag(messageContent = RedPacketMessage.class)
public class RedPacketMessageProvider extends IContainerItemProvider.MessageProvider<RedPacketMessage> {

    /**
     * 上次點選時間
     */
    private long lastClickTime ;
    /**
     * Shared by bindView and onItemClick to turn the message's extra JSON into ChatMessageInfo.
     */
    private final Gson gson = new GsonBuilder().create();


    /**
     * Created once per inflated view in newView and kept in the view's tag. Fields map to layout
     * ids as follows: a is rc_red_packet_msg, b is background, c is tvRpDesc, d is tvRpTitle, and
     * e is tvHbContent.
     */
    static class RedPacketViewHolder {
        RelativeLayout a;

        RelativeLayout b;

        TextView c;
        TextView d;
        TextView e;
    }

    /**
     * Relies on the view having been made by newView, because the holder is read back from its
     * tag.
     */
    @Override
    public void bindView(View view, int i, RedPacketMessage redPacketMessage, UIMessage message) {
        RedPacketViewHolder redPacketViewHolder = (RedPacketViewHolder) view.getTag();
        // Sent messages get the send bubble with 60dp title and description insets; received ones
        // get the receive bubble with 65dp. The cyber drawables are chosen whenever
        // DeviceUtils2.isVg returns true.
        if (message.getMessageDirection() == Message.MessageDirection.SEND) {
            if (DeviceUtils2.isVg(view.getContext())) redPacketViewHolder.b.setBackgroundResource(R.drawable.common_send_bg_cyber);
            else redPacketViewHolder.b.setBackgroundResource(R.drawable.common_send_bg);

            redPacketViewHolder.d.setPadding(ViewAnimator.dpToPxRounded(60.0f, view.getContext()), 0, 0, 0);
            redPacketViewHolder.d.setText(view.getContext().getString(R.string.hbaseSent));

            // These are raw pixel values, not converted from dp, so the on-screen inset depends on
            // screen density.
            redPacketViewHolder.e.setPadding(28, 0, 0, 0);
            // The right inset is 10dp for sent messages and 5dp for received ones.
            redPacketViewHolder.c.setPadding(ViewAnimator.dpToPxRounded(60.0f, view.getContext()), 0, ViewAnimator.dpToPxRounded(10.0f, view.getContext()), 0);

        } else {
            if (DeviceUtils2.isVg(view.getContext())) redPacketViewHolder.b.setBackgroundResource(R.drawable.common_receive_bg_cyber);
            else redPacketViewHolder.b.setBackgroundResource(R.drawable.common_receive_bg);
            redPacketViewHolder.d.setPadding(ViewAnimator.dpToPxRounded(65.0f, view.getContext()), 0, 0, 0);
            redPacketViewHolder.d.setText(view.getContext().getString(R.string.messageReceived));
            redPacketViewHolder.e.setPadding(48, 0, 0, 0);
            redPacketViewHolder.c.setPadding(ViewAnimator.dpToPxRounded(65.0f, view.getContext()), 0, ViewAnimator.dpToPxRounded(5.0f, view.getContext()), 0);
        }

        // An empty extra leaves the description text untouched, so a reused view keeps whatever
        // its previous bind set.
        if (!TextUtils.isEmpty(redPacketMessage.getExtra())) {

            try {
                // Malformed JSON throws JsonSyntaxException, which is caught below; the
                // description then stays as it was.
                ChatMessageInfo chatMessageInfo = gson.fromJson(redPacketMessage.getExtra(), ChatMessageInfo.class);
                if (DeviceUtils2.isVg(view.getContext())) {
                    // Under isVg, the localized remark from ChatRoomUtil.getLocalizedText wins
                    // when remarkI18n is present; otherwise the plain remark is shown.
                    if (chatMessageInfo.getRemarkI18n() != null) {
                        redPacketViewHolder.c.setText(ChatRoomUtil.getLocalizedText(view.getContext(), chatMessageInfo.getRemarkI18n()));
                    } else {
                        redPacketViewHolder.c.setText(chatMessageInfo.getRemark());
                    }
                } else {
                    redPacketViewHolder.c.setText(chatMessageInfo.getRemark());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
        // Set on every bind, whether or not the extra parsed.
        redPacketViewHolder.e.setText(R.string.hb);
    }

    /**
     * Returns null when the message or its content is null, or when the trimmed content is blank
     * per CurrencyUtils.isBlank. Otherwise it wraps the untrimmed content: "  " gives null, and "
     * Hi " gives " Hi ".
     */
    @Override
    public Spannable getContentSummary(RedPacketMessage redPacketMessage) {
        if (redPacketMessage == null || redPacketMessage.getContent() == null || CurrencyUtils.isBlank(redPacketMessage.getContent().trim()))
            return null;
        return new SpannableString(redPacketMessage.getContent());
    }


    /**
     * Rewrites the URL only when all three checks hold: the isDemoBuild resource is true,
     * app_flavor contains "yanli", and the stored isVg preference is true. In that case every
     * "tgtest" is replaced, so "api-tgtest/" becomes "api-tgdemoi18ntest/". The preference is read
     * directly rather than through DeviceUtils2.isVg.
     */
    public String adjustTestUrl(Context context, String url) {
        return context.getResources().getBoolean(R.bool.isDemoBuild)
                && context.getString(R.string.app_flavor).contains("yanli") && PrefsUtil.getPrefs(context).getBoolean("isVg", false)
                ? url.replace("tgtest", "tgdemoi18ntest") : url;
    }

    /**
     * Guards run in order: logged in (non-empty UserStore), account not locked, then IM connected.
     * Each failure shows a toast and stops; the debounce below rejects taps silently.
     */
    @Override
    public void onItemClick(View view, int position, RedPacketMessage redPacketMessage, UIMessage message) {
        if (TextUtils.isEmpty(PrefKeys.UserStore.get(view.getContext()))) {
            ToastUtils.showToast(R.string.hintPleaseLogin, view.getContext());
            return;
        }

        if (PrefKeys.AccountLocked.get(view.getContext())) {
            ToastUtils.showToast(R.string.hintAccountLocked, view.getContext());
            return;
        }

        // These static defaults are written before the connection check, so they are updated even
        // when the tap goes no further.
        ChatConfig.defaultTargetId = message.getSenderUserId();
        ChatConfig.defaultConversationType = message.getConversationType();
        ChatConfig.defaultName = message.getTargetId();
        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {

            // A tap is accepted only if it is the first or comes more than 1000 ms after the last
            // accepted one. For example, after a tap at t=5000, a tap at 5800 is ignored and one
            // at 6001 proceeds. The timestamp is recorded after the empty-extra check, so a tap on
            // a message without an extra does not start the window.
            if (lastClickTime == 0 || System.currentTimeMillis() - lastClickTime > 1000) {
                if (TextUtils.isEmpty(redPacketMessage.getExtra())) return;
                // 紀錄上次點選時間
                lastClickTime = System.currentTimeMillis();

                try {
                    // Empty defaults are passed on when the message carries no user info.
                    String name = "";
                    String userUrl = "";
                    if (message.getUserInfo() != null) {
                        name = message.getUserInfo().getName();
                        // A non-null user info with a null portrait URI leaves the URL empty.
                        if (message.getUserInfo().getPortraitUri() != null) {
                            userUrl = message.getUserInfo().getPortraitUri().toString();
                        }
                    }

                    // Makes the same isVg remark choice as bindView, so the blessing passed on
                    // matches the bubble text.
                    ChatMessageInfo chatMessageInfo = gson.fromJson(redPacketMessage.getExtra(), ChatMessageInfo.class);
                    if (DeviceUtils2.isVg(view.getContext())) {
                        if (chatMessageInfo.getRemarkI18n() != null) {
                            openRedPacket(view.getContext(), chatMessageInfo.getRedpacketChatId(), ChatRoomUtil.getLocalizedText(view.getContext(), chatMessageInfo.getRemarkI18n()), name, userUrl, chatMessageInfo.getRoomId());
                        } else {
                            openRedPacket(view.getContext(), chatMessageInfo.getRedpacketChatId(), chatMessageInfo.getRemark(), name, userUrl, chatMessageInfo.getRoomId());
                        }
                    } else {
                        openRedPacket(view.getContext(), chatMessageInfo.getRedpacketChatId(), chatMessageInfo.getRemark(), name, userUrl, chatMessageInfo.getRoomId());
                    }
                } catch (JsonSyntaxException e) {
                    // A parse failure is only logged, but lastClickTime was already set, so taps
                    // within the next second are still ignored.
                    e.printStackTrace();
                }
            }
        } else {
            // When not connected, the network-error toast is shown and lastClickTime is left
            // unchanged.
            ToastUtils.showToastInfo(R.string.hintNetError, view.getContext());
        }
    }

    /**
     * Long presses on red packets do nothing.
     */
    @Override
    public void onItemLongClick(View view, int i, RedPacketMessage redPacketMessage, UIMessage message) {

    }

    @Override
    public View newView(Context context, ViewGroup viewGroup) {
        // Inflating with a null parent means the root's layout_* attributes are not applied at
        // inflation time.
        View inflate = LayoutInflater.from(context).inflate(R.layout.item_red_packet, null);
        RedPacketViewHolder redPacketViewHolder = new RedPacketViewHolder();
        redPacketViewHolder.a = inflate.findViewById(R.id.rc_red_packet_msg);
        redPacketViewHolder.c = inflate.findViewById(R.id.tvRpDesc);
        redPacketViewHolder.d = inflate.findViewById(R.id.tvRpTitle);
        redPacketViewHolder.e = inflate.findViewById(R.id.tvHbContent);
        redPacketViewHolder.b = inflate.findViewById(R.id.background);
        // Stores the holder that bindView retrieves.
        inflate.setTag(redPacketViewHolder);
        return inflate;
    }


    /**
     * Sends the packet id and room id, using "" when the room id is null or empty. The status
     * query goes out with guest headers on the io scheduler, and the result is handled on the main
     * thread through BaseObserver.
     */
    private void openRedPacket(Context context, String redpacketId, String remark, String name, String url, String roomId) {
        RedPacketChatRequest redPacketChatRequest = new RedPacketChatRequest();
        redPacketChatRequest.setRedpacketChatId(redpacketId);

        if (!TextUtils.isEmpty(roomId)) {
            redPacketChatRequest.setRoomId(roomId);
        } else {
            redPacketChatRequest.setRoomId("");
        }

        // The base URL is passed through adjustTestUrl first, so demo builds can use the rewritten
        // host.
        String address = adjustTestUrl(context, context.getString(R.string.base_url));
        ApiClient.getInstance().getService().queryRedpacketStatus(address, HeaderBuilder.buildHeadersGuest(context), redPacketChatRequest)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedPacketDetail>(context) {
                    @Override
                    public void onSuccess(RedPacketDetail data) {
                        // A null body ends the call with no UI and no toast.
                        if (data != null) {
                            // A status of "02" opens the detail activity. Any other value,
                            // including null, opens the dialog, since "02".equals is null-safe.
                            if ("02".equals(data.getRedpacketStatus())) {
                                // 狀態 02：進入紅包詳情頁
                                Bundle bundle = new Bundle();
                                bundle.putString("id", redpacketId);
                                // When the packet is the user's own, the current user's name and
                                // portrait replace the sender's.
                                bundle.putString("name", data.isSelf() ? UserInfoHelper.getCurrentUserName() : name);
                                bundle.putString("url", data.isSelf() ? UserInfoHelper.getCurrentUserPortraitUri() : url);
                                bundle.putBoolean("type", data.isSelf());
                                Intent intent = new Intent(context, EnvelopesDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                // The bottom slide transition is applied only when the context is
                                // an Activity.
                                if (context instanceof Activity) {
                                    ((Activity) context).overridePendingTransition(R.anim.anim_bottom_in, R.anim.anim_bottom_exit);
                                }
                            } else {
                                // The dialog gets the full detail parcel, the current user id, the
                                // packet id and the remark. Unlike the detail bundle, its "id" key
                                // here holds the room id.
                                RedPacketDialogFragment redPacketDialogFragment = new RedPacketDialogFragment();
                                Bundle bundle = new Bundle();
                                bundle.putParcelable("rpInfoModel", data);
                                bundle.putString("userId", UserInfoHelper.getCurrentUserId());
                                bundle.putString("envelopeId", redpacketId);
                                bundle.putString("blessing", remark);
                                bundle.putString("name", data.isSelf() ? UserInfoHelper.getCurrentUserName() : name);
                                bundle.putString("url", data.isSelf() ? UserInfoHelper.getCurrentUserPortraitUri() : url);
                                bundle.putString("id", roomId);
                                redPacketDialogFragment.setArguments(bundle);

                                // Requires the context to be an AppCompatActivity; otherwise the
                                // cast throws ClassCastException. commitAllowingStateLoss lets the
                                // add go through after state is saved instead of throwing
                                // IllegalStateException, but the dialog may then be missing when
                                // the activity is restored.
                                FragmentTransaction beginTransaction = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                beginTransaction.add(redPacketDialogFragment, "tg_open_rp");
                                beginTransaction.commitAllowingStateLoss();
                            }
                        }
                    }

                    @Override
                    public void onFinish() {
                    }

                    @Override
                    public void onErrorMessage(String e) {
                        // A null or empty error message falls back to the generic network-error
                        // string.
                        if (TextUtils.isEmpty(e)) {
                            ToastUtils.showToast(R.string.hintNetError, context);
                        } else {
                            ToastUtils.showToast(e, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable e) {
                    }
                });

    }
}
