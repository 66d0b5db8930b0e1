package app.event;

/**
 * Posted when the stored home share tab changes; it carries nothing.
 */
public class ShareTabChangeEvent {
}
