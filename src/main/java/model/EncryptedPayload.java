/*
 * A single-field holder whose body text is read and replaced through its getter and setter.
 */
package model;

/**
 * JSON {"body": ...} carrying the Base64 text of an AES-encrypted request or reply.
 */
public class EncryptedPayload {
    private String body;

    public String getBody() {
        return body;
    }

    public void setBody(String body) {
        this.body = body;
    }
}
