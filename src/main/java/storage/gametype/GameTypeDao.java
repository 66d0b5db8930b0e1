/*
 * Declares Room access for type_platform rows selected by type and platform_game rows selected by
 * type_code: replacing inserts, deletes of every row of one type, and reads of every row of one
 * type. Nothing runs until the returned Completable or Single is subscribed.
 */
package storage.gametype;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import java.util.List;

@Dao
public interface GameTypeDao {

    /**
     * REPLACE removes a row that clashes on a key and inserts the new one instead of failing.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertTypePlatform(TypePlatformEntity entity);

    @Query("DELETE FROM platform_game WHERE type_code = :type")
    Completable deletePlatformGamesByType(String type);

    @Query("DELETE FROM type_platform WHERE type = :type")
    Completable deleteTypePlatformByType(String type);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertPlatformGame(PlatformGameEntity entity);

    @Query("SELECT * FROM platform_game WHERE type_code = :type")
    Single<List<PlatformGameEntity>> queryPlatformGames(String type);

    @Query("SELECT * FROM type_platform WHERE type = :type")
    Single<List<TypePlatformEntity>> queryTypePlatforms(String type);
}
