/*
 * One read-only text field; it stays null when the reply omits it.
 */
package com.alpha.origin.entity.banker;

/**
 * Reply carrying one result text, such as a notice or an opening time.
 */
public class ResultResponse {
    private String result;

    public String getResult() {
        return result;
    }
}
