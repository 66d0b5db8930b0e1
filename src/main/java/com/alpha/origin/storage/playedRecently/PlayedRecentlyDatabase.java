package com.alpha.origin.storage.playedRecently;

import android.content.Context;

import androidx.room.Room;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The games the user played last. One instance per process, in the file played_recently.db.
 */
public abstract class PlayedRecentlyDatabase extends SchemaDatabase {

    private static volatile PlayedRecentlyDatabase instance;

    public abstract PlayedRecentlyDao playedRecentlyDao();

    public static PlayedRecentlyDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (PlayedRecentlyDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), PlayedRecentlyDatabase.class,
                            "played_recently.db").build();
                }
            }
        }
        return instance;
    }
}
