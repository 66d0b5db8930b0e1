/*
 * Returns the session key it is given, unchanged, as the header value.
 */
package app.util;

/**
 * Value of the "key" request header: the AES session key, from which the server decrypts "enc"
 * bodies and encrypts the replies to them.
 */
public class JobChildren {

    public static String toKey(String sessionKey) {
        return sessionKey;
    }
}
