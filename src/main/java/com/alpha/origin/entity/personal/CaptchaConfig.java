/*
 * Holds one CaptchaInfo for each of five named flows (add agent, bind phone, login filter,
 * real-name act, register), plus a product number string. It is a plain mutable holder with no
 * logic. Each field reads as null until its setter runs, and each getter returns the stored
 * reference.
 */
package com.alpha.origin.entity.personal;

public class CaptchaConfig {
    private CaptchaInfo addAgent;
    private CaptchaInfo bindPhone;
    private CaptchaInfo loginFilter;
    /**
     * This is the only field that is not a CaptchaInfo. It is kept as text, so no numeric parsing
     * or range check happens here.
     */
    private String productNumber;
    private CaptchaInfo realNameAct;
    private CaptchaInfo register;

    public CaptchaInfo getAddAgent() {
        return this.addAgent;
    }

    public CaptchaInfo getBindPhone() {
        return this.bindPhone;
    }

    public CaptchaInfo getLoginFilter() {
        return this.loginFilter;
    }

    public String getProductNumber() {
        return this.productNumber;
    }

    public CaptchaInfo getRealNameAct() {
        return this.realNameAct;
    }

    public CaptchaInfo getRegister() {
        return this.register;
    }

    public void setAddAgent(CaptchaInfo captchaInfo) {
        this.addAgent = captchaInfo;
    }

    public void setBindPhone(CaptchaInfo captchaInfo) {
        this.bindPhone = captchaInfo;
    }

    public void setLoginFilter(CaptchaInfo captchaInfo) {
        this.loginFilter = captchaInfo;
    }

    public void setProductNumber(String str) {
        this.productNumber = str;
    }

    public void setRealNameAct(CaptchaInfo captchaInfo) {
        this.realNameAct = captchaInfo;
    }

    public void setRegister(CaptchaInfo captchaInfo) {
        this.register = captchaInfo;
    }
}
