/*
 * Holds one step of an order: its content, order id, amount, step description and type, all as
 * Strings.
 */
package com.alpha.origin.entity.homepage;

public class OrderStepItem {

    private String content;
    private String orderId;
    private String orderMoney;
    private String stepDescribe;
    private String type;

    public String getContent() {
        return content;
    }

    public String getOrderId() {
        return orderId;
    }

    /**
     * orderMoney is text, not a number, so a value such as "10.50" must go through
     * Double.parseDouble or BigDecimal before any arithmetic.
     */
    public String getOrderMoney() {
        return orderMoney;
    }

    public String getStepDescribe() {
        return stepDescribe;
    }

    /**
     * type is a String here, unlike the int type fields of the home items.
     */
    public String getType() {
        return type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public void setOrderMoney(String orderMoney) {
        this.orderMoney = orderMoney;
    }

    public void setStepDescribe(String stepDescribe) {
        this.stepDescribe = stepDescribe;
    }

    public void setType(String type) {
        this.type = type;
    }
}
