/*
 * Bundles an int resource id, a selection flag and an amount for one choice. The defaults are 0,
 * false and 0.0 until the setters run.
 */
package com.alpha.origin.entity.betting;

/**
 * 选择项的item实体
 */
public class SelectableItem {
    /**
     * 资源id
     */
    private int resId;
    /**
     * 是否被选中
     */
    private boolean selected;

    /**
     * 金额
     */
    private double amount;

    public double getAmount() {
        return amount;
    }

    public int getResId() {
        return resId;
    }

    public boolean isSelected() {
        return selected;
    }

    public void setAmount(double amount) {
        this.amount = amount;
    }

    public void setResId(int resId) {
        this.resId = resId;
    }

    /**
     * Changes only this item's flag. Nothing here clears other items, so keeping just one selected
     * is left to the code that holds them.
     */
    public void setSelected(boolean selected) {
        this.selected = selected;
    }
}
