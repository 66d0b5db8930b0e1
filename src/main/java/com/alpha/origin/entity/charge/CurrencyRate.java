/*
 * Describes one rate pairing, scur against tcur, with a float rate, a status string and four icon
 * paths, and supplies scur as the label a picker view shows through IPickerViewData. It has no
 * Parcel support, and its fields change only through the setters.
 */
package com.alpha.origin.entity.charge;

import com.contrarywind.interfaces.IPickerViewData;

/**
 *
 * 充值 法币 与 货币汇率
 *
 */
public class CurrencyRate implements IPickerViewData {
    /**
     * 法币名称
     */
    private String scur;
    /**
     * 货币类型
     */
    private String tcur;
    /**
     * 转换汇率
     */
    private float exchangeRate;
    /**
     * 上下架
     */
    private String status;
    /**
     * 支付币种图标路径
     */
    private String currencyIcon;
    /**
     * 法币图片路径
     */
    private String icon;
    /**
     * 法币图标
     */
    private String scurIcon;

    /**
     * 货币图标
     */
    private String tcurIcon;

    public String getCurrencyIcon() {
        return currencyIcon;
    }

    /**
     * The rate is a float with no unit or direction enforced here; if it is never set it reads as
     * 0.0f, so any amount multiplied by it comes out as zero.
     */
    public float getExchangeRate() {
        return exchangeRate;
    }

    public String getIcon() {
        return icon;
    }

    /**
     * Picker rows show scur, so two rates with the same scur look identical in the list; a null
     * scur is returned as-is.
     */
    @Override
    public String getPickerViewText() {
        return scur;
    }

    public String getScur() {
        return scur;
    }

    public String getScurIcon() {
        return scurIcon;
    }

    public String getStatus() {
        return status;
    }

    public String getTcur() {
        return tcur;
    }

    public String getTcurIcon() {
        return tcurIcon;
    }

    public void setCurrencyIcon(String currencyIcon) {
        this.currencyIcon = currencyIcon;
    }

    public void setExchangeRate(float exchangeRate) {
        this.exchangeRate = exchangeRate;
    }

    public void setIcon(String icon) {
        this.icon = icon;
    }

    public void setScur(String scur) {
        this.scur = scur;
    }

    public void setScurIcon(String scurIcon) {
        this.scurIcon = scurIcon;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTcur(String tcur) {
        this.tcur = tcur;
    }

    public void setTcurIcon(String tcurIcon) {
        this.tcurIcon = tcurIcon;
    }

}
