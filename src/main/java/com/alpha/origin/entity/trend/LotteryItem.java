/*
 * Describes one lottery entry as nine String fields with paired getters and setters. LotteryType
 * keeps a list of these, and nothing here parses, validates or links the fields.
 */
package com.alpha.origin.entity.trend;

/**
 * 每一种类型下彩种
 **/
public class LotteryItem {

    /**
     * Every field, numeric-looking ones included, is a String that stays null until set.
     */
    private String code;
    private String lotteryIcon;
    private String lotteryId;
    private String lotteryName;
    /**
     * openBallCount and prizeCount are held as text, so any arithmetic on them needs parsing
     * first, and text that is not a number is stored without complaint.
     */
    private String openBallCount;
    private String optionBalls;
    private String prizeCount;
    /**
     * status is free text; no set of allowed values is enforced here.
     */
    private String status;
    private String typeRuleId;

    public String getCode() {
        return code;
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

    public String getOpenBallCount() {
        return openBallCount;
    }

    public String getOptionBalls() {
        return optionBalls;
    }

    public String getPrizeCount() {
        return prizeCount;
    }

    public String getStatus() {
        return status;
    }

    public String getTypeRuleId() {
        return typeRuleId;
    }

    public void setCode(String code) {
        this.code = code;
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

    public void setOpenBallCount(String openBallCount) {
        this.openBallCount = openBallCount;
    }

    public void setOptionBalls(String optionBalls) {
        this.optionBalls = optionBalls;
    }

    public void setPrizeCount(String prizeCount) {
        this.prizeCount = prizeCount;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public void setTypeRuleId(String typeRuleId) {
        this.typeRuleId = typeRuleId;
    }
}
