package com.alpha.origin.storage.chat;

import app.chat.room.ChatRoomDao;
import app.chat.room.ChatRoomDaoImpl;

/**
 * The implementation Room looks up for ChatRoomDatabase: its tables, and the DAO it hands out.
 */
public final class ChatRoomDatabase_Impl extends ChatRoomDatabase {

    private volatile ChatRoomDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"chat_rooms"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `chat_rooms` (`room_id` TEXT NOT NULL, `room_name` TEXT, `room_type` TEXT, `room_desc` TEXT, `room_icon` TEXT, `chat_icon` TEXT, `rong_chat_id` TEXT, `open_level` TEXT, `password_level` TEXT, `ban_level` TEXT, `type` TEXT, `online_amount` INTEGER NOT NULL, `room_password` TEXT, `ban_speak_time` TEXT, `room_no` TEXT, `forbid_private` TEXT, `sys_message` TEXT, `quick_dialog` TEXT, `enter_time` INTEGER NOT NULL, `envelope_type` TEXT, `envelope_type_name` TEXT, `envelope_type_icon` TEXT, `min_money` REAL NOT NULL, `max_money` REAL NOT NULL, `min_number` INTEGER NOT NULL, `max_number` INTEGER NOT NULL, `user_send_flag` TEXT, `mute` TEXT, PRIMARY KEY(`room_id`))"
        };
    }

    @Override
    public ChatRoomDao chatRoomDao() {
        if (dao == null) {
            dao = new ChatRoomDaoImpl(this);
        }
        return dao;
    }
}
