/*
 * A mutable cell of a trend chart row: type, value and colour are plain strings with getters and
 * setters, so code building a chart row can fill each cell itself.
 */
package com.alpha.origin.entity.betting;

/**
 * One cell of a trend chart row: its type, its value and its colour.
 */
public class BallItem {
    private String type;
    private String value;
    private String color;

    public String getType() {
        return type;
    }

    public void setType(String type) {
        this.type = type;
    }

    public String getValue() {
        return value;
    }

    public void setValue(String value) {
        this.value = value;
    }

    public String getColor() {
        return color;
    }

    public void setColor(String color) {
        this.color = color;
    }
}
