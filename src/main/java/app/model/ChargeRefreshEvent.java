package app.model;

/**
 * Posted when the wallet's recharge page asks for a refresh; it carries nothing.
 */
public class ChargeRefreshEvent {
}
