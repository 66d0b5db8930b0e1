/*
 * Maps strings to bytes and back with ISO-8859-1: each char up to 255 becomes one byte of equal
 * value, while higher chars become '?' and do not round-trip.
 */
package app.binary;

import java.nio.charset.StandardCharsets;

/**
 * Box type codes (four-character codes) to bytes and back, one byte per character.
 */
public final class ByteStrings {

    private ByteStrings() {
    }

    public static byte[] encode(String value) {
        return value.getBytes(StandardCharsets.ISO_8859_1);
    }

    public static String decode(byte[] bytes) {
        return new String(bytes, StandardCharsets.ISO_8859_1);
    }
}
