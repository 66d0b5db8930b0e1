/*
 * Three read-only strings, none checked or defaulted here; any may be null.
 */
package com.alpha.origin.entity.homepage;

/**
 * Link with a code and a text: the customer service entry, and the page a code-303 reply sends the user to.
 */
public class Banner {
    private String url;
    private String code;
    private String info;

    public String getUrl() {
        return url;
    }

    public String getCode() {
        return code;
    }

    public String getInfo() {
        return info;
    }
}
