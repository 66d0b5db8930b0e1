package app.model;

/**
 * Interest detail of the balance-treasure account.
 */
public class AccountDetail {
    private double yesterdayInterest;
    private String annualRate;

    public double getYesterdayInterest() {
        return yesterdayInterest;
    }

    public String getAnnualRate() {
        return annualRate;
    }
}
