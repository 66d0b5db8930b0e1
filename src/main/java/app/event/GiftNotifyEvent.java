package app.event;

/**
 * Posted after a gift or promotion is claimed, so the user info is reloaded; it carries nothing.
 */
public class GiftNotifyEvent {
}
