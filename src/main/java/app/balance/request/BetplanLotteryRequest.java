/*
 * Carries a lottery bet-plan id and a lottery id as strings, each sent under the JSON key of the
 * same name; the setters store values as given, so an unset id stays null.
 */
package app.balance.request;

public class BetplanLotteryRequest {
    @json.JsonKey("lotteryBetplanId")
    private String lotteryBetplanId;

    @json.JsonKey("lotteryId")
    private String lotteryId;

    public String getLotteryBetplanId() {
        return lotteryBetplanId;
    }

    public String getLotteryId() {
        return lotteryId;
    }

    public void setLotteryBetplanId(String lotteryBetplanId) {
        this.lotteryBetplanId = lotteryBetplanId;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }
}
