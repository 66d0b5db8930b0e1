package app.model;

/**
 * Posted after the API line is switched or the session is reset; it carries nothing.
 */
public class LineChangedEvent {
}
