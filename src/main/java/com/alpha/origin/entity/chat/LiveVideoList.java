package com.alpha.origin.entity.chat;

import java.util.List;

/**
 * One page of the chat room's video records, with total giving the full count.
 */
public class LiveVideoList {
    private int total;
    private List<ImageMessage2> list;

    public int getTotal() {
        return total;
    }

    public List<ImageMessage2> getList() {
        return list;
    }
}
