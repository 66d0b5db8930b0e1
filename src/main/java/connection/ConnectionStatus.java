package connection;

/**
 * The connection state the home page listens to; the page declares itself a listener and is told
 * nothing more through it.
 */
public class ConnectionStatus {

    /** Marks a screen that follows the connection state. */
    public interface ConnectionStatusListener {
    }
}
