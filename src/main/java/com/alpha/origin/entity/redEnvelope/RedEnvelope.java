package com.alpha.origin.entity.redEnvelope;

/**
 * One red envelope game entry; status "1" means open.
 */
public class RedEnvelope {
    private String icon;
    private String typeName;
    private String status;

    public String getIcon() {
        return icon;
    }

    public String getTypeName() {
        return typeName;
    }

    public String getStatus() {
        return status;
    }
}
