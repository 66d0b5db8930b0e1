/*
 * Room access contract for the home_game table: insert replaces a conflicting row, getAll reads
 * every row, and deleteAll empties the table, all returned as RxJava types.
 */
package app.home.storage;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import app.home.entity.HomeGame;

import java.util.List;

@Dao
public interface HomeGameDao {
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(HomeGame homeGame);

    @Query("SELECT * FROM home_game")
    Single<List<HomeGame>> getAll();

    @Query("DELETE FROM home_game")
    Completable deleteAll();
}
