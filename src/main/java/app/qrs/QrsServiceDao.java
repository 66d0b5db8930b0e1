/*
 * Declares the Room operations on the qrs_services table: insert-or-replace of one entity, a read
 * that yields a single entity, and deletion of every row, each returned as an RxJava type.
 */
package app.qrs;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import androidx.room.Dao;
import androidx.room.Insert;
import androidx.room.OnConflictStrategy;
import androidx.room.Query;

import com.alpha.origin.entity.homepage.QrServiceEntity;

@Dao
public interface QrsServiceDao {

    @Insert(onConflict = OnConflictStrategy.REPLACE)
    Completable insert(QrServiceEntity entity);

    @Query("SELECT * FROM qrs_services")
    Single<QrServiceEntity> getAll();

    @Query("DELETE FROM qrs_services")
    Completable deleteAll();

}
