package app.notice;

/**
 * Posted after a credit transfer, so the credit balances are loaded again; it carries nothing.
 */
public class CreditRefreshEvent {
}
