package app.model;

/**
 * Posted when a message has been deleted, so message lists reload.
 */
public class MessageDeletedEvent {
}
