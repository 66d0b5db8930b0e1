package com.alpha.origin.entity.agent;

/**
 * One platform an invitation code can be made for.
 */
public class PlatformItem {
    private String platformName;
    private String platformCode;

    public String getPlatformName() {
        return platformName;
    }

    public String getPlatformCode() {
        return platformCode;
    }
}
