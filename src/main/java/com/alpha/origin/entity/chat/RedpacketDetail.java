/*
 * Combines a description text, one RedpacketReceiveRecord kept in selfRedpacket and a list of
 * RedpacketReceiveRecord entries. Nothing here checks whether selfRedpacket also appears in the
 * list.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class RedpacketDetail {
    private String redpacketDesc;
    /**
     * Stays null until setSelfRedpacket runs, so callers must check before reading its fields.
     */
    private RedpacketReceiveRecord selfRedpacket;
    private List<RedpacketReceiveRecord> redpacketList;

    public String getRedpacketDesc() {
        return redpacketDesc;
    }

    public List<RedpacketReceiveRecord> getRedpacketList() {
        return redpacketList;
    }

    public RedpacketReceiveRecord getSelfRedpacket() {
        return selfRedpacket;
    }

    public void setRedpacketDesc(String redpacketDesc) {
        this.redpacketDesc = redpacketDesc;
    }

    public void setRedpacketList(List<RedpacketReceiveRecord> redpacketList) {
        this.redpacketList = redpacketList;
    }

    public void setSelfRedpacket(RedpacketReceiveRecord selfRedpacket) {
        this.selfRedpacket = selfRedpacket;
    }
}
