/*
 * Carries a line color string and a drawLine flag. drawLine reads false and color reads null until
 * their setters run.
 */
package com.alpha.origin.entity.betting;

public class LineStyle {
    private String color;
    private boolean drawLine;

    public String getColor() {
        return color;
    }

    public boolean isDrawLine() {
        return drawLine;
    }

    public void setColor(String color) {
        this.color = color;
    }

    public void setDrawLine(boolean drawLine) {
        this.drawLine = drawLine;
    }
}
