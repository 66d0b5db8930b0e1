package request;

/**
 * JSON body asking for the plays of a lottery.
 */
public class LotteryPlayQuery {
}
