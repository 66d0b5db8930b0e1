/*
 * Room data-access interface that reads, clears and writes three cached tables and returns RxJava
 * Single and Completable values that callers must subscribe to. Each insert uses REPLACE, so a row
 * whose primary key already exists is overwritten rather than failing. Home-index and config
 * deletes empty the whole table, while notice deletes and lookups match by id.
 */
package app.cache;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alpha.origin.entity.personal.SystemConfigEntity;

import java.util.List;

@Dao
public interface CacheDao {

    /**
     * Per Room's RxJava rules, this Single signals an error rather than emitting null when the
     * table has no row.
     */
    @Query("SELECT * FROM home_index")
    Single<HomeIndexEntity> getHomeIndex();

    @Query("SELECT * FROM notice WHERE id = :id")
    Single<NoticeEntity> getNoticeById(String id);

    @Query("SELECT * FROM system_config")
    Single<List<SystemConfigEntity>> getAllConfigs();

    @Query("DELETE FROM home_index")
    Completable deleteHomeIndex();

    @Query("DELETE FROM notice WHERE id = :id")
    Completable deleteNoticeById(String id);

    @Query("DELETE FROM system_config")
    Completable deleteConfig();

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertConfig(SystemConfigEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertHomeIndex(HomeIndexEntity entry);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertNotice(NoticeEntity entry);
}
