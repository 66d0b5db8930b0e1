/*
 * Receives each message together with the left count and answers with a boolean.
 */
package listener;

import io.rong.imlib.model.Message;

/**
 * Hears every IM message RongConnectionManager's receive listener gets, before it is handled.
 */
public interface MessageReceiveCallback {
    boolean onReceived(Message message, int left);
}
