package com.alpha.origin.storage.playedRecently;

/**
 * The implementation Room looks up for PlayedRecentlyDatabase: its tables, and the DAO it hands out.
 */
public final class PlayedRecentlyDatabase_Impl extends PlayedRecentlyDatabase {

    private volatile PlayedRecentlyDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"played_recently"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `played_recently` (`favorites_id` TEXT NOT NULL, `parent_id` TEXT, `user_id` TEXT, `link_name` TEXT, `link` TEXT, `link_icon` TEXT, `sort` TEXT, `product_type` TEXT, `create_date` INTEGER NOT NULL, `played_time` INTEGER NOT NULL, PRIMARY KEY(`favorites_id`))"
        };
    }

    @Override
    public PlayedRecentlyDao playedRecentlyDao() {
        if (dao == null) {
            dao = new PlayedRecentlyDao_Impl(this);
        }
        return dao;
    }
}
