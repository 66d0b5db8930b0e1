/*
 * Builds a UserDataSource over the DAO of the database that PlayedRecentlyDatabase.getInstance
 * returns for the given context.
 */
package com.alpha.origin.storage.playedRecently;

import android.content.Context;

public class DataSourceProvider {
    public static UserDataSource create(Context context) {
        PlayedRecentlyDatabase db = PlayedRecentlyDatabase.getInstance(context);
        return new UserDataSource(db.playedRecentlyDao());
    }
}
