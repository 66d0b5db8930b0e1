/*
 * Presenter that turns screen input into backend requests and turns the replies into view
 * callbacks. loadConfig caches the red packet limits, and checkBeforeSend then reads them to
 * choose between the password dialog and the set-password tip. The two send methods build their
 * request objects and report the new envelope's id. Every call goes through ToastObserver with a
 * shared CompositeDisposable, with the base URL passed through toDemoUrl and with zone headers.
 */
package app.presenter;

import android.content.Context;
import android.os.Bundle;

import com.alpha.book.R;
import com.alpha.origin.entity.chat.RedPacketConfig;
import com.alpha.origin.entity.chat.RedPacketSendResult;
import com.alpha.origin.entity.redEnvelope.RedEnvelopeSendResult;
import com.alpha.origin.network.ApiClient;

import app.balance.request.RedPacketRequest;
import app.balance.request.ThunderRedPacketRequest;
import app.base.DemoUrlHelper;
import app.base.PrefKeys;
import app.base.ToastObserver;
import app.util.HeaderBuilder;
import app.util.PasswordEncoder;
import io.reactivex.rxjava3.disposables.CompositeDisposable;

/**
 * Sends red envelopes: chat red packets (user/sendRedpacket, with the fund password) and game-room
 * envelopes (hbgame/sendRedpacket).
 */
public class SendEnvelopePresenter extends DemoUrlHelper implements ISendEnvelopePresenter {
    private final Context context;
    /**
     * Nulled in onDestroy; the response callbacks test it so that late replies do not reach a
     * finished screen.
     */
    private ISendEnvelopeView view;
    private final CompositeDisposable disposables = new CompositeDisposable();
    /**
     * Null until loadConfig succeeds; checkBeforeSend falls back on the stored flag until then.
     */
    private RedPacketConfig config;

    public SendEnvelopePresenter(Context context, ISendEnvelopeView view) {
        this.context = context;
        this.view = view;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
    }

    @Override
    public void loadConfig() {
        new ToastObserver<RedPacketConfig>(context, disposables) {
            @Override
            public void onSuccess(RedPacketConfig result) {
                // A null result leaves the previous config and the view untouched.
                if (result != null && view != null) {
                    config = result;
                    view.onRedPacketConfigLoaded(result);
                }
            }
        }.send(ApiClient.getInstance().getService()
                .queryRedpacketChatConfig(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context)));
    }

    @Override
    public void checkBeforeSend(String money) {
        // Example: before the config loads, a stored hasFundPassword of true still opens the
        // password dialog.
        boolean passwordSet = config != null ? config.isPasswordSet() : PrefKeys.hasFundPassword.load(context);
        if (passwordSet) {
            view.showPasswordDialog();
        } else {
            view.showInsufficientTip();
        }
    }

    @Override
    public void sendNormalEnvelope(String money, int count, String message, String password) {
        RedPacketRequest request = new RedPacketRequest();
        request.setTotalMoney(money);
        request.setTotalNum(count);
        request.setRedpacketDesc(message);
        // The password is encoded before it goes into the request; only the encoded form is set on
        // it.
        request.setPayPwd(PasswordEncoder.encode(password));
        new ToastObserver<RedPacketSendResult>(context, disposables) {
            @Override
            public void onSuccess(RedPacketSendResult result) {
                if (result != null && view != null) {
                    view.onEnvelopeSent(result.getRedpacketId());
                }
            }
        }.send(ApiClient.getInstance().getService()
                .sendRedpacket(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request));
    }

    @Override
    public void sendGameEnvelope(String chatId, double money, int count, int thunderNumber) {
        ThunderRedPacketRequest request = new ThunderRedPacketRequest();
        request.setChatId(chatId);
        // Unlike the normal envelope, the amount travels as a double and no password is attached.
        request.setMoney(money);
        request.setNumbers(count);
        request.setThunderNumber(thunderNumber);
        new ToastObserver<RedEnvelopeSendResult>(context, disposables) {
            @Override
            public void onSuccess(RedEnvelopeSendResult result) {
                if (result != null && view != null) {
                    // Game envelopes report their main id, which the view posts into the room.
                    view.sendEnvelopeMessage(result.getMainId());
                }
            }
        }.send(ApiClient.getInstance().getService()
                .sendHbRedpacket(toDemoUrl(context, context.getString(R.string.base_url)), HeaderBuilder.buildHeadersWithZone(context), request));
    }

    @Override
    public void onDestroy() {
        // Clearing disposes whatever the observers added to the shared container, and nulling the
        // view stops any callback that still arrives.
        disposables.clear();
        view = null;
    }
}
