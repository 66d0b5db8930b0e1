package app.model;

/**
 * Posted when a recharge has been made, so balances and records reload.
 */
public class ChargeRefreshEvent {
}
