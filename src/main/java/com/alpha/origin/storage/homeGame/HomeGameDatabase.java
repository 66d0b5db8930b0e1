/*
 * Hands out one process-wide Room database stored in home_game.db, built on the first getInstance
 * call from the application context and giving access to the home game DAO.
 */
package com.alpha.origin.storage.homeGame;

import android.content.Context;

import androidx.room.Room;

import app.home.storage.HomeGameDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The cached game types of the home page. One instance per process, in the file home_game.db.
 */
public abstract class HomeGameDatabase extends SchemaDatabase {

    private static volatile HomeGameDatabase instance;

    public abstract HomeGameDao getHomeGameDao();

    public static HomeGameDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (HomeGameDatabase.class) {
                // Checked again under the lock so two threads that both saw null still build only
                // one database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), HomeGameDatabase.class,
                            "home_game.db").build();
                }
            }
        }
        return instance;
    }
}
