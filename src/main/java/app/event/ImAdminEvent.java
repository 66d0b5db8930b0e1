package app.event;

/**
 * Posted when an admin changes this user's chat room rights; it carries nothing.
 */
public class ImAdminEvent {
}
