package app.balance.request;

/**
 * JSON body of a game search by code and type: the same fields as GameDetailRequest.
 */
public class GameIndexRequest extends GameDetailRequest {
}
