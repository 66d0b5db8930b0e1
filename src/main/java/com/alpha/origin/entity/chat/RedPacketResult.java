/*
 * Groups a condition description and a type string with a list of RedPacketMessage2 entries. The
 * getter and setter pass that list reference through unchanged, and it is null until set.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class RedPacketResult {

    private String conditionDesc;
    private String type;
    private List<RedPacketMessage2> unclaimedRedpacketRsp;

    public String getConditionDesc() {
        return conditionDesc;
    }

    public String getType() {
        return type;
    }

    public List<RedPacketMessage2> getUnclaimedRedpacketRsp() {
        return unclaimedRedpacketRsp;
    }

    public void setConditionDesc(String conditionDesc) {
        this.conditionDesc = conditionDesc;
    }

    public void setType(String type) {
        this.type = type;
    }

    public void setUnclaimedRedpacketRsp(List<RedPacketMessage2> unclaimedRedpacketRsp) {
        this.unclaimedRedpacketRsp = unclaimedRedpacketRsp;
    }

}
