/*
 * Carries one bet order: lottery, play and bet ids, the odds tiers, the numbers and selected
 * content, the rebate, parent and child play names, the bet count, the original and current cost,
 * the bet amount, the play code, a multiplier, layout rows, a format string, a position bar flag
 * and a per-item limit. It implements Parcelable. writeToParcel and the private Parcel constructor
 * walk the fields in one fixed order, which differs from declaration order, so both must be
 * changed together. The two lists are written as typed lists and rebuilt through OddsItem.CREATOR
 * and BallRow.CREATOR, so those element types must be Parcelable.
 */
package com.alpha.origin.entity.betting;

import android.os.Parcel;
import android.os.Parcelable;

import java.util.ArrayList;
import java.util.List;

public class BetOrderEntity implements Parcelable {
    /**
     * 彩种id
     */
    private String lotteryId;
    /**
     * 彩种玩法id
     */
    private String lotteryPlayId;
    /**
     * 本注ID
     **/
    private String lotteryBettingId;
    /**
     * 该注的赔率档次
     */
    private List<OddsItem> oddsList;
    /**
     * 该注的号码
     */
    private String lotteryNumber;
    /**
     * 赠点
     */
    private double rebate;
    /**
     * 玩法父级名字
     */
    private String playParentName;
    /**
     * 玩法子级名字
     */
    private String playChildName;
    /**
     * 注单注数
     */
    private int betCount;
    /**
     * 原始注单金额
     */
    private double originCostAmount;

    /**
     * 下注内容
     */
    private String optBalls;

    /**
     * 注单金额
     */
    private double costAmount;
    /**
     * 投注金额
     */
    private double betAmount;
    /**
     * 玩法code
     */
    private String code;
    /**
     * 倍数
     */
    private int multi;

    /**
     * 布局行列表
     */
    private ArrayList<BallRow> layoutRowEntityArrayList;

    /**
     * Only stored and passed through the parcel as a string. Nothing in this class reads or
     * interprets it.
     */
    private String format;

    /**
     * Travels in the parcel as a single byte, between format and itemLimit.
     */
    private boolean hasPositionBar;
    /**
     * 单项限额
     */
    private double itemLimit;

    public double getBetAmount() {
        return betAmount;
    }

    public int getBetCount() {
        return betCount;
    }

    public String getCode() {
        return code;
    }

    public double getCostAmount() {
        return costAmount;
    }

    public String getFormat() {
        return format;
    }

    public double getItemLimit() {
        return itemLimit;
    }

    /**
     * Returns the stored list itself, not a copy, so a caller that edits it changes this order's
     * layout rows.
     */
    public ArrayList<BallRow> getLayoutRowEntityArrayList() {
        return layoutRowEntityArrayList;
    }

    public String getLotteryBettingId() {
        return lotteryBettingId;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryNumber() {
        return lotteryNumber;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public int getMulti() {
        return multi;
    }

    /**
     * Returns the stored list reference, so edits by the caller affect this order directly.
     */
    public List<OddsItem> getOddsList() {
        return oddsList;
    }

    public String getOptBalls() {
        return optBalls;
    }

    public double getOriginCostAmount() {
        return originCostAmount;
    }

    public String getPlayChildName() {
        return playChildName;
    }

    public String getPlayParentName() {
        return playParentName;
    }

    public double getRebate() {
        return rebate;
    }

    public boolean isHasPositionBar() {
        return hasPositionBar;
    }

    public void setBetAmount(double betAmount) {
        this.betAmount = betAmount;
    }

    public void setBetCount(int betCount) {
        this.betCount = betCount;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setCostAmount(double costAmount) {
        this.costAmount = costAmount;
    }

    public void setFormat(String format) {
        this.format = format;
    }

    public void setHasPositionBar(boolean hasPositionBar) {
        this.hasPositionBar = hasPositionBar;
    }

    public void setItemLimit(double itemLimit) {
        this.itemLimit = itemLimit;
    }

    public void setLayoutRowEntityArrayList(ArrayList<BallRow> layoutRowEntityArrayList) {
        this.layoutRowEntityArrayList = layoutRowEntityArrayList;
    }

    public void setLotteryBettingId(String lotteryBettingId) {
        this.lotteryBettingId = lotteryBettingId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryNumber(String lotteryNumber) {
        this.lotteryNumber = lotteryNumber;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }

    public void setMulti(int multi) {
        this.multi = multi;
    }

    public void setOddsList(List<OddsItem> oddsList) {
        this.oddsList = oddsList;
    }

    public void setOptBalls(String optBalls) {
        this.optBalls = optBalls;
    }

    public void setOriginCostAmount(double originCostAmount) {
        this.originCostAmount = originCostAmount;
    }

    public void setPlayChildName(String playChildName) {
        this.playChildName = playChildName;
    }

    public void setPlayParentName(String playParentName) {
        this.playParentName = playParentName;
    }

    public void setRebate(double rebate) {
        this.rebate = rebate;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Write order: three ids, odds list, number, rebate, two names, count, three amounts, code,
     * multi, optBalls, rows, format, flag, limit. Reading a double where an int was written would
     * consume eight bytes instead of four, and every later field would be shifted.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lotteryId);
        dest.writeString(this.lotteryPlayId);
        dest.writeString(this.lotteryBettingId);
        // Each OddsItem writes itself through its own writeToParcel. Its internal order is
        // therefore nested inside this one.
        dest.writeTypedList(this.oddsList);
        dest.writeString(this.lotteryNumber);
        dest.writeDouble(this.rebate);
        dest.writeString(this.playParentName);
        dest.writeString(this.playChildName);
        dest.writeInt(this.betCount);
        dest.writeDouble(this.originCostAmount);
        dest.writeDouble(this.costAmount);
        dest.writeDouble(this.betAmount);
        dest.writeString(this.code);
        dest.writeInt(this.multi);
        // optBalls is declared right after originCostAmount but written here, after multi. The
        // constructor reads it at this same position.
        dest.writeString(this.optBalls);
        dest.writeTypedList(this.layoutRowEntityArrayList);
        dest.writeString(this.format);
        // The boolean is encoded as 1 or 0 in one byte.
        dest.writeByte(this.hasPositionBar ? (byte) 1 : (byte) 0);
        dest.writeDouble(this.itemLimit);
    }

    /**
     * Used for normal creation. References start null, numbers start at 0, and hasPositionBar
     * starts false until the setters run.
     */
    public BetOrderEntity() {
    }

    /**
     * Reads the fields in exactly the order writeToParcel wrote them. Called only through CREATOR.
     */
    private BetOrderEntity(Parcel in) {
        this.lotteryId = in.readString();
        this.lotteryPlayId = in.readString();
        this.lotteryBettingId = in.readString();
        // A fresh ArrayList is assigned before reading. After unparceling, oddsList is therefore a
        // non-null ArrayList holding the read items.
        in.readTypedList(this.oddsList = new ArrayList<>(), OddsItem.CREATOR);
        this.lotteryNumber = in.readString();
        this.rebate = in.readDouble();
        this.playParentName = in.readString();
        this.playChildName = in.readString();
        this.betCount = in.readInt();
        this.originCostAmount = in.readDouble();
        this.costAmount = in.readDouble();
        this.betAmount = in.readDouble();
        this.code = in.readString();
        this.multi = in.readInt();
        this.optBalls = in.readString();
        // Same pattern for the layout rows: a new list is assigned and then filled with items
        // built by BallRow.CREATOR.
        in.readTypedList(this.layoutRowEntityArrayList = new ArrayList<>(), BallRow.CREATOR);
        this.format = in.readString();
        this.hasPositionBar = in.readByte() != 0;
        this.itemLimit = in.readDouble();
    }

    /**
     * Required static CREATOR that Android uses to rebuild orders from a Parcel.
     */
    public static final Parcelable.Creator<BetOrderEntity> CREATOR = new Parcelable.Creator<BetOrderEntity>() {
        @Override
        public BetOrderEntity createFromParcel(Parcel source) {
            return new BetOrderEntity(source);
        }

        @Override
        public BetOrderEntity[] newArray(int size) {
            return new BetOrderEntity[size];
        }
    };
}
