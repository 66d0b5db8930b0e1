/*
 * Holds three independent int counters, each reading 0 until its setter runs. The counter spelled
 * isEssayConut keeps that spelling in its getter and setter, so callers must use it exactly as
 * written.
 */
package com.alpha.origin.entity.personal;

public class UserCounts {
    private int isEssayConut;
    private int isGameCount;
    private int isUserCount;

    public int getIsEssayConut() {
        return this.isEssayConut;
    }

    public int getIsGameCount() {
        return this.isGameCount;
    }

    public int getIsUserCount() {
        return this.isUserCount;
    }

    public void setIsEssayConut(int i) {
        this.isEssayConut = i;
    }

    public void setIsGameCount(int i) {
        this.isGameCount = i;
    }

    public void setIsUserCount(int i) {
        this.isUserCount = i;
    }
}
