/*
 * Callback that the lottery picker fires once it has a list to show.
 */
package app.lottery.betting;

public interface PickerListener {
    void showPopup();
}
