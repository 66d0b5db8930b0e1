package com.alpha.origin.entity.homepage;

/**
 * Centre share tab of the home bar: title and the selected and unselected icon URLs.
 */
public class HomeShareTab {
    private String title;
    private String selected;
    private String unSelected;

    public String getTitle() {
        return title;
    }

    public String getSelected() {
        return selected;
    }

    public String getUnSelected() {
        return unSelected;
    }
}
