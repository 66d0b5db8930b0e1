/*
 * Describes one courtesy activity together with view state kept on the same object. The first
 * group of fields is activity data: id, title, content, money, an unget count, page fields, a
 * phone verify value, a URL and a type. The last three fields record whether the ActivityCondition
 * children are expanded, hold the child list itself, and keep a shown-so-far count, so that state
 * travels with the item.
 */
package com.alpha.origin.entity.personal;

import java.util.List;

/**
 * 优惠活动
 */
public class CourtesyItem {
    private String courtesyId;
    private String title;
    private String content;
    private double money;
    /**
     * An int count that reads 0 when unset, the same value as a genuine zero.
     */
    private int ungetTotal;
    private String toFinishPage;
    private int page;
    private String phoneVerify;
    private String activityUrl;
    private String type;

    /**
     * Starts false, so each new item is collapsed. Its getter is isShowChild() and its setter
     * setShowChild(), following the JavaBean boolean pattern.
     */
    private boolean isShowChild;    // 是否展开
    /**
     * Null until set, and a null list is a different state from an empty one, so check for null
     * before reading its size.
     */
    private List<ActivityCondition> childList;
    /**
     * Starts at 0 explicitly; nothing here bounds it by the size of childList.
     */
    private int alreadyShowAmount = 0;

    public CourtesyItem() {
    }

    public String getActivityUrl() {
        return activityUrl;
    }

    public int getAlreadyShowAmount() {
        return alreadyShowAmount;
    }

    public List<ActivityCondition> getChildList() {
        return childList;
    }

    public String getContent() {
        return content;
    }

    public String getCourtesyId() {
        return courtesyId;
    }

    public double getMoney() {
        return money;
    }

    public int getPage() {
        return page;
    }

    public String getPhoneVerify() {
        return phoneVerify;
    }

    public String getTitle() {
        return title;
    }

    public String getToFinishPage() {
        return toFinishPage;
    }

    public String getType() {
        return type;
    }

    public int getUngetTotal() {
        return ungetTotal;
    }

    public boolean isShowChild() {
        return isShowChild;
    }

    public void setActivityUrl(String activityUrl) {
        this.activityUrl = activityUrl;
    }

    public void setAlreadyShowAmount(int alreadyShowAmount) {
        this.alreadyShowAmount = alreadyShowAmount;
    }

    public void setChildList(List<ActivityCondition> childList) {
        this.childList = childList;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setCourtesyId(String courtesyId) {
        this.courtesyId = courtesyId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPage(int page) {
        this.page = page;
    }

    public void setPhoneVerify(String phoneVerify) {
        this.phoneVerify = phoneVerify;
    }

    public void setShowChild(boolean showChild) {
        isShowChild = showChild;
    }

    public void setTitle(String title) {
        this.title = title;
    }

    public void setToFinishPage(String toFinishPage) {
        this.toFinishPage = toFinishPage;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUngetTotal(int ungetTotal) {
        this.ungetTotal = ungetTotal;
    }
}
