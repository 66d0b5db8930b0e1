/*
 * Renders envelope chat messages and handles taps on them. newView inflates the bubble and stores
 * a ViewHolder as the view's tag. bindView reads that tag, parses the message extra into
 * RedEnvelopeInfo, lays the bubble out by direction, sender and game type, and then lets
 * updateStatusView tint it by status code. onItemClick checks login, a ban flag, the connection
 * and a one-second debounce. It then either opens the detail screen directly or asks the server
 * for the current status through openEnvelope, which shows a dialog or the detail screen and posts
 * MessageStatus events carrying the same status codes the bubble reads.
 */
package app.chat.provider;

import app.redenvelope.NiuniuEnvelopeDialogFragment;
import app.redenvelope.RedEnvelopeResultDialog;

import app.base.BaseObserver;
import app.base.PrefKeys;
import app.helper.ViewAnimator;

import com.alpha.book.R;

import android.annotation.SuppressLint;
import android.content.Context;
import android.content.Intent;
import android.graphics.ColorMatrix;
import android.graphics.ColorMatrixColorFilter;
import android.os.Bundle;
import android.text.Spannable;
import android.text.SpannableString;
import android.text.TextUtils;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.appcompat.app.AppCompatActivity;
import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.fragment.app.FragmentTransaction;

import com.alpha.common.ui.activity.redEnvelope.EnvelopeWarDetailActivity;
import com.alpha.expansion.iMlib.message.EnvelopeNiuniuMessage;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeInfo;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeStatus;
import com.alpha.origin.network.ApiClient;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonSyntaxException;

import io.rong.imkit.RongIM;
import io.rong.imkit.model.ProviderTag;
import io.rong.imkit.model.UIMessage;
import io.rong.imkit.widget.provider.IContainerItemProvider;
import io.rong.imlib.RongIMClient;
import io.rong.imlib.model.Message;

import java.util.Locale;

import app.balance.request.RedEnvelopeRequest;

import app.util.HeaderBuilder;
import app.util.MoneyFormatter;
import app.util.PrefsUtil;
import app.util.ToastUtils;
import app.model.MessageStatus;
import io.reactivex.rxjava3.schedulers.Schedulers;
import io.reactivex.rxjava3.android.schedulers.AndroidSchedulers;
import org.greenrobot.eventbus.EventBus;
import io.reactivex.rxjava3.disposables.Disposable;

@ProviderTag(messageContent = EnvelopeNiuniuMessage.class)
public class RedEnvelopeMessageProvider extends IContainerItemProvider.MessageProvider<EnvelopeNiuniuMessage> {
    /**
     * Time of the last accepted click in milliseconds, zero until the first one. It is shared by
     * every bubble this provider handles, so a tap on one envelope also blocks taps on other
     * envelopes for a second.
     */
    private long lastClickTime;
    private final Gson gson = new GsonBuilder().create();

    /**
     * Cached child views of one inflated bubble, filled in newView and read back in bindView
     * through the view tag.
     */
    static class ViewHolder {
        View container;

        ConstraintLayout contentLayout;
        ImageView typeIcon;
        ImageView leftIcon;
        ImageView rightIcon;
        TextView thunderNumber;
        TextView leftMoney;
        TextView leftQuantity;
        TextView rightMoney;
        TextView rightQuantity;
        View divider;
        TextView statusText;
    }



    /**
     * Statuses 02, 03 and 00 each switch both coin icons to the gray drawable, set their own
     * status string and lower opacity to 0.35. Any other value, null included, shows the normal
     * coins and the open string at full opacity.
     */
    private void updateStatusView(ImageView top, ImageView left, ImageView rig, TextView statusText, String status) {
        boolean isGray = false;
        float alpha = 1.0f;
        if ("02".equals(status)) {
            left.setImageResource(R.drawable.envelope_coin_gray);
            rig.setImageResource(R.drawable.envelope_coin_gray);
            statusText.setText(R.string.envelopeStatusReceived);
            isGray = true;
            alpha = 0.35f;
        } else if ("03".equals(status)) {
            left.setImageResource(R.drawable.envelope_coin_gray);
            rig.setImageResource(R.drawable.envelope_coin_gray);
            statusText.setText(R.string.envelopeStatusExpired);
            isGray = true;
            alpha = 0.35f;
        } else if ("00".equals(status)) {
            left.setImageResource(R.drawable.envelope_coin_gray);
            rig.setImageResource(R.drawable.envelope_coin_gray);
            statusText.setText(R.string.envelopeStatusEmpty);
            isGray = true;
            alpha = 0.35f;
        } else {
            left.setImageResource(R.drawable.envelope_coin);
            rig.setImageResource(R.drawable.envelope_coin);
            statusText.setText(R.string.envelopeStatusOpen);
        }

        // A 4x5 ColorMatrix that copies red, green and blue and scales only alpha, so with alpha 1
        // it leaves the image unchanged; the type icon always gets this filter.
        float[] mat = new float[]{
                1f, 0f, 0f, 0f, 0f,
                0f, 1f, 0f, 0f, 0f,
                0f, 0f, 1f, 0f, 0f,
                0f, 0f, 0f, alpha, 0f
        };
        ColorMatrixColorFilter filter = new ColorMatrixColorFilter(new ColorMatrix(mat));
        top.setColorFilter(filter);
        if (isGray) {
            // Gray states give the coins a lighter variant. Indices 9 and 14 are the green and
            // blue offsets, so a pixel with green 100 and blue 50 becomes 180 and 130 while red
            // stays the same. Index 18, the alpha scale, becomes 0.35 + 0.15 = 0.5. Cloning keeps
            // the type icon's matrix untouched.
            float[] light = mat.clone();
            light[9] = light[14] = 80f;
            light[18] = alpha + 0.15f;
            filter = new ColorMatrixColorFilter(new ColorMatrix(light));
        }
        // In the open state the coins get the plain matrix, which clears any gray tint left from
        // an earlier binding of the same view.
        left.setColorFilter(filter);
        rig.setColorFilter(filter);
    }

    /**
     * An empty or unparseable extra leaves the views untouched. Messages sent by this user sit on
     * the right, with amount and count on the right side. Received envelopes flagged
     * isUserSendRedPacket use the own background with the same right-side text. Other received
     * envelopes fill the left side and take their background from the game type.
     */
    @Override
    public void bindView(View v, int position, EnvelopeNiuniuMessage content, UIMessage message) {
        ViewHolder holder = (ViewHolder) v.getTag();
        if (!TextUtils.isEmpty(content.getExtra())) {
            try {
                RedEnvelopeInfo info = gson.fromJson(content.getExtra(), RedEnvelopeInfo.class);
                if (info != null) {
                    if (message.getMessageDirection() == Message.MessageDirection.SEND) {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.container.getLayoutParams();
                        // These margins are raw pixel values, while the right icon's end margin is
                        // converted from dp.
                        params.setMargins(0, 0, 26, 0);
                        params = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
                        params.setMargins(0, 0, 31, 0);
                        holder.typeIcon.setImageResource(R.drawable.envelope_bg_sent);
                        ViewAnimator.setVisibleOrInvisible(holder.leftIcon, false);
                        ViewAnimator.setVisibleOrInvisible(holder.rightIcon, true);
                        params = (ConstraintLayout.LayoutParams) holder.rightIcon.getLayoutParams();
                        params.setMargins(0, 0, ViewAnimator.dpToPxRounded(12, v.getContext()), 0);
                        holder.leftMoney.setText("");
                        holder.leftQuantity.setText("");
                        // Amount and count use fixed format strings under the simplified Chinese
                        // locale, so number formatting does not follow the device locale.
                        holder.rightMoney.setText(String.format(Locale.SIMPLIFIED_CHINESE, v.getContext().getString(R.string.envelopeMoneyFormat), MoneyFormatter.format(info.getMoney())));
                        holder.rightQuantity.setText(String.format(Locale.SIMPLIFIED_CHINESE, v.getContext().getString(R.string.envelopeQuantityFormat), info.getQuantity()));
                        holder.thunderNumber.setText("");
                    } else {
                        ConstraintLayout.LayoutParams params = (ConstraintLayout.LayoutParams) holder.container.getLayoutParams();
                        params.setMargins(26, 0, 0, 0);
                        params = (ConstraintLayout.LayoutParams) holder.divider.getLayoutParams();
                        params.setMargins(31, 0, 0, 0);

                        if (info.isUserSendRedPacket()) {
                            holder.typeIcon.setImageResource(R.drawable.envelope_bg_own);
                            ViewAnimator.setVisibleOrInvisible(holder.leftIcon, false);
                            ViewAnimator.setVisibleOrInvisible(holder.rightIcon, true);
                            params = (ConstraintLayout.LayoutParams) holder.rightIcon.getLayoutParams();
                            params.setMargins(0, 0, ViewAnimator.dpToPxRounded(2, v.getContext()), 0);
                            holder.leftMoney.setText("");
                            holder.leftQuantity.setText("");
                            holder.rightMoney.setText(String.format(Locale.SIMPLIFIED_CHINESE, v.getContext().getString(R.string.envelopeMoneyFormat), MoneyFormatter.format(info.getMoney())));
                            holder.rightQuantity.setText(String.format(Locale.SIMPLIFIED_CHINESE, v.getContext().getString(R.string.envelopeQuantityFormat), info.getQuantity()));
                            holder.thunderNumber.setText("");
                        } else {

                            ViewAnimator.setVisibleOrInvisible(holder.leftIcon, true);
                            ViewAnimator.setVisibleOrGone(holder.rightIcon, false);
                            holder.leftMoney.setText(String.format(Locale.SIMPLIFIED_CHINESE, v.getContext().getString(R.string.envelopeMoneyFormat), MoneyFormatter.format(info.getMoney())));
                            holder.leftQuantity.setText(String.format(Locale.SIMPLIFIED_CHINESE, v.getContext().getString(R.string.envelopeQuantityFormat), info.getQuantity()));
                            holder.rightMoney.setText("");
                            holder.rightQuantity.setText("");
                            // Game type 01 clears the thunder number and 02 shows the number from
                            // the extra; any other type sets neither the background nor the
                            // thunder text.
                            if ("01".equals(info.getHbGameType())) {
                                holder.typeIcon.setImageResource(R.drawable.envelope_bg_niuniu);
                                holder.thunderNumber.setText("");
                            } else if ("02".equals(info.getHbGameType())) {
                                holder.typeIcon.setImageResource(R.drawable.envelope_bg_thunder);
                                holder.thunderNumber.setText(info.getThunderNumber());
                            }
                        }
                    }
                    // Runs for every parsed extra, whichever layout branch was taken.
                    updateStatusView(holder.typeIcon, holder.leftIcon, holder.rightIcon, holder.statusText, info.getStatus());
                }
            } catch (JsonSyntaxException e) {
                e.printStackTrace();
            }
        }
    }

    @Override
    public Spannable getContentSummary(EnvelopeNiuniuMessage content) {
        // Every message of this type gets the same empty summary.
        return new SpannableString("");
    }

    /**
     * Changes the URL only when the demo switch resource is on, the flavor name contains a fixed
     * marker, and the stored isVg preference is true; otherwise the URL is returned unchanged.
     * Example: a base URL containing tgtest has every occurrence replaced with tgdemoi18ntest.
     */
    public String rewriteUrlForDemo(Context context, String apiUrl) {
        if (context.getResources().getBoolean(R.bool.demoSwitch) &&
                context.getString(R.string.app_flavor).contains("sampleco")) {
            boolean isV2Account = PrefsUtil.getPreferences(context).getBoolean("isVg", false);
            if (isV2Account) {
                return apiUrl.replace("tgtest", "tgdemoi18ntest");
            }
        }
        return apiUrl;
    }

    /**
     * Fetches the envelope's current status by its main id, subscribing on the IO scheduler and
     * delivering results on the main thread, where the callbacks start activities and add
     * fragments. The context must be an AppCompatActivity, because the dialog branches cast it to
     * reach the fragment manager.
     */
    private void openEnvelope(Context context, final View v, RedEnvelopeInfo info, String messageUid) {
        RedEnvelopeRequest request = new RedEnvelopeRequest();
        request.setMainId(info.getMainId());
        ApiClient.getInstance()
                .getService()
                .getHbStatus(rewriteUrlForDemo(context, context.getString(R.string.base_url)), HeaderBuilder.build(context), request)
                .subscribeOn(Schedulers.io())
                .observeOn(AndroidSchedulers.mainThread())
                .subscribe(new BaseObserver<RedEnvelopeStatus>(context) {
                    @Override
                    public void onSuccess(RedEnvelopeStatus status) {
                        if (status != null) {
                            // A get status of 1 goes straight to the detail screen with the id and
                            // game type. Unless the bubble already shows 02, it also posts a
                            // MessageStatus with 02 for this message UID. No dialog is shown in
                            // this case.
                            if ("1".equals(status.getGetStatus())) {//已抢过去到领取详情
                                Bundle bundle = new Bundle();
                                bundle.putString("id", info.getMainId());
                                bundle.putString("type", info.getHbGameType());
                                Intent intent = new Intent(v.getContext(), EnvelopeWarDetailActivity.class);
                                intent.putExtras(bundle);
                                context.startActivity(intent);
                                if (!"02".equals(info.getStatus())) {
                                    EventBus.getDefault().post(new MessageStatus(messageUid, "02"));
                                }
                                return;
                            }

                            // Otherwise the dialog depends on the game type. Each dialog receives
                            // the envelope info, both server status fields and the message UID.
                            // Both share one fragment tag and use commitAllowingStateLoss, which
                            // does not throw after the activity state has been saved. Other game
                            // types show no dialog.
                            if ("01".equals(info.getHbGameType())) {
                                RedEnvelopeResultDialog dialog = RedEnvelopeResultDialog.newRedEnvelopeResultDialog(info, status.getStatus(), status.getGetStatus(), messageUid);
                                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                ft.add(dialog, "tg_open_niu_envelope");
                                ft.commitAllowingStateLoss();
                            } else if ("02".equals(info.getHbGameType())) {
                                NiuniuEnvelopeDialogFragment dialog = NiuniuEnvelopeDialogFragment.newInstance(info, status.getStatus(), status.getGetStatus(), messageUid);
                                FragmentTransaction ft = ((AppCompatActivity) context).getSupportFragmentManager().beginTransaction();
                                ft.add(dialog, "tg_open_niu_envelope");
                                ft.commitAllowingStateLoss();
                            }

                            // Independently of the dialog, a server status of 0 posts 00 for this
                            // message unless the bubble already carries it; 00 is one of the codes
                            // updateStatusView grays.
                            if ("0".equals(status.getStatus()) && !"00".equals(info.getStatus())) {//领完了
                                EventBus.getDefault().post(new MessageStatus(messageUid, "00"));
                            }
                        }
                    }

                    @Override
                    public void onFinish() {

                    }

                    @Override
                    public void onErrorMessage(String msg) {
                        // An empty error message falls back to the generic network error string.
                        if (TextUtils.isEmpty(msg)) {
                            ToastUtils.show(R.string.network_error, context);
                        } else {
                            ToastUtils.showMessage(msg, context);
                        }
                    }

                    @Override
                    public void onSubscribed(Disposable error) {

                    }

                });
    }

    /**
     * Checks run in order, each stopping the click: a missing login token shows a toast, then the
     * ban flag shows a toast, then the connection check, then the debounce.
     */
    @Override
    public void onItemClick(View v, int position, EnvelopeNiuniuMessage content, UIMessage message) {
        if (TextUtils.isEmpty(PrefKeys.loginToken.get(v.getContext()))) {
            ToastUtils.show(R.string.login_required, v.getContext());
            return;
        }

        if (PrefKeys.envelopeBanned.get(v.getContext())) {

            ToastUtils.show(R.string.envelopeForbidden, v.getContext());
            return;
        }

        if (RongIM.getInstance().getCurrentConnectionStatus().equals(RongIMClient.ConnectionStatusListener.ConnectionStatus.CONNECTED)) {
            // A click within 1000 ms of the last accepted one is dropped. Example: after a click
            // accepted at 5000, a click at 5800 (difference 800) is ignored, while one at 6100
            // (difference 1100) goes on. lastClickTime is updated only when the extra is
            // non-empty.
            if (lastClickTime != 0 && (System.currentTimeMillis() - lastClickTime) <= 1000) {
                return;
            }

            if (!TextUtils.isEmpty(content.getExtra())) {
                lastClickTime = System.currentTimeMillis();
                try {
                    RedEnvelopeInfo redEnvelopeInfo = gson.fromJson(content.getExtra(), RedEnvelopeInfo.class);
                    // A local status of 02 opens the detail screen without a server call; every
                    // other status, null included, goes through openEnvelope, which asks the
                    // server first.
                    if ("02".equals(redEnvelopeInfo.getStatus())) {
                        Bundle bundle = new Bundle();
                        bundle.putString("id", redEnvelopeInfo.getMainId());
                        bundle.putString("type", redEnvelopeInfo.getHbGameType());
                        Intent intent = new Intent(v.getContext(), EnvelopeWarDetailActivity.class);
                        intent.putExtras(bundle);
                        v.getContext().startActivity(intent);
                    } else {
                        openEnvelope(v.getContext(), v, redEnvelopeInfo, message.getUId());
                    }
                } catch (JsonSyntaxException e) {
                    e.printStackTrace();
                }

            }
        } else {
            // Any state other than connected shows a network error notice, and the debounce is not
            // reached.
            ToastUtils.showNotice(R.string.network_error, v.getContext());
        }
    }

    @Override
    public void onItemLongClick(View v, int position, EnvelopeNiuniuMessage content, UIMessage message) {

    }

    @SuppressLint("InflateParams")
    @Override
    public View newView(Context context, ViewGroup group) {
        // Inflated without a parent, so the root layout parameters from the XML are not applied
        // here; the matching lint warning is suppressed on the method.
        View v = LayoutInflater.from(context).inflate(R.layout.item_envelope_niuniu_message, null);

        ViewHolder holder = new ViewHolder();
        holder.container = v.findViewById(R.id.envelopeContainer);
        holder.contentLayout = v.findViewById(R.id.envelopeContentLayout);
        holder.typeIcon = v.findViewById(R.id.envelopeTypeIcon);
        holder.leftIcon = v.findViewById(R.id.envelopeLeftIcon);
        holder.rightIcon = v.findViewById(R.id.envelopeRightIcon);
        holder.thunderNumber = v.findViewById(R.id.envelopeThunderNumber);
        holder.leftMoney = v.findViewById(R.id.envelopeLeftMoney);
        holder.leftQuantity = v.findViewById(R.id.envelopeLeftQuantity);
        holder.rightMoney = v.findViewById(R.id.envelopeRightMoney);
        holder.rightQuantity = v.findViewById(R.id.envelopeRightQuantity);
        holder.divider = v.findViewById(R.id.envelopeDivider);
        holder.statusText = v.findViewById(R.id.envelopeStatusText);
        // bindView casts this tag back to ViewHolder, so every view it binds must come from this
        // method.
        v.setTag(holder);

        return v;
    }
}
