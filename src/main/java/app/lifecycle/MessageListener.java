package app.lifecycle;

import io.rong.imlib.model.Message;

/**
 * Listener for incoming chat messages from the IMLib SDK.
 */
public interface MessageListener {

    /**
     * Called when a message is received.
     */
    boolean onReceived(Message message, int left);
}
