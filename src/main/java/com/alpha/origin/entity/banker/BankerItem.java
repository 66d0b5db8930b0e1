/*
 * Holds the code that selects one banker menu entry, read-only.
 */
package com.alpha.origin.entity.banker;

/**
 * One banker menu entry, chosen by its code.
 */
public class BankerItem {
    private String code;

    public String getCode() {
        return code;
    }
}
