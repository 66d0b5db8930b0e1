/*
 * Read-only ranking entry; money is kept as the string received, so arithmetic or numeric sorting
 * needs it parsed first.
 */
package com.alpha.origin.entity.chat;

/**
 * One member of a room's ranking: user code, head image and amount.
 */
public class ChatMember {
    private String userCode;
    private String headImg;
    private String money;

    public String getUserCode() {
        return userCode;
    }

    public String getHeadImg() {
        return headImg;
    }

    public String getMoney() {
        return money;
    }
}
