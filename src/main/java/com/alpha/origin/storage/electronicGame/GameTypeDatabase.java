/*
 * Hands out one shared GameTypeDatabase, built by Room on first call, and its GameTypeDao.
 */
package com.alpha.origin.storage.electronicGame;

import android.content.Context;

import androidx.room.Room;

import storage.gametype.GameTypeDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The cached game platforms of each game type and their games. One instance per process, in the file game_type.db.
 */
public abstract class GameTypeDatabase extends SchemaDatabase {

    private static volatile GameTypeDatabase instance;

    public abstract GameTypeDao gameTypeDao();

    public static GameTypeDatabase getInstance(Context context) {
        // The volatile field lets the unlocked check see a fully built instance; the second check,
        // under the lock, stops two threads from each building one.
        if (instance == null) {
            synchronized (GameTypeDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), GameTypeDatabase.class,
                            "game_type.db").build();
                }
            }
        }
        return instance;
    }
}
