package app.event;

/**
 * Posted when a push notice arrives; it carries nothing.
 */
public class PushMessageEvent {
}
