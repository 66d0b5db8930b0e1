/*
 * Storage operations for type_platform and platform_game rows, selected by type or type code; each
 * returns a Completable or Single for the caller to subscribe to.
 */
package storage.gametype;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

public interface GameTypeDataSource {
    Completable insertTypePlatform(TypePlatformEntity entity);
    Completable deleteTypePlatformByType(String type);
    Completable insertPlatformGame(PlatformGameEntity entity);
    Completable deletePlatformGamesByType(String typeCode);
    Single<List<TypePlatformEntity>> queryTypePlatforms(String type);
    Single<List<PlatformGameEntity>> queryPlatformGames(String typeCode);
}
