/*
 * Pairs a row index with the ball string chosen in that row. The setters store values without
 * checks, so the index is 0 and the string is null until they are set.
 */
package com.alpha.origin.entity.betting;

public class BallSelection {
    // 选择的行
    private int selectedLine;
    // 选中的小球
    private String chooseBall;

    public String getChooseBall() {
        return chooseBall;
    }

    public int getSelectedLine() {
        return selectedLine;
    }

    public void setChooseBall(String chooseBall) {
        this.chooseBall = chooseBall;
    }

    public void setSelectedLine(int selectedLine) {
        this.selectedLine = selectedLine;
    }
}
