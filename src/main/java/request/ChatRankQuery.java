package request;

/**
 * JSON body of the chat ranking query.
 */
public class ChatRankQuery {
}
