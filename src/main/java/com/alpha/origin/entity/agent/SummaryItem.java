/*
 * Name and value can be set and read, but type can only be read, so it keeps whatever was filled
 * in from outside.
 */
package com.alpha.origin.entity.agent;

/**
 * One labelled figure of an agent summary; type tells which row it is.
 */
public class SummaryItem {
    private String name;
    private String value;
    private String type;

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getType() {
        return type;
    }
}
