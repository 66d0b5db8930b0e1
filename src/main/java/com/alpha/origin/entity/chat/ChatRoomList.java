/*
 * Bundles a speak status string, two ChatRoom lists, a list of invited users and a total count
 * into one mutable holder.
 */
package com.alpha.origin.entity.chat;

import java.util.List;

public class ChatRoomList {
    private String speakStatus;
    private List<ChatRoom> chatRooms;
    private List<ChatRoom> systemChatRooms;
    private List<InvitedUser> myInvited;
    /**
     * Set on its own and never computed from the list sizes, so it can differ from
     * chatRooms.size() plus systemChatRooms.size(); it is 0 when unset.
     */
    private int total;

    public ChatRoomList() {
    }

    public String getSpeakStatus() {
        return speakStatus;
    }

    public List<ChatRoom> getChatRooms() {
        return chatRooms;
    }

    public List<ChatRoom> getSystemChatRooms() {
        return systemChatRooms;
    }

    public List<InvitedUser> getMyInvited() {
        return myInvited;
    }

    public int getTotal() {
        return total;
    }

    public void setSpeakStatus(String speakStatus) {
        this.speakStatus = speakStatus;
    }

    /**
     * Stores the list reference, so later changes to the caller's list show here.
     */
    public void setChatRooms(List<ChatRoom> chatRooms) {
        this.chatRooms = chatRooms;
    }

    public void setSystemChatRooms(List<ChatRoom> systemChatRooms) {
        this.systemChatRooms = systemChatRooms;
    }

    public void setMyInvited(List<InvitedUser> myInvited) {
        this.myInvited = myInvited;
    }

    public void setTotal(int total) {
        this.total = total;
    }
}
