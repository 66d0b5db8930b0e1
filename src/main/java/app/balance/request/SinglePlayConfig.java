package app.balance.request;

/**
 * exSinglePlay has no descriptive comment. It is stored and returned as text.
 */
public class SinglePlayConfig {
    @y4.c_2("exSinglePlay")
    private String exSinglePlay;
    /** 彩票 id */
    @y4.c_2("lotteryId")
    private String lotteryId;

    public String getExSinglePlay() {
        return exSinglePlay;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setExSinglePlay(String exSinglePlay) {
        this.exSinglePlay = exSinglePlay;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
