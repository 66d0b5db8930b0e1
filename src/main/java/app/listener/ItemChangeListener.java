/*
 * One callback, onSlipsRefresh, receiving the item position and its new value.
 */
package app.listener;

/**
 * A list item's value changed (a multiple or an amount); position is the item's adapter position.
 */
public interface ItemChangeListener {
    void onSlipsRefresh(int position, int value);
}
