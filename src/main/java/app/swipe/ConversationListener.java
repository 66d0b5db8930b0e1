package app.swipe;

/**
 * A list whose swipe rows open one at a time, kept by a ConversationStateHelper.
 */
public interface ConversationListener {
}
