/*
 * Keeps only the guide's title, read-only; null if absent.
 */
package com.alpha.origin.entity.helpCenter;

/**
 * One help guide found by name.
 */
public class HelpCenterItem {
    private String title;

    public String getTitle() {
        return title;
    }
}
