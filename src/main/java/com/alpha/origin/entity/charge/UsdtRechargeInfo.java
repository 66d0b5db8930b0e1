/*
 * Holds the details of one recharge order: the amount and the rate as strings, a receiving address
 * and the path of its QR image, a long timeout value and two tutorial name and link pairs. It is a
 * plain bean with no Parcel support or checks, so each field holds whatever its setter last
 * received, or null or 0 until set.
 */
package com.alpha.origin.entity.charge;

/**
 *
 * USDT充值订单
 *
 */
public class UsdtRechargeInfo {

    /** 充值USDT数量 */
    private String usdtMoney;

    /** 收款地址二维码 */
    private String addressImgUrl;

    /** 超时时间 */
    private long overtime;

    /** 汇率 */
    private String exchangeRate;

    /** 教程名称与链接 */
    private String tutorialName1;
    /**
     * tutorialName1 pairs with tutorialUrl1 and tutorialName2 with tutorialUrl2; only the matching
     * suffix ties each pair together.
     */
    private String tutorialUrl1;

    private String tutorialName2;
    private String tutorialUrl2;

    /** 收款地址 */
    private String address;

    public String getAddress() {
        return address;
    }

    public String getAddressImgUrl() {
        return addressImgUrl;
    }

    public String getExchangeRate() {
        return exchangeRate;
    }

    /**
     * A raw long with no unit fixed here; 0 means it was never set or was set to zero.
     */
    public long getOvertime() {
        return overtime;
    }

    public String getTutorialName1() {
        return tutorialName1;
    }

    public String getTutorialName2() {
        return tutorialName2;
    }

    public String getTutorialUrl1() {
        return tutorialUrl1;
    }

    public String getTutorialUrl2() {
        return tutorialUrl2;
    }

    public String getUsdtMoney() {
        return usdtMoney;
    }

    public void setAddress(String address) {
        this.address = address;
    }

    public void setAddressImgUrl(String addressImgUrl) {
        this.addressImgUrl = addressImgUrl;
    }

    public void setExchangeRate(String exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setOvertime(long overtime) {
        this.overtime = overtime;
    }

    public void setTutorialName1(String tutorialName1) {
        this.tutorialName1 = tutorialName1;
    }

    public void setTutorialName2(String tutorialName2) {
        this.tutorialName2 = tutorialName2;
    }

    public void setTutorialUrl1(String tutorialUrl1) {
        this.tutorialUrl1 = tutorialUrl1;
    }

    public void setTutorialUrl2(String tutorialUrl2) {
        this.tutorialUrl2 = tutorialUrl2;
    }

    public void setUsdtMoney(String usdtMoney) {
        this.usdtMoney = usdtMoney;
    }
}
