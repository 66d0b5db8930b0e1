/*
 * Names a lottery and one of its play entries by string ids, each under its own JSON key; the
 * setters accept any value, null included.
 */
package app.balance.request;

public class LotteryPlayRequest {

    @json.JsonKey("lotteryId")
    private String lotteryId;

    @json.JsonKey("lotteryPlayId")
    private String lotteryPlayId;

    public String getLotteryId() {
        return lotteryId;
    }

    public String getLotteryPlayId() {
        return lotteryPlayId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    public void setLotteryPlayId(String lotteryPlayId) {
        this.lotteryPlayId = lotteryPlayId;
    }
}
