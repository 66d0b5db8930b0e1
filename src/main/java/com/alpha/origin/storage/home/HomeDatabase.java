/*
 * Hands out one shared HomeDatabase, built by Room on first call, and its CacheDao.
 */
package com.alpha.origin.storage.home;

import android.content.Context;

import androidx.room.Room;

import app.cache.CacheDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The cached home page index, notices and system settings. One instance per process, in the file home.db.
 */
public abstract class HomeDatabase extends SchemaDatabase {

    private static volatile HomeDatabase instance;

    public abstract CacheDao homeDao();

    public static HomeDatabase getInstance(Context context) {
        // The volatile field lets the unlocked check see a fully built instance; the second check,
        // under the lock, stops two threads from each building one.
        if (instance == null) {
            synchronized (HomeDatabase.class) {
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), HomeDatabase.class,
                            "home.db").build();
                }
            }
        }
        return instance;
    }
}
