/*
 * Callback contract that receives a changed amount as a double.
 */
package app.game.ui;

public interface AmountListener {
    void onAmountChanged(double newAmount);
}
