package proto;

import java.io.IOException;

/**
 * Thrown when bytes do not form a valid message.
 */
public class ProtoParseException extends IOException {

    public ProtoParseException(String message) {
        super(message);
    }
}
