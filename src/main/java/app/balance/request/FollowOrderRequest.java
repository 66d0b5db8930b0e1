/*
 * Gathers an order into one body: the total stake, the list of bets, the list of periods, and the
 * ids chatRoomId, ryRoomId, lotteryRoomId and bankerId. The total can be set as a double or as
 * text that is parsed. Both lists keep the references that were passed in, not copies.
 */
package app.balance.request;

import java.util.List;

/**
 * JSON body of a betting order: the bets, the periods they run for and the room it is placed from.
 */
public class FollowOrderRequest {
    private double totalMoney;
    private List<BettingInfo> bettingInfoList;
    private List<BettingRecord> bettingRecordList;
    private String chatRoomId;
    private String ryRoomId;
    private String lotteryRoomId;
    private String bankerId;

    public void setTotalMoney(double totalMoney) {
        this.totalMoney = totalMoney;
    }

    /** The amount as the follow-bet presenter formats it, e.g. "12.50". */
    public void setTotalMoney(String totalMoney) {
        // Throws NumberFormatException on text that is not a number and NullPointerException on
        // null; "12.50" is stored as 12.5.
        this.totalMoney = Double.parseDouble(totalMoney);
    }

    public void setBettingInfoList(List<BettingInfo> bettingInfoList) {
        this.bettingInfoList = bettingInfoList;
    }

    public void setBettingRecordList(List<BettingRecord> bettingRecordList) {
        this.bettingRecordList = bettingRecordList;
    }

    public void setChatRoomId(String chatRoomId) {
        this.chatRoomId = chatRoomId;
    }

    public void setRyRoomId(String ryRoomId) {
        this.ryRoomId = ryRoomId;
    }

    public void setLotteryRoomId(String lotteryRoomId) {
        this.lotteryRoomId = lotteryRoomId;
    }

    public void setBankerId(String bankerId) {
        this.bankerId = bankerId;
    }
}
