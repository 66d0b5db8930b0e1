/*
 * Carries one envelope's data and lets it cross Android component boundaries as a Parcelable. The
 * data is a quantity, a money amount, several id and code strings, a boolean and a nested
 * ChatUserInfo sender. A Parcel holds no field names, so writeToParcel and the Parcel constructor
 * must handle the same fields in the same order with matching types. The platform rebuilds
 * instances through CREATOR. The accessors are plain and do no validation.
 */
package com.alpha.origin.entity.redEnvelope;

import android.os.Parcel;
import android.os.Parcelable;

import com.alpha.origin.entity.chat.ChatUserInfo;

/**
 * 红包信息
 */
public class RedEnvelopeInfo implements Parcelable {
    private int quantity;
    private double money;
    /**
     * Here thunderNumber is a String, while RedEnvelopeGrabRecord, RedEnvelopeSetting and
     * RedEnvelopeUser keep it as an int. Code that moves the value between these types must
     * convert it.
     */
    private String thunderNumber;
    private String hbGameType;
    private String periodNo;
    //红包留言
    private String remark;
    private String type;
    private String mainId;
    private String levelIcon;
    private String status;
    /**
     * Because of the is prefix, the accessors are isUserSendRedPacket and setUserSendRedPacket.
     * The setter can assign without this. because its parameter name differs from the field name.
     */
    private boolean isUserSendRedPacket;
    private String sendUserLevelIcon;
    private String kUserMarkType;
    private String userCode;
    /**
     * This nested object is written with writeParcelable, so ChatUserInfo must itself implement
     * Parcelable. A null sender is written as a null marker and read back as null.
     */
    private ChatUserInfo senderUser;

    public String getHbGameType() {
        return hbGameType;
    }

    public String getLevelIcon() {
        return levelIcon;
    }

    public String getMainId() {
        return mainId;
    }

    public double getMoney() {
        return money;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public int getQuantity() {
        return quantity;
    }

    public String getRemark() {
        return remark;
    }

    public String getSendUserLevelIcon() {
        return sendUserLevelIcon;
    }

    public ChatUserInfo getSenderUser() {
        return senderUser;
    }

    public String getStatus() {
        return status;
    }

    public String getThunderNumber() {
        return thunderNumber;
    }

    public String getType() {
        return type;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getkUserMarkType() {
        return kUserMarkType;
    }

    public boolean isUserSendRedPacket() {
        return isUserSendRedPacket;
    }

    public void setHbGameType(String hbGameType) {
        this.hbGameType = hbGameType;
    }

    public void setLevelIcon(String levelIcon) {
        this.levelIcon = levelIcon;
    }

    public void setMainId(String mainId) {
        this.mainId = mainId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setQuantity(int quantity) {
        this.quantity = quantity;
    }

    public void setRemark(String remark) {
        this.remark = remark;
    }

    public void setSendUserLevelIcon(String sendUserLevelIcon) {
        this.sendUserLevelIcon = sendUserLevelIcon;
    }

    public void setSenderUser(ChatUserInfo senderUser) {
        this.senderUser = senderUser;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setThunderNumber(String thunderNumber) {
        this.thunderNumber = thunderNumber;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserSendRedPacket(boolean userSendRedPacket) {
        isUserSendRedPacket = userSendRedPacket;
    }

    public void setkUserMarkType(String kUserMarkType) {
        this.kUserMarkType = kUserMarkType;
    }

    /**
     * Parcelable requires this field. createFromParcel hands the Parcel to the protected
     * constructor, and newArray returns an array of the given size with every slot null.
     */
    public static final Creator<RedEnvelopeInfo> CREATOR =
            new Creator<RedEnvelopeInfo>() {
                @Override
                public RedEnvelopeInfo createFromParcel(Parcel source) {
                    return new RedEnvelopeInfo(source);
                }

                @Override
                public RedEnvelopeInfo[] newArray(int size) {
                    return new RedEnvelopeInfo[size];
                }
            };

    /**
     * Declaring the Parcel constructor removes Java's implicit no-argument constructor. This
     * explicit empty one keeps new RedEnvelopeInfo() available so an instance can be filled
     * through setters.
     */
    public RedEnvelopeInfo() {
    }
    
    /**
     * Returns 0, which declares no special contents such as file descriptors in the written data.
     */
    @Override
    public int describeContents() {
        return 0;
    }
    
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order is the data layout: int, double, eight strings, one byte, three strings,
        // then the nested Parcelable. Any reorder or type change here needs the same change in the
        // Parcel constructor, or every later field is misread.
        dest.writeInt(this.quantity);
        dest.writeDouble(this.money);
        dest.writeString(this.thunderNumber);
        dest.writeString(this.hbGameType);
        dest.writeString(this.periodNo);
        dest.writeString(this.remark);
        dest.writeString(this.type);
        dest.writeString(this.mainId);
        dest.writeString(this.levelIcon);
        dest.writeString(this.status);
        // The boolean is stored as a single byte, 1 for true and 0 for false.
        dest.writeByte(this.isUserSendRedPacket ? (byte) 1 : (byte) 0);
        dest.writeString(this.sendUserLevelIcon);
        dest.writeString(this.kUserMarkType);
        dest.writeString(this.userCode);
        // flags is passed through so the nested object is written under the same flags as this
        // one.
        dest.writeParcelable(this.senderUser, flags);
    }
    
    protected RedEnvelopeInfo(Parcel in) {
        this.quantity = in.readInt();
        this.money = in.readDouble();
        this.thunderNumber = in.readString();
        this.hbGameType = in.readString();
        this.periodNo = in.readString();
        this.remark = in.readString();
        this.type = in.readString();
        this.mainId = in.readString();
        this.levelIcon = in.readString();
        this.status = in.readString();
        // Any nonzero byte reads back as true, which matches the 1 and 0 encoding used when
        // writing.
        this.isUserSendRedPacket = in.readByte() != 0;
        this.sendUserLevelIcon = in.readString();
        this.kUserMarkType = in.readString();
        this.userCode = in.readString();
        // The ChatUserInfo class loader lets the Parcel find the nested object's class while
        // unmarshalling. It must stay the last read because it was the last write.
        this.senderUser = in.readParcelable(ChatUserInfo.class.getClassLoader());
    }
}
