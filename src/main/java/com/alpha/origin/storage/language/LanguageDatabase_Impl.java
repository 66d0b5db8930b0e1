package com.alpha.origin.storage.language;

import app.language.db.LanguageDao;
import app.language.db.LanguageDaoImpl;

/**
 * The implementation Room looks up for LanguageDatabase: its tables, and the DAO it hands out.
 */
public final class LanguageDatabase_Impl extends LanguageDatabase {

    private volatile LanguageDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"language"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `language` (`name` TEXT, `code` TEXT NOT NULL, `cur` TEXT, `icon` TEXT, PRIMARY KEY(`code`))"
        };
    }

    @Override
    public LanguageDao getLanguageDao() {
        if (dao == null) {
            dao = new LanguageDaoImpl(this);
        }
        return dao;
    }
}
