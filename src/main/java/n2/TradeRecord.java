package n2;

/**
 * One balance-treasure trade.
 */
public class TradeRecord {
}
