/*
 * Persists the home-page cache in the Room tables home_index, notice and system_config, and
 * exposes each CacheDao operation as a cold RxJava Completable or Single. The constructor builds
 * one insertion adapter per entity and one shared DELETE statement per delete operation. Writes
 * bind entity fields to numbered placeholders and turn list fields into text through the converter
 * fields; reads parse that text back with the same converters. Each write runs in its own
 * transaction, begun and ended inside its Callable, so nothing runs against the database until a
 * subscriber subscribes. The single-row reads report an empty result as EmptyResultSetException,
 * while the config read returns a possibly empty list.
 */
package app.cache;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.EmptyResultSetException;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alpha.origin.entity.personal.SystemConfigEntity;
import com.alpha.origin.storage.convert.BannerLocalEntityListConvert;
import com.alpha.origin.storage.convert.ChessLocalEntityListConvert;
import com.alpha.origin.storage.convert.HomePrizeEntityListConvert;
import com.alpha.origin.storage.convert.HotLocalEntityListConvert;
import com.alpha.origin.storage.convert.NoticeLocalEntityListConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class HomeDaoImpl implements CacheDao {
  // Every insert, delete and query goes through this database, and each write opens its own
  // transaction on it.
  private final RoomDatabase database;

  // Each adapter holds one INSERT OR REPLACE for its table, and insert binds a single entity to
  // it.
  private final EntityInsertionAdapter<HomeIndexEntity> homeIndexInsertAdapter;

  private final EntityInsertionAdapter<NoticeEntity> noticeInsertAdapter;

  private final EntityInsertionAdapter<SystemConfigEntity> configInsertAdapter;

  // Each converter instance is used by both the insert bind code and the matching read, so text
  // written for a column is parsed back by the same converter.
  private final BannerLocalEntityListConvert bannerConverter = new BannerLocalEntityListConvert();

  private final HotLocalEntityListConvert lotteryConverter = new HotLocalEntityListConvert();

  private final HomePrizeEntityListConvert prizeConverter = new HomePrizeEntityListConvert();

  private final ChessLocalEntityListConvert platformsConverter = new ChessLocalEntityListConvert();

  private final NoticeLocalEntityListConvert noticeConverter = new NoticeLocalEntityListConvert();

  // Shared DELETE statements, acquired and released on each call so one compiled statement is
  // reused across calls.
  private final SharedSQLiteStatement clearHomeIndexStatement;

  private final SharedSQLiteStatement deleteNoticeStatement;

  private final SharedSQLiteStatement clearConfigStatement;

  public HomeDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.homeIndexInsertAdapter = new EntityInsertionAdapter<HomeIndexEntity>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final HomeIndexEntity entity) {
        // Placeholder numbers 1 to 7 follow the column order in createQuery below; changing one
        // without the other writes values into the wrong columns.
        statement.bindLong(1, entity.getId());
        // A null from the converter is stored as SQL NULL rather than as a string.
        final String _tmp = bannerConverter.toJson(entity.getBanner());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        final String _tmp_1 = lotteryConverter.toJson(entity.getLottery());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = prizeConverter.toJson(entity.getPrize());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = platformsConverter.toJson(entity.getPlatforms());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        statement.bindLong(6, entity.getTime());
        // Language is optional. A null binds NULL, which the read turns back into null.
        if (entity.getLanguage() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getLanguage());
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // OR REPLACE overwrites any row with the same id, so with the default id of 0, repeated
        // inserts keep a single row.
        return "INSERT OR REPLACE INTO `home_index` (`id`,`banner`,`lottery`,`prize`,`platforms`,`time`,`language`) VALUES (?,?,?,?,?,?,?)";
      }
    };
    this.noticeInsertAdapter = new EntityInsertionAdapter<NoticeEntity>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final NoticeEntity entity) {
        // The entity defaults id to the empty string, so NULL is bound only if setId was given
        // null.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final String _tmp = noticeConverter.toJson(entity.getItems());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        // total is an int widened to long; time is already a long.
        statement.bindLong(3, entity.getTotal());
        statement.bindLong(4, entity.getTime());
        if (entity.getLanguage() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getLanguage());
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // Inserting a notice with an id that is already stored replaces that row, including its
        // list and total.
        return "INSERT OR REPLACE INTO `notice` (`id`,`list`,`total`,`time`,`language`) VALUES (?,?,?,?,?)";
      }
    };
    this.configInsertAdapter = new EntityInsertionAdapter<SystemConfigEntity>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final SystemConfigEntity entity) {
        // All four config fields are optional strings, and each null becomes SQL NULL in its
        // column.
        if (entity.getKey() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getKey());
        }
        if (entity.getValue() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getValue());
        }
        if (entity.getRemark() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getRemark());
        }
        if (entity.getLanguage() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getLanguage());
        }
      }

      @NonNull
      @Override
      protected String createQuery() {
        // A conflict on the table's key or a unique column replaces the existing row instead of
        // failing the insert.
        return "INSERT OR REPLACE INTO `system_config` (`key_id`,`value`,`remark`,`language`) VALUES (?,?,?,?)";
      }
    };
    this.clearHomeIndexStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        // There is no WHERE clause, so every cached home index row is removed.
        final String _query = "DELETE FROM home_index";
        return _query;
      }
    };
    this.deleteNoticeStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        // The single placeholder takes the id bound in deleteNoticeById.
        final String _query = "DELETE FROM notice WHERE id = ?";
        return _query;
      }
    };
    this.clearConfigStatement = new SharedSQLiteStatement(database) {
      @NonNull
      @Override
      public String createQuery() {
        // Removes every config row, whatever its language.
        final String _query = "DELETE FROM system_config";
        return _query;
      }
    };
  }

  // Returns the shared immutable empty list, so callers cannot add to it.
  @NonNull
  public static List<Class<?>> emptyClassList() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertHomeIndex(final HomeIndexEntity homeIndex) {
    // fromCallable defers the insert until subscription, and each new subscription runs it again;
    // an exception thrown inside reaches the subscriber as onError.
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        // setTransactionSuccessful is reached only when insert returns normally. endTransaction in
        // the finally block then commits, or rolls back if insert threw.
        database.beginTransaction();
        try {
          homeIndexInsertAdapter.insert(homeIndex);
          database.setTransactionSuccessful();
          // A Void callable must return null; the Completable ignores the value.
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertNotice(final NoticeEntity notice) {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          noticeInsertAdapter.insert(notice);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable insertConfig(final SystemConfigEntity config) {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          configInsertAdapter.insert(config);
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<HomeIndexEntity> getHomeIndex() {
    // The query has no ORDER BY, and the mapping below reads only the cursor's first row.
    final String _sql = "SELECT * FROM home_index";
    // The query object is taken from Room's pool when getHomeIndex is called, not when it is
    // subscribed, and has 0 bound arguments.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // createSingle runs the callable for each subscription and passes any thrown exception,
    // including the empty-result one below, to onError.
    return RxRoom.createSingle(new Callable<HomeIndexEntity>() {
      @Override
      @Nullable
      public HomeIndexEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column indices are resolved by name once, before any row is read; an absent column
          // throws instead of reading the wrong column.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfBanner = CursorUtil.getColumnIndexOrThrow(_cursor, "banner");
          final int _cursorIndexOfLottery = CursorUtil.getColumnIndexOrThrow(_cursor, "lottery");
          final int _cursorIndexOfPrize = CursorUtil.getColumnIndexOrThrow(_cursor, "prize");
          final int _cursorIndexOfPlatforms = CursorUtil.getColumnIndexOrThrow(_cursor, "platforms");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final HomeIndexEntity _result;
          // moveToFirst is false on an empty table, which leaves _result null.
          if (_cursor.moveToFirst()) {
            _result = new HomeIndexEntity();
            _result.setId(_cursor.getInt(_cursorIndexOfId));
            final String _tmp;
            // Each list column is read as text, with null kept as null, and handed to its
            // converter's fromJson.
            if (_cursor.isNull(_cursorIndexOfBanner)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfBanner);
            }
            _result.setBanner(bannerConverter.fromJson(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfLottery)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfLottery);
            }
            _result.setLottery(lotteryConverter.fromJson(_tmp_1));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfPrize)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfPrize);
            }
            _result.setPrize(prizeConverter.fromJson(_tmp_2));
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfPlatforms)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfPlatforms);
            }
            _result.setPlatforms(platformsConverter.fromJson(_tmp_3));
            // time is read as a long and language as a nullable string, mirroring the bind order.
            _result.setTime(_cursor.getLong(_cursorIndexOfTime));
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmp_4);
          } else {
            _result = null;
          }
          // A Single cannot emit null, so an empty table becomes EmptyResultSetException. For
          // example, subscribing right after deleteHomeIndex completes fails this way.
          if(_result == null){
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // Closes the cursor on success and also when a conversion or the empty-result check
          // throws.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage-collected, so every
      // subscription to the same Single reuses it.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<SystemConfigEntity>> getAllConfigs() {
    final String _sql = "SELECT * FROM system_config";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<SystemConfigEntity>>() {
      @Override
      @Nullable
      public List<SystemConfigEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "key_id");
          final int _cursorIndexOfValue = CursorUtil.getColumnIndexOrThrow(_cursor, "value");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Sized to the row count. An empty table yields an empty list and a normal success,
          // unlike the single-row reads.
          final List<SystemConfigEntity> _result = new ArrayList<SystemConfigEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once.
          while (_cursor.moveToNext()) {
            final SystemConfigEntity _item;
            _item = new SystemConfigEntity();
            final String _tmp;
            // Every field is copied as a string or null; no converter is involved for configs.
            if (_cursor.isNull(_cursorIndexOfKey)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfKey);
            }
            _item.setKey(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfValue)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfValue);
            }
            _item.setValue(_tmp_1);
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfRemark)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfRemark);
            }
            _item.setRemark(_tmp_2);
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmp_3);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<NoticeEntity> getNoticeById(final String id) {
    final String _sql = "SELECT * FROM notice WHERE id = ?";
    // The id is bound once here, when getNoticeById is called, so the returned Single always
    // queries that id.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id binds NULL, and id = NULL never matches in SQL, so that Single fails with
    // EmptyResultSetException.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    return RxRoom.createSingle(new Callable<NoticeEntity>() {
      @Override
      @Nullable
      public NoticeEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          // The items field lives in the column named list.
          final int _cursorIndexOfItems = CursorUtil.getColumnIndexOrThrow(_cursor, "list");
          final int _cursorIndexOfTotal = CursorUtil.getColumnIndexOrThrow(_cursor, "total");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final NoticeEntity _result;
          if (_cursor.moveToFirst()) {
            _result = new NoticeEntity();
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmp);
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfItems)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfItems);
            }
            _result.setItems(noticeConverter.fromJson(_tmp_1));
            // total is read with getInt and time with getLong, matching how they were bound.
            _result.setTotal(_cursor.getInt(_cursorIndexOfTotal));
            _result.setTime(_cursor.getLong(_cursorIndexOfTime));
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmp_2);
          } else {
            _result = null;
          }
          // An unknown id returns no row, so the Single fails with EmptyResultSetException rather
          // than emitting null.
          if(_result == null){
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteNoticeById(final String id) {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        // The shared statement is acquired and bound on each subscription, before the transaction
        // begins.
        final SupportSQLiteStatement _stmt = deleteNoticeStatement.acquire();
        int _argIndex = 1;
        // A null id binds NULL, which matches no row, so the delete changes nothing and still
        // completes.
        if (id == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, id);
        }
        try {
          database.beginTransaction();
          try {
            // The affected-row count is ignored, so deleting an id that is not stored completes
            // normally.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          // The outer finally releases the statement whether the delete succeeds or throws.
          deleteNoticeStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteHomeIndex() {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        // Follows the same acquire, transaction and release pattern as deleteNoticeById, with no
        // arguments to bind.
        final SupportSQLiteStatement _stmt = clearHomeIndexStatement.acquire();
        try {
          database.beginTransaction();
          try {
            // Deleting from an already empty table still completes; a later getHomeIndex then
            // fails with EmptyResultSetException.
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          clearHomeIndexStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable deleteConfig() {
    return Completable.fromCallable(new Callable<Void>() {
      @Nullable
      @Override
      public Void call() throws Exception {
        // Follows the same pattern as deleteHomeIndex; afterwards getAllConfigs emits an empty
        // list rather than an error.
        final SupportSQLiteStatement _stmt = clearConfigStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
            return null;
          } finally {
            database.endTransaction();
          }
        } finally {
          clearConfigStatement.release(_stmt);
        }
      }
    });
  }
}
