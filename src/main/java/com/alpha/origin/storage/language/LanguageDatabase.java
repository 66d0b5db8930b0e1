/*
 * Hands out one process-wide Room database in language.db, created on the first call from the
 * application context so it holds no activity, and exposing the language DAO.
 */
package com.alpha.origin.storage.language;

import android.content.Context;

import androidx.room.Room;

import app.language.db.LanguageDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The languages the server offers. One instance per process, in the file language.db.
 */
public abstract class LanguageDatabase extends SchemaDatabase {

    private static volatile LanguageDatabase instance;

    public abstract LanguageDao getLanguageDao();

    public static LanguageDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (LanguageDatabase.class) {
                // The second null check inside the lock keeps racing first callers from building
                // two databases.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), LanguageDatabase.class,
                            "language.db").build();
                }
            }
        }
        return instance;
    }
}
