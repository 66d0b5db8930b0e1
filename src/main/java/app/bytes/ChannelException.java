/*
 * Exception carrying an integer code plus an optional message or cause; the message-only
 * constructor uses code 0.
 */
package app.bytes;

import core.BaseException;

public class ChannelException extends BaseException {
    protected int code;

    public ChannelException(int code) {
        this.code = code;
    }

    public ChannelException(int code, String message) {
        super(message);
        this.code = code;
    }

    public ChannelException(int code, Throwable cause) {
        super(cause);
        this.code = code;
    }

    public ChannelException(String message) {
        super(message);
        this.code = 0;
    }
}
