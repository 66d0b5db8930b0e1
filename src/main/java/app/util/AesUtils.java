/*
 * Encrypts and decrypts strings with AES in CBC mode with PKCS5 padding, carries the ciphertext as
 * Base64 text through PayloadCrypto, and makes random 16-character keys. Both methods build the IV
 * from the same constant string, so a value only comes back with the key it was encrypted under.
 * Any failure prints a stack trace and returns null.
 */
package app.util;

import java.nio.charset.StandardCharsets;
import java.util.UUID;

import javax.crypto.Cipher;
import javax.crypto.spec.IvParameterSpec;
import javax.crypto.spec.SecretKeySpec;

public class AesUtils {

    public static String decryptAes(String key, String data) {
        try {
            // encryptToBytes Base64-decodes its input, which turns text produced by encryptAes
            // back into cipher bytes.
            byte[] raw = PayloadCrypto.encryptToBytes(data);
            byte[] rawKey = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            byte[] clear = "Cp99-!qazXSw2-88".getBytes();
            IvParameterSpec octSpec = new IvParameterSpec(clear);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");
            cipher.init(Cipher.DECRYPT_MODE, skeySpec, octSpec);
            byte[] decrypted = cipher.doFinal(raw);
            return new String(decrypted, StandardCharsets.UTF_8);
        } catch (Exception e) {
            e.printStackTrace();
        }
        return null;
    }

    public static String encryptAes(String key, String data) {
        try {
            byte[] raw = data.getBytes(StandardCharsets.UTF_8);
            byte[] rawKey = key.getBytes();
            SecretKeySpec skeySpec = new SecretKeySpec(rawKey, "AES");
            byte[] clear = "Cp99-!qazXSw2-88".getBytes();
            IvParameterSpec octSpec = new IvParameterSpec(clear);
            Cipher cipher = Cipher.getInstance("AES/CBC/PKCS5Padding");//alogrithm/mode/padding
            cipher.init(Cipher.ENCRYPT_MODE, skeySpec, octSpec);
            byte[] encrypted = cipher.doFinal(raw);
            return PayloadCrypto.decryptToString(encrypted);
        } catch (Exception e) {
            e.printStackTrace();
        }

        return null;
    }

    /**
     * Strips the four dashes from a random UUID, leaving 32 hex characters, and keeps the first
     * 16, so the key is 16 ASCII bytes and selects AES-128.
     */
    public static String generateKey() {
        String biz = UUID.randomUUID().toString();
        biz = biz.replace("-", "");
        biz = biz.substring(0, 16);
        return biz;
    }

}
