/*
 * Asks for one page of results for a room and a lottery; Gson writes the page number and size as
 * ints and the room number and lottery id as strings.
 */
package app.balance.request;

public class RoomLotteryPage {
    /** 页码 */
    @com.google.gson.annotations.SerializedName("current")
    private int current;
    /** 彩种Id */
    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;
    /** 房间号 */
    @com.google.gson.annotations.SerializedName("roomNo")
    private String roomNo;
    /** 每页数量 */
    @com.google.gson.annotations.SerializedName("size")
    private int size;

    public int getCurrent() {
        return current;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public int getSize() {
        return size;
    }

    /**
     * Page number and size are primitives, so leaving them unset sends 0 rather than leaving the
     * keys out.
     */
    public void setCurrent(int current) {
        this.current = current;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
