/*
 * A single-method callback that takes only the clicked item's position.
 */
package app.listener;

/**
 * Click on a list item; position is the item's adapter position.
 */
public interface ItemClickListener {
    void onItemClick(int position);
}
