package app.event;

/**
 * Posted when a push says a new version is out; it carries nothing.
 */
public class VersionNotifyEvent {
}
