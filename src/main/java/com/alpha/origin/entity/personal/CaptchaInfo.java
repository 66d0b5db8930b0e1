/*
 * Carries two booleans and two string identifiers for one captcha setting. The booleans default to
 * false and the strings to null. No field is tied to another, so captchaFlag can be true while
 * captchaId is still null.
 */
package com.alpha.origin.entity.personal;

public class CaptchaInfo {
    private boolean antiCheatFlag;
    private String businessId;
    private boolean captchaFlag;
    private String captchaId;

    public String getBusinessId() {
        return this.businessId;
    }

    public String getCaptchaId() {
        return this.captchaId;
    }

    public boolean isAntiCheatFlag() {
        return this.antiCheatFlag;
    }

    public boolean isCaptchaFlag() {
        return this.captchaFlag;
    }

    public void setAntiCheatFlag(boolean z) {
        this.antiCheatFlag = z;
    }

    public void setBusinessId(String str) {
        this.businessId = str;
    }

    public void setCaptchaFlag(boolean z) {
        this.captchaFlag = z;
    }

    public void setCaptchaId(String str) {
        this.captchaId = str;
    }
}
