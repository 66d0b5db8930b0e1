package app.model;

/**
 * Posted after a bank card or account is added; it carries nothing.
 */
public class AddBankEvent {
}
