package app.event;

/**
 * Posted after the language or currency setting changes; it carries nothing.
 */
public class LanguageChangeEvent {
}
