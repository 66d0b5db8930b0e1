package com.alpha.origin.storage.electronicGame;

import storage.gametype.GameTypeDao;
import storage.gametype.GameTypeDaoImpl;

/**
 * The implementation Room looks up for GameTypeDatabase: its tables, and the DAO it hands out.
 */
public final class GameTypeDatabase_Impl extends GameTypeDatabase {

    private volatile GameTypeDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"type_platform", "platform_game"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `type_platform` (`platform_id` TEXT NOT NULL, `platform_status` TEXT, `platform_en_name` TEXT, `type_name` TEXT, `code` TEXT, `children` TEXT, `app_icon` TEXT, `type` TEXT NOT NULL, `time` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`platform_id`, `type`))",
                "CREATE TABLE IF NOT EXISTS `platform_game` (`game_id` TEXT NOT NULL, `platform_id` TEXT, `game_name` TEXT, `game_code` TEXT, `game_icon` TEXT, `game_status` TEXT, `game_sort` TEXT, `game_type` TEXT, `type` TEXT, `game_terminal` TEXT, `platform_code` TEXT, `type_code` TEXT NOT NULL, `time` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`game_id`, `type_code`))"
        };
    }

    @Override
    public GameTypeDao gameTypeDao() {
        if (dao == null) {
            dao = new GameTypeDaoImpl(this);
        }
        return dao;
    }
}
