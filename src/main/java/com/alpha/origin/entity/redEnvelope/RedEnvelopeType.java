/*
 * Five read-only strings as received; status is text, so only the exact string "1" means open, and
 * null or any other value does not.
 */
package com.alpha.origin.entity.redEnvelope;

/**
 * One red envelope game type with its icon; status "1" means open.
 */
public class RedEnvelopeType {
    private String typeId;
    private String typeCode;
    private String typeName;
    private String status;
    private String icon;

    public String getTypeId() {
        return typeId;
    }

    public String getTypeCode() {
        return typeCode;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatus() {
        return status;
    }

    public String getIcon() {
        return icon;
    }
}
