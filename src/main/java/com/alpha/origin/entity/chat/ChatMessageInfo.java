/*
 * Carries one chat message's fields as a mutable holder: a type string, a plain remark with an
 * optional per-locale variant, a sender and a receiver, and room, user and icon strings. The
 * nested LocalizedText keeps one string per locale, and ChatMessageInfo holds it by reference
 * through remarkI18n. No method validates or links fields, so any of them may be null.
 */
package com.alpha.origin.entity.chat;

public class ChatMessageInfo {
    private String type;
    private String remark;
    /**
     * Set independently of remark, and nothing here fills one from the other, so callers choosing
     * a display text must handle either being null.
     */
    private LocalizedText remarkI18n;
    /**
     * Has the same field name as in RedpacketReceiveRecord, but this class does no lookup with it.
     */
    private String redpacketChatId;
    /**
     * Sender and receiver share the ChatUserInfo type and are stored by reference, so changes made
     * through a returned object show here.
     */
    private ChatUserInfo senderUser;
    private ChatUserInfo receiveUser;
    private String roomId;
    private String kUserMarkType;
    private String sendUserLevelIcon;
    private String userCode;

    public ChatUserInfo getReceiveUser() {
        return receiveUser;
    }

    public String getRedpacketChatId() {
        return redpacketChatId;
    }

    public String getRemark() {
        return remark;
    }

    public LocalizedText getRemarkI18n() {
        return remarkI18n;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getSendUserLevelIcon() {
        return sendUserLevelIcon;
    }

    public ChatUserInfo getSenderUser() {
        return senderUser;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    /**
     * Getter and setter keep the field's lowercase first letter in their names, so code or tools
     * that look up accessors by name must use getkUserMarkType and setkUserMarkType.
     */
    public String getkUserMarkType() {
        return kUserMarkType;
    }

    public void setReceiveUser(ChatUserInfo receiveUser) {
        this.receiveUser = receiveUser;
    }

    public void setRedpacketChatId(String redpacketChatId) {
        this.redpacketChatId = redpacketChatId;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setRemarkI18n(LocalizedText remarkI18n) {
        this.remarkI18n = remarkI18n;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSendUserLevelIcon(String sendUserLevelIcon) {
        this.sendUserLevelIcon = sendUserLevelIcon;
    }

    public void setSenderUser(ChatUserInfo senderUser) {
        this.senderUser = senderUser;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setkUserMarkType(String kUserMarkType) {
        this.kUserMarkType = kUserMarkType;
    }

    /**
     * Stores one string for each locale tag named by a field, eight in all. There is no fallback,
     * so an unset locale returns null rather than another language's text.
     */
    public static class LocalizedText {
        private String zh_CN;
        private String en_US;
        private String hi_IN;
        private String pt_BR;
        private String vi_VN;
        private String in_ID;
        private String th_TH;
        private String it_IT;

        public String getEn_US() {
            return en_US;
        }

        public String getHi_IN() {
            return hi_IN;
        }

        public String getIn_ID() {
            return in_ID;
        }

        public String getIt_IT() {
            return it_IT;
        }

        public String getPt_BR() {
            return pt_BR;
        }

        public String getTh_TH() {
            return th_TH;
        }

        public String getVi_VN() {
            return vi_VN;
        }

        public String getZh_CN() {
            return zh_CN;
        }

        public void setEn_US(String en_US) {
            this.en_US = en_US;
        }

        public void setHi_IN(String hi_IN) {
            this.hi_IN = hi_IN;
        }

        public void setIn_ID(String in_ID) {
            this.in_ID = in_ID;
        }

        public void setIt_IT(String it_IT) {
            this.it_IT = it_IT;
        }

        public void setPt_BR(String pt_BR) {
            this.pt_BR = pt_BR;
        }

        public void setTh_TH(String th_TH) {
            this.th_TH = th_TH;
        }

        public void setVi_VN(String vi_VN) {
            this.vi_VN = vi_VN;
        }

        public void setZh_CN(String zh_CN) {
            this.zh_CN = zh_CN;
        }
    }
}
