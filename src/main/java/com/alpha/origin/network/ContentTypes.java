/*
 * Builds Content-Type header values from a MIME type and a charset, e.g.
 * contentType("application/json", "UTF-8") gives "application/json; charset=UTF-8".
 */
package com.alpha.origin.network;

public class ContentTypes {
    public static final String FORM_CONTENT_TYPE =
            contentType("application/x-www-form-urlencoded", "UTF-8");
    public static final String JSON_CONTENT_TYPE =
            contentType("application/json", "UTF-8");

    public static String contentType(String mime, String charset) {
        return mime + "; charset=" + charset;
    }
}
