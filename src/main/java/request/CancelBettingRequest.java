package request;

/**
 * JSON body cancelling a betting record.
 */
public class CancelBettingRequest {
}
