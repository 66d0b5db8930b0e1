/*
 * Describes one lottery type rule by id, name and description text, all plain Strings with no
 * validation.
 */
package com.alpha.origin.entity.homepage;

public class LotteryTypeRule {

    private String lotteryTypeRuleId;
    private String name;
    private String ruleDesc;

    public String getLotteryTypeRuleId() {
        return lotteryTypeRuleId;
    }

    public String getName() {
        return name;
    }

    public String getRuleDesc() {
        return ruleDesc;
    }

    /**
     * The id takes no part in equality; the class keeps Object's identity-based equals and
     * hashCode.
     */
    public void setLotteryTypeRuleId(String lotteryTypeRuleId) {
        this.lotteryTypeRuleId = lotteryTypeRuleId;
    }

    public void setName(String name) {
        this.name = name;
    }

    public void setRuleDesc(String ruleDesc) {
        this.ruleDesc = ruleDesc;
    }
}
