package com.alpha.origin.storage.homeGame;

import app.home.storage.HomeGameDao;
import app.home.storage.HomeGameDaoImpl;

/**
 * The implementation Room looks up for HomeGameDatabase: its tables, and the DAO it hands out.
 */
public final class HomeGameDatabase_Impl extends HomeGameDatabase {

    private volatile HomeGameDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"home_game"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `home_game` (`id` INTEGER NOT NULL, `name` TEXT, `en_name` TEXT, `status` TEXT, `parent_rule_id` INTEGER NOT NULL, `rule_level` INTEGER NOT NULL, `sort` INTEGER NOT NULL, `app_icon` TEXT, `app2_icon` TEXT, `content` TEXT, `content_icon` TEXT, `code` TEXT, `direction` TEXT, `platforms_rsps` TEXT, `language` TEXT, `pc6icon` TEXT, PRIMARY KEY(`id`))"
        };
    }

    @Override
    public HomeGameDao getHomeGameDao() {
        if (dao == null) {
            dao = new HomeGameDaoImpl(this);
        }
        return dao;
    }
}
