/*
 * Two read-only bounds for one bet amount; both stay 0 when the reply leaves them out.
 */
package com.alpha.origin.entity.betting;

/**
 * Stake limits of one currency: the smallest and largest amount of a bet.
 */
public class AmountItem {
    private double min;
    private double max;

    public double getMin() {
        return min;
    }

    public double getMax() {
        return max;
    }
}
