package app.model;

/**
 * Posted when the API line has been switched, so pages reload their data.
 */
public class LineChangedEvent {
}
