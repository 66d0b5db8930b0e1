/*
 * Pairs a total count with one page of LotteryRoomInfo rooms. Each room carries a bankerId,
 * lottery id, icon and name, minMoney, room ids, a chat room id, speechMode, systemRoom and a
 * userCode, all stored as set. Unlike BankerRoom it is not Parcelable and has no betMultiple,
 * status or createTime, so building one from the other means copying fields by hand.
 */
package com.alpha.origin.entity.banker;

import java.util.List;

public class LotteryRoomPage {
    /**
     * total is not tied to lotteryRooms.size(); each is set on its own.
     */
    private int total;
    private List<LotteryRoomInfo> lotteryRooms;

    public List<LotteryRoomInfo> getLotteryRooms() {
        return lotteryRooms;
    }

    public int getTotal() {
        return total;
    }

    public void setLotteryRooms(List<LotteryRoomInfo> lotteryRooms) {
        this.lotteryRooms = lotteryRooms;
    }

    public void setTotal(int total) {
        this.total = total;
    }

    /**
     * Static nested, so rooms can be built without an enclosing page. systemRoom is a string, not
     * a boolean, so checks compare its text.
     */
    public static class LotteryRoomInfo {
        private String bankerId;
        private String lotteryId;
        private String lotteryIcon;
        private String lotteryName;
        /**
         * Defaults to 0.0 when never set; every string field in the room defaults to null.
         */
        private double minMoney;
        private String roomId;
        private String roomNo;
        private String ryChatRoomId;
        private String speechMode;
        private String systemRoom;
        private String userCode;

        public String getBankerId() {
            return bankerId;
        }

        public String getLotteryIcon() {
            return lotteryIcon;
        }

        public String getLotteryId() {
            return lotteryId;
        }

        public String getLotteryName() {
            return lotteryName;
        }

        public double getMinMoney() {
            return minMoney;
        }

        public String getRoomId() {
            return roomId;
        }

        public String getRoomNo() {
            return roomNo;
        }

        public String getRyChatRoomId() {
            return ryChatRoomId;
        }

        public String getSpeechMode() {
            return speechMode;
        }

        public String getSystemRoom() {
            return systemRoom;
        }

        public String getUserCode() {
            return userCode;
        }

        public void setBankerId(String bankerId) {
            this.bankerId = bankerId;
        }

        public void setLotteryIcon(String lotteryIcon) {
            this.lotteryIcon = lotteryIcon;
        }

        public void setLotteryId(String lotteryId) {
            this.lotteryId = lotteryId;
        }

        public void setLotteryName(String lotteryName) {
            this.lotteryName = lotteryName;
        }

        public void setMinMoney(double minMoney) {
            this.minMoney = minMoney;
        }

        public void setRoomId(String roomId) {
            this.roomId = roomId;
        }

        public void setRoomNo(String roomNo) {
            this.roomNo = roomNo;
        }

        public void setRyChatRoomId(String ryChatRoomId) {
            this.ryChatRoomId = ryChatRoomId;
        }

        public void setSpeechMode(String speechMode) {
            this.speechMode = speechMode;
        }

        public void setSystemRoom(String systemRoom) {
            this.systemRoom = systemRoom;
        }

        public void setUserCode(String userCode) {
            this.userCode = userCode;
        }
    }
}
