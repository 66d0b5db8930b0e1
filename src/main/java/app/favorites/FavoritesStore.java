/*
 * Contract for saving favorites, removing one by its favorites id and listing them all, each
 * returned as an RxJava Completable or Single.
 */
package app.favorites;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.personal.FavoriteEntity;

import java.util.List;

public interface FavoritesStore {
    Completable insertFavorite(FavoriteEntity entity);

    Completable deleteFavorite(String userFavoritesId);

    Single<List<FavoriteEntity>> getAllFavorites();
}
