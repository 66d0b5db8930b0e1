/*
 * One read-only flag; left unset it stays false, as for a failed check.
 */
package com.alpha.origin.entity.banker;

/**
 * Reply telling whether the room check passed.
 */
public class BankerResult {
    private boolean result;

    public boolean isResult() {
        return result;
    }
}
