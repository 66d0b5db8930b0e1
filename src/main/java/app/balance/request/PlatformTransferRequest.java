/*
 * Carries an amount and two platform ids, platformId and toPlatformId, each under a same-named
 * JSON key.
 */
package app.balance.request;

public class PlatformTransferRequest {
    /**
     * money is a double, so amounts are binary floating point and values such as 0.1 are not held
     * exactly.
     */
    @json.JsonKey("money")
    private double money;

    @json.JsonKey("platformId")
    private String platformId;

    @json.JsonKey("toPlatformId")
    private String toPlatformId;

    public double getMoney() {
        return money;
    }

    public String getPlatformId() {
        return platformId;
    }

    public String getToPlatformId() {
        return toPlatformId;
    }

    public void setMoney(double money) {
        this.money = money;
    }

    public void setPlatformId(String platformId) {
        this.platformId = platformId;
    }

    public void setToPlatformId(String toPlatformId) {
        this.toPlatformId = toPlatformId;
    }
}
