/*
 * Holds one boolean flag that reads false until setAllow is called.
 */
package com.alpha.origin.entity.chat;

public class AllowFlag {
    private boolean isAllow;

    public boolean isAllow() {
        return isAllow;
    }

    public void setAllow(boolean allow) {
        isAllow = allow;
    }
}
