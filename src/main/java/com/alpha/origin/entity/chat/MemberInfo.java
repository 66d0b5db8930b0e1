/*
 * Holds a member's status values, a count, a user code and a list of ChatNotice entries as a
 * mutable holder with no logic between fields.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class MemberInfo {
    private String speakStatus;
    /**
     * Flags such as isAdmin, isCustomerService, signFlag and privateChat are Strings, not
     * booleans, so callers compare text values and must handle null.
     */
    private String isAdmin;
    /**
     * A primitive int, so it reads 0 when never set rather than null.
     */
    private int count;
    private String signFlag;
    private String isCustomerService;
    private String userCode;
    private String privateChat;
    private List<ChatNotice> rspMap;

    public int getCount() {
        return count;
    }

    public String getIsAdmin() {
        return isAdmin;
    }

    public String getIsCustomerService() {
        return isCustomerService;
    }

    public String getPrivateChat() {
        return privateChat;
    }

    public List<ChatNotice> getRspMap() {
        return rspMap;
    }

    public String getSignFlag() {
        return signFlag;
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

    public String getUserCode() {
        return userCode;
    }

    public void setCount(int count) {
        this.count = count;
    }

    /**
     * The parameter name drops the is prefix but still assigns isAdmin; the same holds for
     * setIsCustomerService.
     */
    public void setIsAdmin(String admin) {
        isAdmin = admin;
    }

    public void setIsCustomerService(String customerService) {
        isCustomerService = customerService;
    }

    public void setPrivateChat(String privateChat) {
        this.privateChat = privateChat;
    }

    public void setRspMap(List<ChatNotice> rspMap) {
        this.rspMap = rspMap;
    }

    public void setSignFlag(String signFlag) {
        this.signFlag = signFlag;
    }

    public void setSpeakStatus(String speakStatus) {
        this.speakStatus = speakStatus;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }
}
