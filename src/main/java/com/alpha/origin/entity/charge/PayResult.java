/*
 * Copies resultStatus out of the raw payment result map once, at construction; other entries of
 * the map are not kept, and a missing key leaves the status null.
 */
package com.alpha.origin.entity.charge;

import java.util.Map;

/**
 * Result map of an Alipay payment; resultStatus "9000" means paid.
 */
public class PayResult {
    private final String resultStatus;

    public PayResult(Map<String, String> rawResult) {
        resultStatus = rawResult.get("resultStatus");
    }

    public String getResultStatus() {
        return resultStatus;
    }
}
