/*
 * Carries one formatted balance string to subscribers; it is null until the setter is called.
 */
package app.event;

/**
 * Posted when the user's balance changes. The balance is the text to show, already formatted.
 */
public class BalanceEvent {
    private String balance;

    public String getBalance() {
        return balance;
    }

    public void setBalance(String balance) {
        this.balance = balance;
    }
}
