/*
 * Hands out one shared ChatRoomDatabase, built by Room on first call, and its ChatRoomDao.
 */
package com.alpha.origin.storage.chat;

import android.content.Context;

import androidx.room.Room;

import app.chat.room.ChatRoomDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The chat rooms the user entered. One instance per process, in the file chat_rooms.db.
 */
public abstract class ChatRoomDatabase extends SchemaDatabase {

    private static volatile ChatRoomDatabase instance;

    public abstract ChatRoomDao chatRoomDao();

    public static ChatRoomDatabase getInstance(Context context) {
        // The volatile field lets the unlocked check see a fully built instance; the second check,
        // under the lock, stops two threads from each building one.
        if (instance == null) {
            synchronized (ChatRoomDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), ChatRoomDatabase.class,
                            "chat_rooms.db").build();
                }
            }
        }
        return instance;
    }
}
