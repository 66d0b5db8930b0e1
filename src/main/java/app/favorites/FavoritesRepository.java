/*
 * Exposes the favorites DAO through the FavoritesStore interface. Each call is passed straight
 * through, so callers receive the same deferred Completable or Single the DAO returns, with no
 * caching and no thread switch.
 */
package app.favorites;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import com.alpha.origin.entity.personal.FavoriteEntity;

import java.util.List;

public class FavoritesRepository implements FavoritesStore {
    private final FavoritesDao dao;

    public FavoritesRepository(FavoritesDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable deleteFavorite(String userFavoritesId) {
        return dao.deleteFavorite(userFavoritesId);
    }

    @Override
    public Single<List<FavoriteEntity>> getAllFavorites() {
        return dao.getAllFavorites();
    }

    @Override
    public Completable insertFavorite(FavoriteEntity entity) {
        return dao.insertFavorite(entity);
    }
}
