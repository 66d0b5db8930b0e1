/*
 * One read-only double; it stays 0 when the reply omits the balance.
 */
package com.alpha.origin.entity.homepage;

/**
 * Balance after a prize has been confirmed.
 */
public class BalanceInfo {
    private double balance;

    public double getBalance() {
        return balance;
    }
}
