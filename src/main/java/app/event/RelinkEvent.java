package app.event;

/**
 * Posted when the server asks for the API line to be chosen again; it carries nothing.
 */
public class RelinkEvent {
}
