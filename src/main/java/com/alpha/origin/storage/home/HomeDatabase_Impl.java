package com.alpha.origin.storage.home;

import app.cache.CacheDao;
import app.cache.HomeDaoImpl;

/**
 * The implementation Room looks up for HomeDatabase: its tables, and the DAO it hands out.
 */
public final class HomeDatabase_Impl extends HomeDatabase {

    private volatile CacheDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"home_index", "notice", "system_config"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `home_index` (`id` INTEGER NOT NULL, `banner` TEXT, `lottery` TEXT, `prize` TEXT, `platforms` TEXT, `time` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `notice` (`id` TEXT NOT NULL, `list` TEXT, `total` INTEGER NOT NULL, `time` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))",
                "CREATE TABLE IF NOT EXISTS `system_config` (`key_id` TEXT NOT NULL, `value` TEXT, `remark` TEXT, `language` TEXT, PRIMARY KEY(`key_id`))"
        };
    }

    @Override
    public CacheDao homeDao() {
        if (dao == null) {
            dao = new HomeDaoImpl(this);
        }
        return dao;
    }
}
