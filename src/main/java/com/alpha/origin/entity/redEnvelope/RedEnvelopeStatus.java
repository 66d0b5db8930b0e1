/*
 * Carries two independent status strings. Because one field is named getStatus, its accessor is
 * getGetStatus, which differs from getStatus(), the accessor for the status field.
 */
package com.alpha.origin.entity.redEnvelope;

public class RedEnvelopeStatus {
    private String getStatus;
    private String status;

    public String getGetStatus() {
        return getStatus;
    }

    public String getStatus() {
        return status;
    }

    public void setGetStatus(String getStatus) {
        this.getStatus = getStatus;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
