/*
 * Holds the title, type, content and attachment of one feedback entry as strings, written through
 * setters and never checked here for null or length.
 */
package app.balance.request;

/**
 * JSON body of a new feedback entry.
 */
public class FeedbackRequest {
    private String title;
    private String type;
    private String content;
    private String attachment;

    public void setTitle(String title) {
        this.title = title;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setContent(String content) {
        this.content = content;
    }

    public void setAttachment(String attachment) {
        this.attachment = attachment;
    }
}
