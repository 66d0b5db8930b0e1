/*
 * Only nests the listener interface; the class itself holds no state or methods.
 */
package connection;

/**
 * The connection state the home page listens to; the page declares itself a listener and is told
 * through it when the login has gone through.
 */
public class ConnectionStatus {

    /** Marks a screen that follows the connection state. */
    public interface ConnectionStatusListener {

        void onLoginSuccess();
    }
}
