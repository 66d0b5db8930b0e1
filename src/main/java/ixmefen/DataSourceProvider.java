package ixmefen;

import android.content.Context;

import com.alpha.origin.storage.playedRecently.PlayedRecentlyDatabase;

public class DataSourceProvider {
    /**
     * Each call builds a new UserDataSource over PlayedRecentlyDatabase.getInstance(context).
     */
    public static UserDataSource create(Context context) {
        PlayedRecentlyDatabase db = PlayedRecentlyDatabase.getInstance(context);
        return new UserDataSource(db.ixmeFenDao());
    }
}
