/*
 * Turns byte arrays into uppercase hex text, two digits per byte, optionally with a dash between
 * each group of groupSize bytes.
 */
package app.binary;

/**
 * Static methods for converting bytes to hexadecimal string representations.
 *
 */
public class HexUtil {

    private static final char[] HEX_DIGITS = {'0', '1', '2', '3', '4', '5', '6',
            '7', '8', '9', 'A', 'B', 'C', 'D', 'E', 'F'};

    public static String toHex(byte[] bytes) {
        return toHexGrouped(bytes, 0);
    }

    public static String toHexGrouped(byte[] bytes, int groupSize) {
        // one '-' between each pair of neighbouring groups
        final char[] chars = new char[bytes.length * 2
                + (groupSize > 0 && bytes.length > 0 ? (bytes.length - 1) / groupSize : 0)];
        int pos = 0;
        for (int i = 0; i < bytes.length; ++i) {
            // pos > 0 keeps a dash from leading the output, and a groupSize of zero or less, as
            // toHex passes, adds none. Bytes AA BB CC DD EE grouped by 2 give "AABB-CCDD-EE".
            if (groupSize > 0 && (i % groupSize) == 0 && pos > 0) {
                chars[pos++] = '-';
            }
            // The mask removes the sign extension of the byte, so a negative byte still indexes 0
            // to 15.
            chars[pos++] = HEX_DIGITS[(bytes[i] & 0xF0) >>> 4];
            chars[pos++] = HEX_DIGITS[bytes[i] & 0x0F];
        }
        return new String(chars);
    }
}
