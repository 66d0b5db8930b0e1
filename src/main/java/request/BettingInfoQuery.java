package request;

/**
 * JSON body asking for one betting record.
 */
public class BettingInfoQuery {
}
