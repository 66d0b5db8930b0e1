/*
 * Holds one string, read through getExpand; nothing in this class sets it.
 */
package com.alpha.origin.entity.agent;

/**
 * Invitation settings of a platform; expand is its invitation code.
 */
public class MoneyUtils {
    private String expand;

    public String getExpand() {
        return expand;
    }
}
