/*
 * Presenter contract for the send-envelope screen: load the limits, check the fund password, then
 * send either kind of envelope.
 */
package app.presenter;

import android.os.Bundle;

import app.base.LifecycleCallbacks;

public interface ISendEnvelopePresenter extends LifecycleCallbacks {
    void onCreate(Bundle savedInstanceState);

    /** Limits of a chat red packet (money and count ranges). */
    void loadConfig();

    /** A normal red packet needs the fund password: asks for it, or to set one first. */
    void checkBeforeSend(String money);

    /**
     * Takes the fund password as typed; SendEnvelopePresenter encodes it before sending.
     */
    void sendNormalEnvelope(String money, int count, String message, String password);

    /** A game-room envelope (hbgame): room, amount, count and the mine number ("02" games). */
    void sendGameEnvelope(String chatId, double money, int count, int thunderNumber);
}
