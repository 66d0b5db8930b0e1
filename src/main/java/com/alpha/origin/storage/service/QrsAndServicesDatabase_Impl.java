package com.alpha.origin.storage.service;

import app.qrs.QrsServiceDao;
import app.qrs.QrsServiceDaoImpl;

/**
 * The implementation Room looks up for QrsAndServicesDatabase: its tables, and the DAO it hands out.
 */
public final class QrsAndServicesDatabase_Impl extends QrsAndServicesDatabase {

    private volatile QrsServiceDao dao;

    @Override
    protected String[] tables() {
        return new String[] {"qrs_services"};
    }

    @Override
    protected String[] createStatements() {
        return new String[] {
                "CREATE TABLE IF NOT EXISTS `qrs_services` (`id` INTEGER NOT NULL, `qrcodes` TEXT, `servicer` TEXT, `time` INTEGER NOT NULL, `language` TEXT, PRIMARY KEY(`id`))"
        };
    }

    @Override
    public QrsServiceDao qrsServiceDao() {
        if (dao == null) {
            dao = new QrsServiceDaoImpl(this);
        }
        return dao;
    }
}
