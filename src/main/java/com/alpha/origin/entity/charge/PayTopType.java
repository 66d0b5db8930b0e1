/*
 * Groups recharge channels under one category with a name, description, icon and code, keeping the
 * channels as PayChannel objects in onAndOffList. The isShowChild flag holds whether the group is
 * expanded; it starts false, so a new group stays collapsed until setShowChild(true) is called.
 */
package com.alpha.origin.entity.charge;

import java.util.ArrayList;

public class PayTopType {
    /**
     *  充值通道分类名称
     */
    private String payTopTypeName;
    /**
     *  充值通道分类描述
     */
    private String payTopTypeDescribe;

    /**
     * 充值通道分类图标
     *
     */
    private String payTopTypeIcon;
    /**
     * 充值通道分类编码
     */
    private String payTopTypeCode;
    /**
     * 通道列表
     */
    private ArrayList<PayChannel> onAndOffList;
    /**
     * 是否展开
     */
    private boolean isShowChild;

    /**
     * Returns the live list, so a caller's edits change this group's contents; null until set.
     */
    public ArrayList<PayChannel> getOnAndOffList() {
        return onAndOffList;
    }

    public String getPayTopTypeCode() {
        return payTopTypeCode;
    }

    public String getPayTopTypeDescribe() {
        return payTopTypeDescribe;
    }

    public String getPayTopTypeIcon() {
        return payTopTypeIcon;
    }

    public String getPayTopTypeName() {
        return payTopTypeName;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setOnAndOffList(ArrayList<PayChannel> onAndOffList) {
        this.onAndOffList = onAndOffList;
    }

    public void setPayTopTypeCode(String payTopTypeCode) {
        this.payTopTypeCode = payTopTypeCode;
    }

    public void setPayTopTypeDescribe(String payTopTypeDescribe) {
        this.payTopTypeDescribe = payTopTypeDescribe;
    }

    public void setPayTopTypeIcon(String payTopTypeIcon) {
        this.payTopTypeIcon = payTopTypeIcon;
    }

    public void setPayTopTypeName(String payTopTypeName) {
        this.payTopTypeName = payTopTypeName;
    }

    /**
     * The setter drops the "is" prefix, so the bean property is showChild, matching the
     * isShowChild getter.
     */
    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }
}
