package app.language.db;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alpha.origin.entity.homepage.LanguageEntity;

import java.util.List;

@Dao
public interface LanguageDao {

    /**
     * REPLACE overwrites a row whose key already exists instead of failing the insert.
     */
    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(List<LanguageEntity> data);

    /**
     * Clears the whole table. Callers replacing the list should run this before insert.
     */
    @Query("DELETE FROM language")
    Completable deleteAll();


    /**
     * Returns the rows in no specified order, since the query has no ORDER BY.
     */
    @Query("SELECT * FROM language")
    Single<List<LanguageEntity>> getAll();
}
