/*
 * Mutable holder for how an envelope is styled: a special flag, background, text color and text
 * size ids, and a string. Nothing is validated, and unset fields stay false, 0 or null.
 */
package app.model;

public class EnvelopeStyle {
    private boolean isSpecial;
    private int bgId;
    private int textColorId;
    private int textSizeId;
    private String str;

    public int getBgId() {
        return bgId;
    }

    public String getStr() {
        return str;
    }

    public int getTextColorId() {
        return textColorId;
    }

    public int getTextSizeId() {
        return textSizeId;
    }

    public boolean isSpecial() {
        return isSpecial;
    }

    public void setBgId(int bgId) {
        this.bgId = bgId;
    }

    public void setSpecial(boolean special) {
        isSpecial = special;
    }

    public void setStr(String str) {
        this.str = str;
    }

    public void setTextColorId(int textColorId) {
        this.textColorId = textColorId;
    }

    public void setTextSizeId(int textSizeId) {
        this.textSizeId = textSizeId;
    }
}
