/*
 * bgResId is an Android resource id; 0, the unset default, is never a valid one.
 */
package com.alpha.origin.entity.withdraw;

/**
 * One withdraw type, drawn with its background image.
 */
public class WithdrawTypeItem {
    private int bgResId;

    public int getBgResId() {
        return bgResId;
    }
}
