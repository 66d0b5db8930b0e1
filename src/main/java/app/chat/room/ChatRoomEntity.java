/*
 * Room maps this entity to the chat_rooms table, one row per room, with one column for each field.
 * room_id is the non-null primary key, so inserts with REPLACE overwrite a stored room that has
 * the same id. enter_time orders the DAO query and envelope_type filters it. All fields are plain
 * values with matching getters and setters; nothing checks them when they are set.
 */
package app.chat.room;

import androidx.annotation.NonNull;
import androidx.room.ColumnInfo;
import androidx.room.Entity;
import androidx.room.PrimaryKey;

/**
 * The table name must match the one the DAO queries name.
 */
@Entity(tableName = "chat_rooms")
public class ChatRoomEntity {
    /** 房间type */
    @ColumnInfo(name = "type")
    private String type;
    @ColumnInfo(name = "mute")
    private String mute;
    @ColumnInfo(name = "open_level")
    private String openLevel;
    /** 密码条件 */
    @ColumnInfo(name = "password_level")
    private String passwordLevel;
    /** 房间在线人数*/
    @ColumnInfo(name = "online_amount")
    private int onlineAmount;
    /** 房间号 */
    @ColumnInfo(name = "room_no")
    private String roomNo;
    /** 房间id */
    @NonNull @ColumnInfo(name = "room_id") @PrimaryKey
    private String roomId;
    /** 房间名 */
    @ColumnInfo(name = "room_name")
    private String roomName;
    /** 房间icon */
    @ColumnInfo(name = "room_icon")
    private String roomIcon;
    /** 房间描述 */
    @ColumnInfo(name = "room_desc")
    private String roomDesc;
    /** 用户能否发送的标志 */
    @ColumnInfo(name = "user_send_flag")
    private String userSendFlag;
    @ColumnInfo(name = "rong_chat_id")
    private String rongChatId;
    @ColumnInfo(name = "chat_icon")
    private String chatIcon;
    @ColumnInfo(name = "forbid_private")
    private String forbidPrivate;
    /** 禁言时间 */
    @ColumnInfo(name = "ban_speak_time")
    private String banSpeakTime;
    /** 禁言条件 */
    @ColumnInfo(name = "ban_level")
    private String banLevel;
    /** 快捷对话 */
    @ColumnInfo(name = "quick_dialog")
    private String quickDialog;
    /** 房间密码 */
    @ColumnInfo(name = "room_password")
    private String roomPassword;
    @ColumnInfo(name = "room_type")
    private String roomType;
    @ColumnInfo(name = "sys_message")
    private String sysMessage;
    /** 进入时间 */
    @ColumnInfo(name = "enter_time")
    private long enterTime;
    // 红包类型
    @ColumnInfo(name = "envelope_type", defaultValue = "-1")
    private String envelopeType;
    // 红包类型名称
    @ColumnInfo(name = "envelope_type_name")
    private String envelopeTypeName;
    // 红包类型图标
    @ColumnInfo(name = "envelope_type_icon")
    private String envelopeTypeIcon;
    // 红包账变类型最小金额
    @ColumnInfo(name = "min_money")
    private double minMoney;
    // 红包账变类型最大金额
    @ColumnInfo(name = "max_money")
    private double maxMoney;
    // 红包账变类型最小次数
    @ColumnInfo(name = "min_number")
    private int minNumber;
    // 红包账变类型最大次数
    @ColumnInfo(name = "max_number")
    private int maxNumber;

    /**
     * Room can build rows through this empty constructor and then fill each field through its
     * setter.
     */
    public ChatRoomEntity() {
    }

    public String getType() {
        return type;
    }

    public String getUserSendFlag() {
        return userSendFlag;
    }

    public void setBanSpeakTime(String banSpeakTime) {
        this.banSpeakTime = banSpeakTime;
    }

    public void setBanLevel(String banLevel) {
        this.banLevel = banLevel;
    }

    public void setChatIcon(String chatIcon) {
        this.chatIcon = chatIcon;
    }

    /**
     * The DAO sorts by this value, largest first, and keeps only 20 rows; the shown code fixes no
     * unit for it.
     */
    public void setEnterTime(long enterTime) {
        this.enterTime = enterTime;
    }

    /**
     * The DAO filters rows by this value. The SQL default of -1 is used only when an insert leaves
     * the column out.
     */
    public void setEnvelopeType(String envelopeType) {
        this.envelopeType = envelopeType;
    }

    public void setEnvelopeTypeIcon(String envelopeTypeIcon) {
        this.envelopeTypeIcon = envelopeTypeIcon;
    }

    public void setEnvelopeTypeName(String envelopeTypeName) {
        this.envelopeTypeName = envelopeTypeName;
    }

    public void setForbidPrivate(String forbidPrivate) {
        this.forbidPrivate = forbidPrivate;
    }

    /**
     * Stored as given; no check relates it to minMoney.
     */
    public void setMaxMoney(double maxMoney) {
        this.maxMoney = maxMoney;
    }

    public void setMaxNumber(int maxNumber) {
        this.maxNumber = maxNumber;
    }

    public void setMinMoney(double minMoney) {
        this.minMoney = minMoney;
    }

    /**
     * Stored as given; no check relates it to maxNumber.
     */
    public void setMinNumber(int minNumber) {
        this.minNumber = minNumber;
    }

    public void setMute(String mute) {
        this.mute = mute;
    }

    /**
     * A new entity holds 0 until this is set.
     */
    public void setOnlineAmount(int onlineAmount) {
        this.onlineAmount = onlineAmount;
    }

    public void setOpenLevel(String openLevel) {
        this.openLevel = openLevel;
    }

    public void setPasswordLevel(String passwordLevel) {
        this.passwordLevel = passwordLevel;
    }

    public void setQuickDialog(String quickDialog) {
        this.quickDialog = quickDialog;
    }

    public void setRoomDesc(String roomDesc) {
        this.roomDesc = roomDesc;
    }

    public void setRoomIcon(String roomIcon) {
        this.roomIcon = roomIcon;
    }

    /**
     * Must not be null, because the column is the primary key; a second entity with the same id
     * replaces the first when inserted with REPLACE.
     */
    public void setRoomId(@NonNull String roomId) {
        this.roomId = roomId;
    }

    public void setRoomName(String roomName) {
        this.roomName = roomName;
    }

    public void setRoomNo(String roomNo) {
        this.roomNo = roomNo;
    }

    public void setRoomPassword(String roomPassword) {
        this.roomPassword = roomPassword;
    }

    public void setRoomType(String roomType) {
        this.roomType = roomType;
    }

    public String getBanSpeakTime() {
        return banSpeakTime;
    }

    public void setRongChatId(String rongChatId) {
        this.rongChatId = rongChatId;
    }

    public String getBanLevel() {
        return banLevel;
    }

    public void setSysMessage(String sysMessage) {
        this.sysMessage = sysMessage;
    }

    public String getChatIcon() {
        return chatIcon;
    }

    public void setType(String type) {
        this.type = type;
    }

    /**
     * Read back the same way it was stored, for example 1500 in gives 1500 out; it defaults to 0
     * when never set.
     */
    public long getEnterTime() {
        return enterTime;
    }

    public void setUserSendFlag(String userSendFlag) {
        this.userSendFlag = userSendFlag;
    }

    /**
     * A null here is stored as NULL and then never matches the DAO's equality filter.
     */
    public String getEnvelopeType() {
        return envelopeType;
    }

    public String getEnvelopeTypeIcon() {
        return envelopeTypeIcon;
    }

    public String getEnvelopeTypeName() {
        return envelopeTypeName;
    }

    public String getForbidPrivate() {
        return forbidPrivate;
    }

    public double getMaxMoney() {
        return maxMoney;
    }

    public int getMaxNumber() {
        return maxNumber;
    }

    public double getMinMoney() {
        return minMoney;
    }

    public int getMinNumber() {
        return minNumber;
    }

    public String getMute() {
        return mute;
    }

    public int getOnlineAmount() {
        return onlineAmount;
    }

    public String getOpenLevel() {
        return openLevel;
    }

    public String getPasswordLevel() {
        return passwordLevel;
    }

    public String getQuickDialog() {
        return quickDialog;
    }

    public String getRoomDesc() {
        return roomDesc;
    }

    public String getRoomIcon() {
        return roomIcon;
    }

    /**
     * Non-null once the entity has been set or loaded, since Room rejects a null primary key.
     */
    @NonNull
    public String getRoomId() {
        return roomId;
    }

    public String getRoomName() {
        return roomName;
    }

    public String getRoomNo() {
        return roomNo;
    }

    public String getRoomPassword() {
        return roomPassword;
    }

    public String getRoomType() {
        return roomType;
    }

    public String getRongChatId() {
        return rongChatId;
    }

    public String getSysMessage() {
        return sysMessage;
    }
}
