/*
 * Offers the three standard constructors: no detail, a message, or a wrapped cause.
 */
package core;

/**
 * Checked exception the app's byte channels and codecs extend.
 */
public class BaseException extends Exception {

    public BaseException() {
        super();
    }

    public BaseException(String message) {
        super(message);
    }

    public BaseException(Throwable cause) {
        super(cause);
    }
}
