package app.event;

/**
 * Posted when the session ends; it carries nothing.
 */
public class LogoutEvent {
}
