/*
 * Callback for a long press, given the pressed item's adapter position.
 */
package app.listener;

/**
 * Long press on a list item; position is the item's adapter position.
 */
public interface ItemLongClickListener {
    void onItemLongClick(int position);
}
