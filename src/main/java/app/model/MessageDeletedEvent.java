package app.model;

/**
 * Posted after private chat messages are deleted; it carries nothing.
 */
public class MessageDeletedEvent {
}
