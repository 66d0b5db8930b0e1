package app.model;

/**
 * Posted when a bank card has been added, so card lists reload.
 */
public class AddBankEvent {
}
