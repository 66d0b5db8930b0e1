/*
 * Implements GameTypeDataSource by handing each call straight to the GameTypeDao it was built
 * with, adding no logic. The Completable or Single it returns is the DAO's own, so work still
 * happens only when a caller subscribes.
 */
package storage.gametype;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public class GameTypeDataSourceImpl implements GameTypeDataSource {

    private final GameTypeDao dao;

    public GameTypeDataSourceImpl(GameTypeDao dao) {
        this.dao = dao;
    }

    @Override
    public Completable insertTypePlatform(TypePlatformEntity entity) {
        return dao.insertTypePlatform(entity);
    }

    /**
     * typeCode is passed on as the DAO's type argument and matched against the type_code column.
     */
    @Override
    public Completable deletePlatformGamesByType(String typeCode) {
        return dao.deletePlatformGamesByType(typeCode);
    }

    @Override
    public Completable deleteTypePlatformByType(String type) {
        return dao.deleteTypePlatformByType(type);
    }

    @Override
    public Completable insertPlatformGame(PlatformGameEntity entity) {
        return dao.insertPlatformGame(entity);
    }

    @Override
    public Single<List<TypePlatformEntity>> queryTypePlatforms(String type) {
        return dao.queryTypePlatforms(type);
    }

    @Override
    public Single<List<PlatformGameEntity>> queryPlatformGames(String typeCode) {
        return dao.queryPlatformGames(typeCode);
    }
}
