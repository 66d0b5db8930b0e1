/*
 * Holds one bet shared in chat, with its lottery, play, user and amount fields, and lets Android
 * pass it between components through a Parcel. writeToParcel flattens all 27 fields, and the
 * protected Parcel constructor reads them back in that same order. CREATOR calls that constructor
 * when rebuilding an instance, so the two field lists must stay aligned one for one. The public
 * no-argument constructor and the setters build an instance by hand, leaving every unset String
 * null and every number zero.
 */
package com.alpha.origin.entity.chat;

import android.os.Parcel;
import android.os.Parcelable;

public class BetMessage implements Parcelable {
    private String dispContent;
    private String lotteryId;
    private String lotteryIcon;
    private String lotteryName;
    private String lotteryPlayId;
    private String playName;
    private String userId;
    private String userCode;
    private String realUserCode;
    private String imgUrl;
    private String levelName;
    private String userLevelIcon;
    private String periodNo;
    private String lotteryNumber;
    /**
     * buyMoney, bettingMoney and rebate are doubles while betMoney, prizeMoney and odds are
     * Strings; nothing here converts between them, so callers must parse the text ones before any
     * arithmetic.
     */
    private double buyMoney;
    private String autoStop;
    private double bettingMoney;
    private String odds;
    private String bonusGroupId;
    private String hitRate;
    /**
     * Stored as an int and parcelled with writeInt; it stays 0 when never set.
     */
    private int bettingNum;
    private String nickName;
    private double rebate;
    private String betMoney; // 投注金额
    private String prizeMoney; // 中奖金额
    private String selfFlag; // 是否本人投注
    /**
     * Stays 0 when never set; it is written last with writeLong, so it occupies the final 8 bytes
     * of this object's parcel data.
     */
    private long closeTime; // 封盘时间

    /**
     * Empty constructor for building an instance through setters; without it the only constructor
     * would be the protected Parcel one.
     */
    public BetMessage() {

    }

    /**
     * Returns 0 because no field is a file descriptor, so the parcel needs no special-content
     * flag.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    public String getAutoStop() {
        return autoStop;
    }

    public String getBetMoney() {
        return betMoney;
    }

    public double getBettingMoney() {
        return bettingMoney;
    }

    public int getBettingNum() {
        return bettingNum;
    }

    public String getBonusGroupId() {
        return bonusGroupId;
    }

    public double getBuyMoney() {
        return buyMoney;
    }

    public long getCloseTime() {
        return closeTime;
    }

    public String getDispContent() {
        return dispContent;
    }

    public String getHitRate() {
        return hitRate;
    }

    public String getImgUrl() {
        return imgUrl;
    }

    public String getLevelName() {
        return levelName;
    }

    public String getLotteryIcon() {
        return lotteryIcon;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryName() {
        return lotteryName;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public String getNickName() {
        return nickName;
    }

    public String getOdds() {
        return odds;
    }

    public String getPeriodNo() {
        return periodNo;
    }

    public String getPlayName() {
        return playName;
    }

    public String getPrizeMoney() {
        return prizeMoney;
    }

    public String getRealUserCode() {
        return realUserCode;
    }

    public double getRebate() {
        return rebate;
    }

    public String getSelfFlag() {
        return selfFlag;
    }

    public String getUserCode() {
        return userCode;
    }

    public String getUserId() {
        return userId;
    }

    public String getUserLevelIcon() {
        return userLevelIcon;
    }

    public void setAutoStop(String autoStop) {
        this.autoStop = autoStop;
    }

    public void setBetMoney(String betMoney) {
        this.betMoney = betMoney;
    }

    public void setBettingMoney(double bettingMoney) {
        this.bettingMoney = bettingMoney;
    }

    public void setBettingNum(int bettingNum) {
        this.bettingNum = bettingNum;
    }

    public void setBonusGroupId(String bonusGroupId) {
        this.bonusGroupId = bonusGroupId;
    }

    public void setBuyMoney(double buyMoney) {
        this.buyMoney = buyMoney;
    }

    public void setCloseTime(long closeTime) {
        this.closeTime = closeTime;
    }

    public void setDispContent(String dispContent) {
        this.dispContent = dispContent;
    }

    public void setHitRate(String hitRate) {
        this.hitRate = hitRate;
    }

    public void setImgUrl(String imgUrl) {
        this.imgUrl = imgUrl;
    }

    public void setLevelName(String levelName) {
        this.levelName = levelName;
    }

    public void setLotteryIcon(String lotteryIcon) {
        this.lotteryIcon = lotteryIcon;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryName(String lotteryName) {
        this.lotteryName = lotteryName;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public void setNickName(String nickName) {
        this.nickName = nickName;
    }

    public void setOdds(String odds) {
        this.odds = odds;
    }

    public void setPeriodNo(String periodNo) {
        this.periodNo = periodNo;
    }

    public void setPlayName(String playName) {
        this.playName = playName;
    }

    public void setPrizeMoney(String prizeMoney) {
        this.prizeMoney = prizeMoney;
    }

    public void setRealUserCode(String realUserCode) {
        this.realUserCode = realUserCode;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    public void setSelfFlag(String selfFlag) {
        this.selfFlag = selfFlag;
    }

    public void setUserCode(String userCode) {
        this.userCode = userCode;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public void setUserLevelIcon(String userLevelIcon) {
        this.userLevelIcon = userLevelIcon;
    }

    /**
     * Parcel stores values by position with no field names, so this sequence is the format: 14
     * Strings, buyMoney, autoStop, bettingMoney, three Strings, bettingNum, nickName, rebate,
     * three Strings, closeTime; flags is not consulted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeString accepts null and records it, so readString returns null on the other side
        // and unset Strings survive the round trip as null.
        dest.writeString(this.dispContent);
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryIcon);
        dest.writeString(this.lotteryName);
        dest.writeString(this.lotteryPlayId);
        dest.writeString(this.playName);
        dest.writeString(this.userId);
        dest.writeString(this.userCode);
        dest.writeString(this.realUserCode);
        dest.writeString(this.imgUrl);
        dest.writeString(this.levelName);
        dest.writeString(this.userLevelIcon);
        dest.writeString(this.periodNo);
        dest.writeString(this.lotteryNumber);
        // First non-String value, so the reader must call readDouble at exactly this step. If a
        // String were added here only on the write side, readDouble would consume its bytes and
        // every later field, down to closeTime, would be misread.
        dest.writeDouble(this.buyMoney);
        dest.writeString(this.autoStop);
        dest.writeDouble(this.bettingMoney);
        dest.writeString(this.odds);
        dest.writeString(this.bonusGroupId);
        dest.writeString(this.hitRate);
        dest.writeInt(this.bettingNum);
        dest.writeString(this.nickName);
        dest.writeDouble(this.rebate);
        dest.writeString(this.betMoney);
        dest.writeString(this.prizeMoney);
        dest.writeString(this.selfFlag);
        dest.writeLong(this.closeTime);
    }

    /**
     * Rebuilds an instance by reading values in the exact order writeToParcel wrote them. Because
     * it is protected, outside code goes through CREATOR, while same-package code and subclasses
     * can still call it.
     */
    protected BetMessage(Parcel in) {
        this.dispContent = in.readString();
        this.lotteryId = in.readString();
        this.lotteryIcon = in.readString();
        this.lotteryName = in.readString();
        this.lotteryPlayId = in.readString();
        this.playName = in.readString();
        this.userId = in.readString();
        this.userCode = in.readString();
        this.realUserCode = in.readString();
        this.imgUrl = in.readString();
        this.levelName = in.readString();
        this.userLevelIcon = in.readString();
        this.periodNo = in.readString();
        this.lotteryNumber = in.readString();
        // Pairs with writeDouble(buyMoney); reading a String here instead would shift every
        // remaining field.
        this.buyMoney = in.readDouble();
        this.autoStop = in.readString();
        this.bettingMoney = in.readDouble();
        this.odds = in.readString();
        this.bonusGroupId = in.readString();
        this.hitRate = in.readString();
        this.bettingNum = in.readInt();
        this.nickName = in.readString();
        this.rebate = in.readDouble();
        this.betMoney = in.readString();
        this.prizeMoney = in.readString();
        this.selfFlag = in.readString();
        // Last read, paired with writeLong(closeTime); it leaves the parcel positioned just past
        // this object, so anything written after it reads correctly.
        this.closeTime = in.readLong();
    }

    /**
     * Android looks up this public static field named CREATOR to unparcel the class.
     * createFromParcel delegates to the Parcel constructor, and newArray returns an array of the
     * requested size filled with null.
     */
    public static final Parcelable.Creator<BetMessage> CREATOR = new Parcelable.Creator<BetMessage>() {
        @Override
        public BetMessage createFromParcel(Parcel source) {
            return new BetMessage(source);
        }

        @Override
        public BetMessage[] newArray(int size) {
            return new BetMessage[size];
        }
    };
}
