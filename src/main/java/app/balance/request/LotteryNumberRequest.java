package app.balance.request;

/**
 * lotteryId, num and time are all unparsed Strings.
 */
public class LotteryNumberRequest {

    @y4.c_2("lotteryId")
    private String lotteryId;

    @y4.c_2("num")
    private String num;

    @y4.c_2("time")
    private String time;

    // Getters

    public String getLotteryId() {
        return lotteryId;
    }

    public String getNum() {
        return num;
    }

    public String getTime() {
        return time;
    }

    // Setters

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setNum(String num) {
        this.num = num;
    }

    public void setTime(String time) {
        this.time = time;
    }
}
