/*
 * Wraps a list of RedEnvelopeRoomInfo items with an int total that is set on its own, so total
 * need not match the list's size. The list stays null until set, so callers should check it before
 * iterating.
 */
package com.alpha.origin.entity.redEnvelope;

import java.util.List;

public class RedEnvelopeRoomList {
    private List<RedEnvelopeRoomInfo> hbChatRoomInfoRspList;
    private int total;

    public List<RedEnvelopeRoomInfo> getHbChatRoomInfoRspList() {
        return hbChatRoomInfoRspList;
    }

    public int getTotal() {
        return total;
    }

    public void setHbChatRoomInfoRspList(List<RedEnvelopeRoomInfo> hbChatRoomInfoRspList) {
        this.hbChatRoomInfoRspList = hbChatRoomInfoRspList;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
