/*
 * Carries a single count of available gifts, 0 until set.
 */
package app.model;

/**
 * 礼物信息
 */
public class GiftInfo {
    private int availableGiftCount;

    public int getAvailableGiftCount() {
        return availableGiftCount;
    }

    public void setAvailableGiftCount(int availableGiftCount) {
        this.availableGiftCount = availableGiftCount;
    }
}
