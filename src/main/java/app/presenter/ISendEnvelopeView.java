/*
 * Callbacks through which SendEnvelopePresenter reports the loaded limits, the outcome of the
 * password check and sent envelopes.
 */
package app.presenter;

import com.alpha.origin.entity.chat.RedPacketConfig;

/**
 * The screen that sends a red envelope into a chat room.
 */
public interface ISendEnvelopeView {
    void onRedPacketConfigLoaded(RedPacketConfig config);

    /** No fund password is set yet: the screen offers to set one. */
    void showInsufficientTip();

    /** A game envelope was created; the screen posts it into the room. */
    void sendEnvelopeMessage(String envelopeId);

    /**
     * Called by checkBeforeSend when a fund password is set, as known from the loaded config or
     * from the stored flag.
     */
    void showPasswordDialog();

    /** A chat red packet was created; the screen returns it to the room. */
    void onEnvelopeSent(String envelopeId);

    void finishWithoutSending();
}
