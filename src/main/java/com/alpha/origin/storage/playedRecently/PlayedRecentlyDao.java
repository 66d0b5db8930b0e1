/*
 * Declares the database queries for the played_recently table: one read of all rows and one
 * insert, both returned as RxJava types.
 */
package com.alpha.origin.storage.playedRecently;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.List;

@Dao
public interface PlayedRecentlyDao {
    /**
     * The rows come back newest first: played_time values 100, 300 and 200 come back as 300, 200,
     * 100.
     */
    @Query("SELECT * FROM played_recently  ORDER BY played_time DESC")
    Single<List<PlayedRecentlyEntity>> loadRecentlyPlayed();

    /**
     * A row that conflicts on a key or unique constraint is overwritten instead of making the
     * insert fail.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(PlayedRecentlyEntity playedRecentlyEntity);
}
