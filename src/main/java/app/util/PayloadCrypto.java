package app.util;

public class PayloadCrypto {

    public static byte[] encryptToBytes(String struct) throws Exception {
        byte[] input = struct.getBytes();
        return X7.a_2.c(input);
    }

    public static String decryptToString(byte[] content) throws Exception {
        byte[] decrypt = X7.a_2.e(content);
        return new String(decrypt);
    }

}
