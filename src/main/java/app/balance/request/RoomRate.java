/*
 * Holds a rate for one user in one room, together with the room's id and name; all four values are
 * strings under their annotated keys.
 */
package app.balance.request;

public class RoomRate {
    /** 比例 */
    @com.google.gson.annotations.SerializedName("rate")
    private String rate;
    /** 房间 id */
    @com.google.gson.annotations.SerializedName("roomId")
    private String roomId;
    /** 房间名 */
    @com.google.gson.annotations.SerializedName("roomName")
    private String roomName;
    /** 用户 uid */
    @com.google.gson.annotations.SerializedName("uid")
    private String uid;

    public String getRate() {
        return rate;
    }

    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getUid() {
        return uid;
    }

    /**
     * The rate is kept as text, so a value such as "0.05" is sent exactly as written and is never
     * parsed to a number here.
     */
    public void setRate(String rate) {
        this.rate = rate;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setUid(String uid) {
        this.uid = uid;
    }
}
