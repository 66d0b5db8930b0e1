package request;

/**
 * JSON body of a page of user messages.
 */
public class UserMessageQuery {
}
