/*
 * Room calls createOpenHelper on first use; on a new file the helper runs every statement from
 * createStatements(), and each open hands the connection to RoomDatabase and starts change
 * tracking over tables(). Subclasses supply only these two arrays, and every name in tables() must
 * be a table the statements create, since the tracker and clearAllTables use those names as they
 * are.
 */
package com.alpha.origin.storage;

import androidx.annotation.NonNull;
import androidx.room.DatabaseConfiguration;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;
import androidx.room.RoomOpenHelper;
import androidx.sqlite.db.SupportSQLiteDatabase;
import androidx.sqlite.db.SupportSQLiteOpenHelper;

/**
 * What Room's compiler writes into every database implementation here: the file is opened through
 * the configured helper, its tables are created from their CREATE statements on first open, and
 * the invalidation tracker watches them. Each implementation names its tables and statements.
 */
public abstract class SchemaDatabase extends RoomDatabase {

    /** Table names, in the order of {@link #createStatements()}. */
    protected abstract String[] tables();

    /**
     * Each is a CREATE TABLE IF NOT EXISTS statement, run in array order on a new file.
     */
    protected abstract String[] createStatements();

    @NonNull
    @Override
    protected SupportSQLiteOpenHelper createOpenHelper(@NonNull DatabaseConfiguration config) {
        RoomOpenHelper.Delegate delegate = new RoomOpenHelper.Delegate(1) {
            @Override
            public void createAllTables(@NonNull SupportSQLiteDatabase db) {
                for (String sql : createStatements()) {
                    db.execSQL(sql);
                }
            }

            @Override
            public void dropAllTables(@NonNull SupportSQLiteDatabase db) {
                // Version 1 has no migrations, so nothing is ever dropped.
            }

            @Override
            public void onCreate(@NonNull SupportSQLiteDatabase db) {
            }

            @Override
            public void onOpen(@NonNull SupportSQLiteDatabase db) {
                mDatabase = db;
                internalInitInvalidationTracker(db);
            }
        };
        // The statements joined with ";" act as the identity hash Room stores and checks on later
        // opens, so editing one while the version stays 1 makes an existing file fail to open.
        return config.sqliteOpenHelperFactory.create(SupportSQLiteOpenHelper.Configuration
                .builder(config.context)
                .name(config.name)
                .callback(new RoomOpenHelper(config, delegate, String.join(";", createStatements())))
                .build());
    }

    @NonNull
    @Override
    protected InvalidationTracker createInvalidationTracker() {
        return new InvalidationTracker(this, tables());
    }

    @Override
    public void clearAllTables() {
        // Deletes rows only, table by table in tables() order; the tables themselves stay.
        SupportSQLiteDatabase db = getOpenHelper().getWritableDatabase();
        for (String table : tables()) {
            db.execSQL("DELETE FROM `" + table + "`");
        }
    }
}
