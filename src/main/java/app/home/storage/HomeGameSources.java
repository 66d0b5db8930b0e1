/*
 * Builds a HomeGameSource backed by the DAO from the HomeGameDatabase instance obtained for the
 * given context.
 */
package app.home.storage;

import android.content.Context;

import com.alpha.origin.storage.homeGame.HomeGameDatabase;

public class HomeGameSources {

    public static HomeGameSource create(Context context) {
        HomeGameDatabase database = HomeGameDatabase.getInstance(context);
        return new HomeGameSourceImpl(database.getHomeGameDao());
    }
}
