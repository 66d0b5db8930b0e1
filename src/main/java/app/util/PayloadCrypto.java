/*
 * Converts between Base64 text and raw bytes using NO_WRAP, with no cipher involved:
 * encryptToBytes decodes text and decryptToString encodes bytes.
 */
package app.util;

import android.util.Base64;

public class PayloadCrypto {

    public static byte[] encryptToBytes(String struct) throws Exception {
        byte[] input = struct.getBytes();
        return Base64.decode(input, Base64.NO_WRAP);
    }

    public static String decryptToString(byte[] content) throws Exception {
        byte[] decrypt = Base64.encode(content, Base64.NO_WRAP);
        return new String(decrypt);
    }

}
