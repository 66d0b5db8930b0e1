/*
 * Describes one menu entry with an id, a count, a size flag and three int values whose names end
 * in ResId. All fields are primitives, so an unset item reads as zeros and false, never null.
 */
package com.alpha.origin.entity.personal;

public class MenuItem2 {
    private boolean isBig;
    /**
     * Held as a plain int. Nothing here checks it against real resources, and it stays 0 when
     * never set.
     */
    private int imgResId;
    private int menuId;
    private int num;
    private int tagImgResId;
    private int textResId;

    public int getImgResId() {
        return this.imgResId;
    }

    public int getMenuId() {
        return this.menuId;
    }

    public int getNum() {
        return this.num;
    }

    public int getTagImgResId() {
        return this.tagImgResId;
    }

    public int getTextResId() {
        return this.textResId;
    }

    public boolean isBig() {
        return this.isBig;
    }

    public void setBig(boolean z) {
        this.isBig = z;
    }

    public void setImgResId(int i) {
        this.imgResId = i;
    }

    public void setMenuId(int i) {
        this.menuId = i;
    }

    public void setNum(int i) {
        this.num = i;
    }

    public void setTagImgResId(int i) {
        this.tagImgResId = i;
    }

    public void setTextResId(int i) {
        this.textResId = i;
    }
}
