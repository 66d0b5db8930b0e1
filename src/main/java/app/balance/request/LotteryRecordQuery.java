/*
 * Request body for a paged lottery-record lookup filtered by lottery, room, status and two
 * buy-time values. Paging uses the int fields current and size; every other field is a string sent
 * under the JSON key of the same name, with no parsing or validation here.
 */
package app.balance.request;

public class LotteryRecordQuery {
    /**
     * An int, so a page number that is never set is sent as 0, as is size below.
     */
    @json.JsonKey("current")
    private int current;

    /**
     * Both buy-time fields, gtBuyTime and ltBuyTime, are plain strings, so no date format is
     * checked or converted here.
     */
    @json.JsonKey("gtBuyTime")
    private String gtBuyTime;

    @json.JsonKey("lotteryId")
    private String lotteryId;

    @json.JsonKey("ltBuyTime")
    private String ltBuyTime;

    @json.JsonKey("roomId")
    private String roomId;

    @json.JsonKey("size")
    private int size;

    @json.JsonKey("status")
    private String status;

    public int getCurrent() {
        return current;
    }

    public String getGtBuyTime() {
        return gtBuyTime;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLtBuyTime() {
        return ltBuyTime;
    }

    public String getRoomId() {
        return roomId;
    }

    public int getSize() {
        return size;
    }

    public String getStatus() {
        return status;
    }

    public void setCurrent(int current) {
        this.current = current;
    }

    public void setGtBuyTime(String gtBuyTime) {
        this.gtBuyTime = gtBuyTime;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLtBuyTime(String ltBuyTime) {
        this.ltBuyTime = ltBuyTime;
    }

    public void setRoomId(String roomId) {
        this.roomId = roomId;
    }

    public void setSize(int size) {
        this.size = size;
    }

    public void setStatus(String status) {
        this.status = status;
    }
}
