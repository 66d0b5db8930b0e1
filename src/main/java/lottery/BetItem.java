/*
 * Mutable data holder for one bet entry: lottery and play identity, period numbers, begin and
 * close timestamps, odds bounds and left/right option labels. Only code, the two option labels,
 * money and the left, right and selected flags have setters. Every other field is read-only in
 * this class.
 */
package lottery;

public class BetItem {
    public long getBeginTimeTs() {
        return this.beginTimeTs;
    }

    public long getCloseTimeTs() {
        return this.closeTimeTs;
    }

    public String getCode() {
        return this.code;
    }

    public String getDragonCount() {
        return this.dragonCount;
    }

    public String getDragonValue() {
        return this.dragonValue;
    }

    public String getLeftOption() {
        return this.leftOption;
    }

    public String getLotteryIcon() {
        return this.lotteryIcon;
    }

    public int getLotteryId() {
        return this.lotteryId;
    }

    public String getLotteryName() {
        return this.lotteryName;
    }

    public int getLotteryPlayId() {
        return this.lotteryPlayId;
    }

    public String getLotteryPlayValue() {
        return this.lotteryPlayValue;
    }

    public String getLotteryRecordId() {
        return this.lotteryRecordId;
    }

    public String getMaxOdds() {
        // Both odds bounds are kept as strings, so callers must parse them before comparing or
        // computing.
        return this.maxOdds;
    }

    public String getMinOdds() {
        return this.minOdds;
    }

    /**
     * Call setMoney before getMoney. The field is a boxed Double that starts out null, and
     * getMoney unboxes it, so an unset value throws NullPointerException.
     */
    private Double money;

    public double getMoney() {
        return this.money;
    }

    public String getPeriodNo() {
        return this.periodNo;
    }

    public String getPlayName() {
        return this.playName;
    }

    public String getPrePeriodNo() {
        return this.prePeriodNo;
    }

    public String getRightOption() {
        return this.rightOption;
    }

    public String getSellingPeriodNo() {
        return this.sellingPeriodNo;
    }

    public String getState() {
        return this.state;
    }

    public long getUpdateTime() {
        return this.updateTime;
    }

    /**
     * isLeft, isRight and isSelected are separate flags. Nothing in this class keeps left and
     * right mutually exclusive, so callers must manage that themselves.
     */
    public boolean isLeft() {
        return this.isLeft;
    }

    public boolean isRight() {
        return this.isRight;
    }

    public boolean isSelected() {
        return this.isSelected;
    }

    public void setCode(String code) {
        this.code = code;
    }

    public void setLeft(boolean isLeft) {
        this.isLeft = isLeft;
    }

    public void setLeftOption(String leftOption) {
        this.leftOption = leftOption;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setRight(boolean isRight) {
        this.isRight = isRight;
    }

    public void setRightOption(String rightOption) {
        this.rightOption = rightOption;
    }

    public void setSelected(boolean isSelected) {
        this.isSelected = isSelected;
    }

    private long beginTimeTs;
    private long closeTimeTs;
    private String code;
    private String dragonCount;
    private String dragonValue;

    private boolean isLeft;

    private boolean isRight;

    private boolean isSelected;

    private String leftOption;
    private String lotteryIcon;
    private int lotteryId;
    private String lotteryName;
    private int lotteryPlayId;
    private String lotteryPlayValue;
    private String lotteryRecordId;
    private String maxOdds;
    private String minOdds;
    private String periodNo;
    private String playName;
    private String prePeriodNo;
    private String rightOption;
    private String sellingPeriodNo;
    private String state;
    private long updateTime;
}
