/*
 * Describes a repayment for one user id: an amount, a repayment day and a rate, mapped by Gson to
 * the annotated JSON keys. The amount is a double, the rate a float and the user id a long, so
 * each of these is 0 when unset. The day is a string in whatever format the caller supplies.
 */
package app.balance.request;

public class RepaymentPlan {
    /** 金额 */
    @com.google.gson.annotations.SerializedName("amount")
    private double amount;
    /** 还款日 */
    @com.google.gson.annotations.SerializedName("dayOfRepayment")
    private String dayOfRepayment;
    /** 费率 */
    @com.google.gson.annotations.SerializedName("rate")
    private float rate;
    /** 用户userId */
    @com.google.gson.annotations.SerializedName("userId")
    private long userId;

    public double getAmount() {
        return amount;
    }

    public String getDayOfRepayment() {
        return dayOfRepayment;
    }

    public float getRate() {
        return rate;
    }

    public long getUserId() {
        return userId;
    }

    public void setAmount(double value) {
        this.amount = value;
    }

    public void setDayOfRepayment(String dayOfRepayment) {
        this.dayOfRepayment = dayOfRepayment;
    }

    public void setRate(float rate) {
        this.rate = rate;
    }

    public void setUserId(long userId) {
        this.userId = userId;
    }
}
