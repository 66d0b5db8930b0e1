/*
 * Carries one page of ChatRoom records with an int total; the total is set on its own and nothing
 * ties it to the list's size.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class ChatRecordPage {


    private int total;
    private List<ChatRoom> records;

    public List<ChatRoom> getRecords() {
        return records;
    }

    public int getTotal() {
        return total;
    }

    public void setRecords(List<ChatRoom> records) {
        this.records = records;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
