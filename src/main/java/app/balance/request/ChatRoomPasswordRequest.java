/*
 * Holds a room id, a password and a user id as plain strings, written through setters; the class
 * has no getters.
 */
package app.balance.request;

/**
 * JSON body checking the password of a room for a user.
 */
public class ChatRoomPasswordRequest {
    private String roomId;
    private String password;
    private String userId;

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setPassword(String password) {
        this.password = password;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }
}
