/*
 * Pairs two independent booleans. Both start false, and neither setter touches the other.
 */
package com.alpha.origin.entity.personal;

public class NeedShowFlags {
    private boolean need;
    private boolean show;

    public boolean isNeed() {
        return this.need;
    }

    public boolean isShow() {
        return this.show;
    }

    public void setNeed(boolean z) {
        this.need = z;
    }

    public void setShow(boolean z) {
        this.show = z;
    }
}
