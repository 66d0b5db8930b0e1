/*
 * Builds a repository over the favorites DAO of the database that MyFavoritesDatabase.getInstance
 * returns for the given context.
 */
package app.favorites;

import android.content.Context;

import com.alpha.origin.storage.myFavorites.MyFavoritesDatabase;

public class FavoritesRepositoryProvider {

    public static FavoritesRepository provide(Context context) {
        MyFavoritesDatabase db = MyFavoritesDatabase.getInstance(context);
        return new FavoritesRepository(db.favoritesDao());
    }
}
