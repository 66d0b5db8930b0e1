/*
 * Gives the view id of the SwipeLayout inside the row at a given position.
 */
package app.swipe;

/**
 * A list whose rows hold a SwipeLayout: names the layout's id for a row.
 */
public interface ConversationBinder {
    int getSwipeLayoutId(int position);
}
