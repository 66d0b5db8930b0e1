/*
 * Names a lottery and a list of period numbers; Gson writes the list as a JSON array of strings
 * under "periodNo".
 */
package app.balance.request;

import java.util.List;

public class PeriodQuery {
    /** 彩种Id */
    @com.google.gson.annotations.SerializedName("lotteryId")
    public String lotteryId;
    /** 期号 */
    @com.google.gson.annotations.SerializedName("periodNo")
    public List<String> periodNo;

    public String getLotteryId() {
        return this.lotteryId;
    }

    public List<String> getPeriodNo() {
        return this.periodNo;
    }

    public void setLotteryId(String lotteryId) {
        this.lotteryId = lotteryId;
    }

    /**
     * The list is stored by reference, so the caller's later changes to it show up in the request.
     */
    public void setPeriodNo(List<String> periodNo) {
        this.periodNo = periodNo;
    }
}
