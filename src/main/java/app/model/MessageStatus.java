/*
 * Pairs a message UId with a status string, both set at construction and replaceable through the
 * setters without any checks.
 */
package app.model;

public class MessageStatus {
    private String messageUId;
    private String status;

    public MessageStatus(String messageUId, String status) {
        this.messageUId = messageUId;
        this.status = status;
    }

    public String getMessageUId() {
        return messageUId;
    }

    public String getStatus() {
        return status;
    }

    public void setMessageUId(String messageUId) {
        this.messageUId = messageUId;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
