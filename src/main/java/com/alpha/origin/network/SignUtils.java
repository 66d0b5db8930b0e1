/*
 * Appends a fixed salt to a value, or places it between two values as value1 + salt + value2.
 */
package com.alpha.origin.network;

public class SignUtils {
    public static String appendSalt(String value) {
        String salt = "<SIGN_SALT>";
        return value + salt;
    }

    public static String appendSaltWith(String value1, String value2) {
        String salt = "<SIGN_SALT>";
        return value1 + salt + value2;
    }


}
