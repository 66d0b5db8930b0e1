/*
 * Exposes one SQLite table of user rows, each a unique code with a non-null token, through a
 * ContentProvider. onCreate opens the database and registers the authority built from the flavor
 * resource plus ".user", with path "user", as match 1. Each operation acts only on that match and
 * notifies observers of the URI it handled.
 */
package com.alpha.origin.storage;

import android.content.ContentProvider;
import android.content.ContentUris;
import android.content.ContentValues;
import android.content.Context;
import android.content.UriMatcher;
import android.database.Cursor;
import android.database.sqlite.SQLiteDatabase;
import android.database.sqlite.SQLiteOpenHelper;
import android.net.Uri;

import androidx.annotation.NonNull;

import com.alpha.book.R;

public class UserContentProvider extends ContentProvider {

    /**
     * NO_MATCH makes every URI outside the one registered path return -1, so calls on those URIs
     * do nothing.
     */
    private final UriMatcher uriMatcher = new UriMatcher(UriMatcher.NO_MATCH);
    private SQLiteDatabase database;

    @Override
    public int delete(@NonNull Uri uri, String selection, String[] selectionArgs) {

        int count = 0;

        // An unmatched URI returns 0 but still sends a change notification.
        switch (uriMatcher.match(uri)) {
            case 1:
                count = database.delete(UserDatabaseHelper.tableName, selection, selectionArgs);
                break;
        }

        if (getContext() != null) {
            getContext().getContentResolver().notifyChange(uri, null);
        }

        return count;
    }

    /**
     * No MIME type is given for any URI.
     */
    @Override
    public String getType(@NonNull Uri uri) {
        return null;
    }

    @Override
    public Uri insert(@NonNull Uri uri, ContentValues values) {
        Uri _uri = null;

        if (uriMatcher.match(uri) == 1) {

            // The "" null-column hack lets SQLite insert a row when values is empty; insert
            // returns -1 on failure, such as a duplicate code, and then no URI is returned.
            long rowID = database.insert(UserDatabaseHelper.tableName, "", values);

            if (rowID > 0) {

                _uri = ContentUris.withAppendedId(uri, rowID);

                if (getContext() != null)
                    getContext().getContentResolver().notifyChange(_uri, null);
            }
        }

        return _uri;
    }

    @Override
    public boolean onCreate() {
        UserDatabaseHelper dbHelper = new UserDatabaseHelper(getContext());

        // The database is opened once here and shared by all later calls.
        database = dbHelper.getWritableDatabase();

        // Without a context the URI is never registered, so every later call finds no match.
        if (getContext() != null)
            uriMatcher.addURI(getContext().getString(R.string.flavorRes) + ".user", "user", 1);

        return database != null;
    }

    @Override
    public Cursor query(@NonNull Uri uri, String[] projection, String selection, String[] selectionArgs, String sortOrder) {
        Cursor cursor = null;

        // An unmatched URI returns null instead of an empty cursor.
        if (uriMatcher.match(uri) == 1) {
            cursor = database.query(UserDatabaseHelper.tableName, projection, selection, selectionArgs,
                    null, null, sortOrder);

            // Registering the URI lets the cursor see the notifyChange calls made by insert,
            // update and delete.
            if (getContext() != null)
                cursor.setNotificationUri(getContext().getContentResolver(), uri);

        }

        return cursor;
    }

    @Override
    public int update(@NonNull Uri uri, ContentValues values, String selection, String[] selectionArgs) {
        int count = 0;

        switch (uriMatcher.match(uri)) {
            case 1:
                count = database.update(UserDatabaseHelper.tableName, values, selection, selectionArgs);
                break;
        }

        if (getContext() != null)
            getContext().getContentResolver().notifyChange(uri, null);

        return count;
    }

    private static class UserDatabaseHelper extends SQLiteOpenHelper {
        private static final String databaseName = "UserDB";
        private static final String tableName = "Users";
        private static final int databaseVersion = 1;
        /**
         * code is the primary key, so a second row with the same code cannot be inserted.
         */
        private static final String CREATE_TABLE = " CREATE TABLE " + tableName +
                " (code TEXT PRIMARY KEY, " +
                " token TEXT NOT NULL);";
        private static final String DROP_TABLE = "DROP TABLE IF EXISTS " + tableName;

        UserDatabaseHelper(Context context) {
            super(context, databaseName, null, databaseVersion);
        }

        @Override
        public void onCreate(SQLiteDatabase db) {

            db.execSQL(CREATE_TABLE);
        }

        /**
         * Any version change drops the table and recreates it empty, so stored codes and tokens
         * are lost.
         */
        @Override
        public void onUpgrade(SQLiteDatabase db, int oldVersion, int newVersion) {
            db.execSQL(DROP_TABLE);

            onCreate(db);
        }
    }
}
