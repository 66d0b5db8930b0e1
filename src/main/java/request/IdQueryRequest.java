package request;

/**
 * JSON body asking for one entry by id.
 */
public class IdQueryRequest {
}
