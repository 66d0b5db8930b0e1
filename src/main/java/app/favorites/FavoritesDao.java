/*
 * Declares the Room operations on the my_favorites table as RxJava types. An insert replaces any
 * row it conflicts with. A delete matches on favorites_id. The read returns every row with the
 * largest played_time first.
 */
package app.favorites;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alpha.origin.entity.personal.FavoriteEntity;

import java.util.List;

@Dao
public interface FavoritesDao {
    /**
     * 插入收藏（如果已存在则替换）
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insertFavorite(FavoriteEntity entity);

    /**
     * 删除收藏
     */
    @Query("DELETE FROM my_favorites WHERE favorites_id = :userFavoritesId")
    Completable deleteFavorite(String userFavoritesId);

    /**
     * 获取所有收藏（按最后游戏时间排序）
     */
    @Query("SELECT * FROM my_favorites ORDER BY played_time DESC")
    Single<List<FavoriteEntity>> getAllFavorites();
}
