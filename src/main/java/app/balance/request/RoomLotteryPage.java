package app.balance.request;

/**
 * A paged query keyed by room number and lottery id. The current and size fields default to 0 when
 * unset.
 */
public class RoomLotteryPage {
    /** 页码 */
    @y4.c_2("current")
    private int current;
    /** 彩种Id */
    @y4.c_2("lotteryId")
    private String lotteryId;
    /** 房间号 */
    @y4.c_2("roomNo")
    private String roomNo;
    /** 每页数量 */
    @y4.c_2("size")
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
