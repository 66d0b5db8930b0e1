package app.model;

/**
 * Balance-treasure account summary of the user.
 */
public class PaymentSummary {
    private double balance;
    private double totalInterest;

    public double getBalance() {
        return balance;
    }

    public double getTotalInterest() {
        return totalInterest;
    }
}
