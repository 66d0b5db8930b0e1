package com.alpha.origin.storage.myFavorites;

import app.favorites.FavoritesDao;
import app.favorites.FavoritesDaoImpl;

/**
 * The implementation Room looks up for MyFavoritesDatabase: its tables, and the DAO it hands out.
 */
public final class MyFavoritesDatabase_Impl extends MyFavoritesDatabase {

    private volatile FavoritesDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"my_favorites"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `my_favorites` (`favorites_id` TEXT, `parent_id` TEXT, `user_id` TEXT, `link_name` TEXT, `link` TEXT NOT NULL, `link_icon` TEXT, `sort` TEXT, `product_type` TEXT, `create_date` INTEGER NOT NULL, `played_time` INTEGER NOT NULL, PRIMARY KEY(`link`))"
        };
    }

    @Override
    public FavoritesDao favoritesDao() {
        if (dao == null) {
            dao = new FavoritesDaoImpl(this);
        }
        return dao;
    }
}
