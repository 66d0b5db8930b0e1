/*
 * Requests one page of period data for a room and a lottery between a begin time and an end time,
 * with each field under its annotated JSON key. Page number and size are ints that default to 0.
 * The ids and times are strings, which a default Gson instance leaves out when null.
 */
package app.balance.request;

public class RoomPeriodPage {
    /** 开始时间 */
    @com.google.gson.annotations.SerializedName("beginTime")
    private String beginTime;
    /** 页码 */
    @com.google.gson.annotations.SerializedName("current")
    private int current;
    /** 结束时间 */
    @com.google.gson.annotations.SerializedName("endTime")
    private String endTime;
    /** 彩种Id */
    @com.google.gson.annotations.SerializedName("lotteryId")
    private String lotteryId;
    /** 房间id */
    @com.google.gson.annotations.SerializedName("roomId")
    private String roomId;
    /** 每页数据大小 */
    @com.google.gson.annotations.SerializedName("size")
    private int size;

    public String getBeginTime() {
        return beginTime;
    }

    public int getCurrent() {
        return current;
    }

    public String getEndTime() {
        return endTime;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSize() {
        return size;
    }

    /**
     * Begin and end times are stored as given, so their format is whatever the caller supplies.
     */
    public void setBeginTime(String beginTime) {
        this.beginTime = beginTime;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setEndTime(String endTime) {
        this.endTime = endTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    /**
     * Takes a room id, whereas RoomLotteryPage identifies the room by its room number.
     */
    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSize(int size) {
        this.size = size;
    }
}
