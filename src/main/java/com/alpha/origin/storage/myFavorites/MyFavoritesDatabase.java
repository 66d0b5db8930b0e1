/*
 * Keeps one process-wide Room database in my_favorites.db, built on the first getInstance call
 * from the application context and exposing the favourites DAO to callers.
 */
package com.alpha.origin.storage.myFavorites;

import android.content.Context;

import androidx.room.Room;

import app.favorites.FavoritesDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The user's favourite games. One instance per process, in the file my_favorites.db.
 */
public abstract class MyFavoritesDatabase extends SchemaDatabase {

    private static volatile MyFavoritesDatabase instance;

    public abstract FavoritesDao favoritesDao();

    public static MyFavoritesDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (MyFavoritesDatabase.class) {
                // Re-checked under the class lock so only the first of several racing callers
                // builds the database; volatile makes the result visible to the rest.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), MyFavoritesDatabase.class,
                            "my_favorites.db").build();
                }
            }
        }
        return instance;
    }
}
