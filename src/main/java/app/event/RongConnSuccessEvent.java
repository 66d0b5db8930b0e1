package app.event;

/**
 * Posted each time the IM connection is established; it carries nothing.
 */
public class RongConnSuccessEvent {
}
