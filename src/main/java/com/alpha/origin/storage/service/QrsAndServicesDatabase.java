/*
 * Keeps one process-wide Room database in qrs_services.db, built on the first call from the
 * application context and exposing its DAO.
 */
package com.alpha.origin.storage.service;

import android.content.Context;

import androidx.room.Room;

import app.qrs.QrsServiceDao;

import com.alpha.origin.storage.SchemaDatabase;

/**
 * The service QR codes and the customer-service entry. One instance per process, in the file qrs_services.db.
 */
public abstract class QrsAndServicesDatabase extends SchemaDatabase {

    private static volatile QrsAndServicesDatabase instance;

    public abstract QrsServiceDao qrsServiceDao();

    public static QrsAndServicesDatabase getInstance(Context context) {
        if (instance == null) {
            synchronized (QrsAndServicesDatabase.class) {
                // Checked again while holding the lock so concurrent first callers end up sharing
                // one database.
                if (instance == null) {
                    instance = Room.databaseBuilder(context.getApplicationContext(), QrsAndServicesDatabase.class,
                            "qrs_services.db").build();
                }
            }
        }
        return instance;
    }
}
