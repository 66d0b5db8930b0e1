/*
 * Implements the favorites DAO on a Room database. Each write is wrapped in a Completable that
 * runs its SQL inside a transaction once subscribed. The read builds a Single that copies every
 * cursor row into a FavoriteEntity. The constructor prepares an insertion adapter, a deletion
 * adapter and a pooled delete statement, all tied to the one database passed in. No SQL runs until
 * a returned Completable or Single is subscribed, so the caller's scheduler decides the thread.
 */
package app.favorites;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alpha.origin.entity.personal.FavoriteEntity;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class FavoritesDaoImpl implements FavoritesDao {
  // All adapters, statements, transactions and queries below run against this one database.
  private final RoomDatabase __db;

  // Binds the ten entity fields to the ten placeholders of an INSERT OR REPLACE, so a row that
  // conflicts on a key is replaced by the new one.
  private final EntityInsertionAdapter<FavoriteEntity> __insertionAdapterOfFavoriteEntity;

  // Matches rows by the link column, not by favorites_id as the shared delete statement does.
  private final EntityDeletionOrUpdateAdapter<FavoriteEntity> __deletionAdapterOfFavoriteEntity;

  // Pooled DELETE by favorites_id. Each acquire must be paired with a release so the compiled
  // statement can be reused on the next call.
  private final SharedSQLiteStatement __preparedStmtOfDeleteFavorite;

  public FavoritesDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfFavoriteEntity = new EntityInsertionAdapter<FavoriteEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FavoriteEntity entity) {
        // Placeholders are 1-based and follow the column list in createQuery. A null string goes
        // through bindNull because bindString does not accept null.
        if (entity.getUserFavoritesId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getUserFavoritesId());
        }
        if (entity.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getParentId());
        }
        if (entity.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getUserId());
        }
        if (entity.getLinkName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLinkName());
        }
        if (entity.getLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLink());
        }
        if (entity.getLinkIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getLinkIcon());
        }
        if (entity.getSort() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getSort());
        }
        if (entity.getProductType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getProductType());
        }
        // create_date and played_time are primitive longs, so they are bound directly with no null
        // branch.
        statement.bindLong(9, entity.getCreateDate());
        statement.bindLong(10, entity.getPlayedTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column order must match bind indexes 1 to 10 above. Reordering one without the other
        // writes values into the wrong columns.
        return "INSERT OR REPLACE INTO `my_favorites` (`favorites_id`,`parent_id`,`user_id`,`link_name`,`link`,`link_icon`,`sort`,`product_type`,`create_date`,`played_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfFavoriteEntity = new EntityDeletionOrUpdateAdapter<FavoriteEntity>(__db) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement, final FavoriteEntity entity) {
        // The link is the only value bound, filling the single placeholder in the WHERE clause.
        if (entity.getLink() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getLink());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `my_favorites` WHERE `link` = ?";
      }
    };
    this.__preparedStmtOfDeleteFavorite = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Same SQL as the DAO annotation. The id is bound at index 1 on each call.
        final String _query = "DELETE FROM my_favorites WHERE favorites_id = ?";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are listed because every column maps to a String or a long.
    return Collections.emptyList();
  }

  @Override
  public Completable insertFavorite(final FavoriteEntity entity) {
    // fromCallable defers the work until subscription and ignores the returned null. An exception
    // thrown inside the callable becomes onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only if insert returns normally. If insert throws,
        // endTransaction in the finally block rolls the write back.
        __db.beginTransaction();
        try {
          __insertionAdapterOfFavoriteEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteFavorite(final String userFavoritesId) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The statement is taken before the transaction and released in the outer finally, so it
        // returns to the pool even if the delete throws.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteFavorite.acquire();
        int _argIndex = 1;
        // A null id binds SQL NULL. Since favorites_id = NULL is never true, the delete then
        // completes having removed nothing.
        if (userFavoritesId == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, userFavoritesId);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is dropped, so deleting an id that does not exist still
            // completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteFavorite.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<FavoriteEntity>> getAllFavorites() {
    final String _sql = "SELECT * FROM my_favorites ORDER BY played_time DESC";
    // Zero bind arguments, because this query has no placeholders.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The callable runs when the Single is subscribed, not when getAllFavorites is called.
    return RxRoom.createSingle(new Callable<List<FavoriteEntity>>() {
      @Override
      @Nullable
      public List<FavoriteEntity> call() throws Exception {
        // The cursor is closed in finally after the rows are copied out, even if a column lookup
        // throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the loop. getColumnIndexOrThrow
          // fails the Single if any of these columns is absent from the result.
          final int _cursorIndexOfUserFavoritesId = CursorUtil.getColumnIndexOrThrow(_cursor, "favorites_id");
          final int _cursorIndexOfParentId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_id");
          final int _cursorIndexOfUserId = CursorUtil.getColumnIndexOrThrow(_cursor, "user_id");
          final int _cursorIndexOfLinkName = CursorUtil.getColumnIndexOrThrow(_cursor, "link_name");
          final int _cursorIndexOfLink = CursorUtil.getColumnIndexOrThrow(_cursor, "link");
          final int _cursorIndexOfLinkIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "link_icon");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfProductType = CursorUtil.getColumnIndexOrThrow(_cursor, "product_type");
          final int _cursorIndexOfCreateDate = CursorUtil.getColumnIndexOrThrow(_cursor, "create_date");
          final int _cursorIndexOfPlayedTime = CursorUtil.getColumnIndexOrThrow(_cursor, "played_time");
          // getCount presizes the list. An empty table yields an empty list, not null.
          final List<FavoriteEntity> _result = new ArrayList<FavoriteEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final FavoriteEntity _item;
            _item = new FavoriteEntity();
            final String _tmpUserFavoritesId;
            // Each text column is checked with isNull first, so SQL NULL becomes a null field on
            // the entity.
            if (_cursor.isNull(_cursorIndexOfUserFavoritesId)) {
              _tmpUserFavoritesId = null;
            } else {
              _tmpUserFavoritesId = _cursor.getString(_cursorIndexOfUserFavoritesId);
            }
            _item.setUserFavoritesId(_tmpUserFavoritesId);
            final String _tmpParentId;
            if (_cursor.isNull(_cursorIndexOfParentId)) {
              _tmpParentId = null;
            } else {
              _tmpParentId = _cursor.getString(_cursorIndexOfParentId);
            }
            _item.setParentId(_tmpParentId);
            final String _tmpUserId;
            if (_cursor.isNull(_cursorIndexOfUserId)) {
              _tmpUserId = null;
            } else {
              _tmpUserId = _cursor.getString(_cursorIndexOfUserId);
            }
            _item.setUserId(_tmpUserId);
            final String _tmpLinkName;
            if (_cursor.isNull(_cursorIndexOfLinkName)) {
              _tmpLinkName = null;
            } else {
              _tmpLinkName = _cursor.getString(_cursorIndexOfLinkName);
            }
            _item.setLinkName(_tmpLinkName);
            final String _tmpLink;
            if (_cursor.isNull(_cursorIndexOfLink)) {
              _tmpLink = null;
            } else {
              _tmpLink = _cursor.getString(_cursorIndexOfLink);
            }
            _item.setLink(_tmpLink);
            final String _tmpLinkIcon;
            if (_cursor.isNull(_cursorIndexOfLinkIcon)) {
              _tmpLinkIcon = null;
            } else {
              _tmpLinkIcon = _cursor.getString(_cursorIndexOfLinkIcon);
            }
            _item.setLinkIcon(_tmpLinkIcon);
            final String _tmpSort;
            if (_cursor.isNull(_cursorIndexOfSort)) {
              _tmpSort = null;
            } else {
              _tmpSort = _cursor.getString(_cursorIndexOfSort);
            }
            _item.setSort(_tmpSort);
            final String _tmpProductType;
            if (_cursor.isNull(_cursorIndexOfProductType)) {
              _tmpProductType = null;
            } else {
              _tmpProductType = _cursor.getString(_cursorIndexOfProductType);
            }
            _item.setProductType(_tmpProductType);
            final long _tmpCreateDate;
            // The long columns have no null check. getLong on SQL NULL returns 0, so a null
            // create_date or played_time reads as 0.
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpPlayedTime;
            _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
            _item.setPlayedTime(_tmpPlayedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The pooled query goes back to the pool only when this callable object is finalized, not
        // after each run. One statement therefore serves every subscription to this Single.
        _statement.release();
      }
    });
  }
}
