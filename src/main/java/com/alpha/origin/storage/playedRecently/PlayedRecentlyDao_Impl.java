/*
 * Implements the played-recently DAO against a RoomDatabase. An insert binds an entity's ten
 * fields into a prepared INSERT OR REPLACE statement inside a transaction. A read maps every row
 * of played_recently, newest played_time first, back into entities. Both operations are deferred:
 * insert returns a Completable and the read a Single, and their callables touch the database only
 * when subscribed, so nothing runs if the result is never subscribed. The column order in the
 * insert SQL, the bind indices and the column names read from the cursor must stay in step with
 * each other and with the table.
 */
package com.alpha.origin.storage.playedRecently;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alpha.origin.entity.personal.PlayedRecentlyEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class PlayedRecentlyDao_Impl implements PlayedRecentlyDao {
  // Database that both operations run against; insert also uses it to open and close its
  // transaction.
  private final RoomDatabase __db;

  // Reusable prepared insert; bind fills its ten placeholders for each entity.
  private final EntityInsertionAdapter<PlayedRecentlyEntity> __insertionAdapterOfPlayedRecentlyEntity;

  private final EntityDeletionOrUpdateAdapter<PlayedRecentlyEntity> __deletionAdapterOfPlayedRecentlyEntity;

  public PlayedRecentlyDao_Impl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfPlayedRecentlyEntity = new EntityInsertionAdapter<PlayedRecentlyEntity>(__db) {
      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          PlayedRecentlyEntity value) {
        // String columns can't go through bindString when null, so each one is checked and written
        // as SQL NULL instead. The indices 1 to 8 follow the column list in createQuery.
        if (value.getUserFavoritesId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserFavoritesId());
        }
        if (value.getParentId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getParentId());
        }
        if (value.getUserId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getUserId());
        }
        if (value.getLinkName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getLinkName());
        }
        if (value.getLink() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getLink());
        }
        if (value.getLinkIcon() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getLinkIcon());
        }
        if (value.getSort() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getSort());
        }
        if (value.getProductType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, value.getProductType());
        }
        // The two times are primitive longs on the entity and can't be null, so they are bound
        // directly as placeholders 9 and 10.
        statement.bindLong(9, value.getCreateDate());
        statement.bindLong(10, value.getPlayedTime());
      }

      @Override
      @NonNull
      protected String createQuery() {
        // The column order here fixes the meaning of each bind index above; reordering one without
        // the other would store values in the wrong columns.
        return "INSERT OR REPLACE INTO `played_recently` (`favorites_id`,`parent_id`,`user_id`,`link_name`,`link`,`link_icon`,`sort`,`product_type`,`create_date`,`played_time`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }
    };
    this.__deletionAdapterOfPlayedRecentlyEntity = new EntityDeletionOrUpdateAdapter<PlayedRecentlyEntity>(__db) {
      @Override
      protected void bind(@NonNull SupportSQLiteStatement statement,
          PlayedRecentlyEntity value) {
        if (value.getUserFavoritesId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getUserFavoritesId());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        return "DELETE FROM `played_recently` WHERE `favorites_id` = ?";
      }
    };
  }

  // Empty because every column maps directly to a String or long and needs no type converter.
  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final PlayedRecentlyEntity playedRecentlyEntity) {
    // The callable runs on each subscription, on whatever scheduler the subscriber picks, so
    // calling insert alone writes nothing.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // If the insert throws, setTransactionSuccessful is skipped and endTransaction rolls the
        // write back, while the exception reaches the Completable as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfPlayedRecentlyEntity.insert(playedRecentlyEntity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Runs on both success and failure, so the transaction is never left open.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<PlayedRecentlyEntity>> loadRecentlyPlayed() {
    // The statement is taken from Room's pool with zero arguments because the query has no
    // placeholders.
    final String _sql = "SELECT * FROM played_recently  ORDER BY played_time DESC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The query runs when the Single is subscribed, not when this method returns, and it emits one
    // snapshot list rather than later changes.
    return RxRoom.createSingle(new Callable<List<PlayedRecentlyEntity>>() {
      @Override
      @Nullable
      public List<PlayedRecentlyEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Indices are looked up by name once per query, and a missing column throws instead of
          // reading the wrong data.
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
          // Sized to the row count so the list never needs to grow; an empty table yields an empty
          // list, not null.
          final List<PlayedRecentlyEntity> _result = new ArrayList<PlayedRecentlyEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlayedRecentlyEntity _item;
            final String _tmpUserFavoritesId;
            if (_cursor.isNull(_cursorIndexOfUserFavoritesId)) {
              _tmpUserFavoritesId = null;
            } else {
              _tmpUserFavoritesId = _cursor.getString(_cursorIndexOfUserFavoritesId);
            }
            // Each nullable string column is copied as null when SQL NULL, otherwise as its text,
            // mirroring the null handling on insert.
            _item = new PlayedRecentlyEntity();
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
            // The two long columns are read without a null check, matching the primitive fields
            // they fill.
            _tmpCreateDate = _cursor.getLong(_cursorIndexOfCreateDate);
            _item.setCreateDate(_tmpCreateDate);
            final long _tmpPlayedTime;
            _tmpPlayedTime = _cursor.getLong(_cursorIndexOfPlayedTime);
            _item.setPlayedTime(_tmpPlayedTime);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closing in finally frees the cursor even if mapping a row throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Returns the pooled query statement once this callable is garbage collected, since the
        // Single may run it on more than one subscription.
        _statement.release();
      }
    });
  }
}
