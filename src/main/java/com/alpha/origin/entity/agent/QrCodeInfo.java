/*
 * Wraps a single expandQrCode string, the same field name ExpandRecord carries; it is null until
 * set.
 */
package com.alpha.origin.entity.agent;

public class QrCodeInfo {
    private String expandQrCode;

    public String getExpandQrCode() {
        return expandQrCode;
    }

    public void setExpandQrCode(String expandQrCode) {
        this.expandQrCode = expandQrCode;
    }
}
