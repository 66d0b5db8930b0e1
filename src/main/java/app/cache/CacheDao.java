package app.cache;

import A7.b_2;
import A7.t_2;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alpha.origin.entity.personal.SystemConfigEntity;

import java.util.List;

/**
 * Each read returns a t_2 and each write a b_2, so nothing runs until the caller subscribes.
 */
@Dao
public interface CacheDao {

    /**
     * Reads every home_index row with no filter.
     */
    @Query("SELECT * FROM home_index")
    t_2<HomeIndexEntity> getHomeIndex();

    @Query("SELECT * FROM notice WHERE id = :id")
    t_2<NoticeEntity> getNoticeById(String id);

    @Query("SELECT * FROM system_config")
    t_2<List<SystemConfigEntity>> getAllConfigs();

    /**
     * Clears the whole table, so replacing the home index means a delete followed by an insert.
     */
    @Query("DELETE FROM home_index")
    b_2 deleteHomeIndex();

    @Query("DELETE FROM notice WHERE id = :id")
    b_2 deleteNoticeById(String id);

    @Query("DELETE FROM system_config")
    b_2 deleteConfig();

    /**
     * REPLACE overwrites a row with the same primary key instead of failing on a duplicate.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    b_2 insertConfig(SystemConfigEntity entity);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    b_2 insertHomeIndex(HomeIndexEntity entry);

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    b_2 insertNotice(NoticeEntity entry);
}
