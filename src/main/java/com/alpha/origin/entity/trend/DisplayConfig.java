/*
 * Wraps a list of display options. Each option is a DisplayItem with a default marker stored as an
 * int plus code, id, name and lottery id strings, all kept in plain fields behind getters and
 * setters.
 */
package com.alpha.origin.entity.trend;

import java.util.List;

public class DisplayConfig {
    /**
     * Null until setDisps runs; the getter returns the stored list itself, so a caller that
     * changes it changes this object's list.
     */
    private List<DisplayItem> disps;

    public List<DisplayItem> getDisps() {
        return disps;
    }

    public void setDisps(List<DisplayItem> disps) {
        this.disps = disps;
    }
    /**
     * Static nested class, so an item holds no reference to a DisplayConfig and can be built on
     * its own.
     */
    public static class DisplayItem{

        /**
         * Stored as an int and 0 until set; nothing here limits it to 0 or 1.
         */
        private int defaultItem;
        private String displayCode;
        private String displayId;
        private String displayName;
        private String lotteryId;

        public int getDefaultItem() {
            return defaultItem;
        }

        public String getDisplayCode() {
            return displayCode;
        }

        public String getDisplayId() {
            return displayId;
        }

        public String getDisplayName() {
            return displayName;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public void setDefaultItem(int defaultItem) {
            this.defaultItem = defaultItem;
        }

        public void setDisplayCode(String displayCode) {
            this.displayCode = displayCode;
        }

        public void setDisplayId(String displayId) {
            this.displayId = displayId;
        }

        public void setDisplayName(String displayName) {
            this.displayName = displayName;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }
    }
}
