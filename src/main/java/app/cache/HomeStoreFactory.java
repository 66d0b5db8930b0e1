/*
 * Builds a HomeStore over the DAO from HomeDatabase.getInstance for the given context; each call
 * returns a new DelegatingHomeStore.
 */
package app.cache;

import android.content.Context;

import com.alpha.origin.storage.home.HomeDatabase;

public class HomeStoreFactory {
    public static HomeStore create(Context context) {
      HomeDatabase roomDb = HomeDatabase.getInstance(context);
        return new DelegatingHomeStore(roomDb.homeDao());
    }
}
