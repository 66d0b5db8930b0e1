/*
 * Implements GameTypeDao over a RoomDatabase by binding its SQL directly. The constructor prepares
 * one insertion adapter and one reusable delete statement for each table. The write methods wrap
 * these in a transaction inside Completable.fromCallable. The two reads bind their argument when
 * called and turn cursor rows into entities inside RxRoom.createSingle. The children column of
 * type_platform is stored as text and passes through GameListLocalEntityListConvert in both
 * directions. Every write and read starts only when its Completable or Single is subscribed, and
 * runs again on each subscription.
 */
package storage.gametype;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import android.database.Cursor;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.rxjava3.RxRoom;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.alpha.origin.storage.convert.GameListLocalEntityListConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

/**
 * Silences unchecked and deprecation warnings for the whole class.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class GameTypeDaoImpl implements GameTypeDao {
  // The database that every adapter, statement and query below runs against.
  private final RoomDatabase __db;

  // Compiles its INSERT OR REPLACE once and reuses it, filling the placeholders through bind for
  // each entity.
  private final EntityInsertionAdapter<TypePlatformEntity> __insertionAdapterOfTypePlatformEntity;

  private final EntityInsertionAdapter<PlatformGameEntity> __insertionAdapterOfPlatformGameEntity;

  // A SharedSQLiteStatement hands out one compiled statement through acquire and takes it back
  // through release, so repeated deletes skip recompiling.
  private final SharedSQLiteStatement __preparedStmtOfDeleteTypePlatformByType;

  private final SharedSQLiteStatement __preparedStmtOfDeletePlatformGamesByType;

  // Turns the children list into JSON text on insert and back on read; one instance serves both
  // paths.
  private final GameListLocalEntityListConvert __gameListLocalEntityListConvert = new GameListLocalEntityListConvert();

  // Only builds the helpers; no SQL runs until one of the methods below is used.
  public GameTypeDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfTypePlatformEntity = new EntityInsertionAdapter<TypePlatformEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column order fixes the bind indexes: platform_id is 1, children 6, time 9 and language
        // 10, so a change here must be matched in bind.
        return "INSERT OR REPLACE INTO `type_platform` (`platform_id`,`platform_status`,`platform_en_name`,`type_name`,`code`,`children`,`app_icon`,`type`,`time`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final TypePlatformEntity entity) {
        // Each String field binds NULL when it is null, because bindString does not accept null.
        if (entity.getPlatformId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getPlatformId());
        }
        if (entity.getPlatformStatus() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlatformStatus());
        }
        if (entity.getPlatformEnName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getPlatformEnName());
        }
        if (entity.getTypeName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getTypeName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getCode());
        }
        // The converter output is bound as the sixth value; a null result stores NULL.
        final String _tmp = __gameListLocalEntityListConvert.toJson(entity.getChildren());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        if (entity.getAppIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getAppIcon());
        }
        if (entity.getType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getType());
        }
        // time is a primitive long, so it is bound without a null check.
        statement.bindLong(9, entity.getTime());
        if (entity.getLanguage() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getLanguage());
        }
      }
    };
    // Prepares the platform_game insert the same way as the type_platform one above.
    this.__insertionAdapterOfPlatformGameEntity = new EntityInsertionAdapter<PlatformGameEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Fourteen columns; type_code sits at index 12, the column the delete and query for this
        // table filter on.
        return "INSERT OR REPLACE INTO `platform_game` (`game_id`,`platform_id`,`game_name`,`game_code`,`game_icon`,`game_status`,`game_sort`,`game_type`,`type`,`game_terminal`,`platform_code`,`type_code`,`time`,`language`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final PlatformGameEntity entity) {
        if (entity.getGameId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getGameId());
        }
        if (entity.getPlatformId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getPlatformId());
        }
        if (entity.getGameName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getGameName());
        }
        if (entity.getGameCode() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getGameCode());
        }
        if (entity.getGameIcon() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, entity.getGameIcon());
        }
        if (entity.getGameStatus() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getGameStatus());
        }
        if (entity.getGameSort() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getGameSort());
        }
        if (entity.getGameType() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getGameType());
        }
        if (entity.getType() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, entity.getType());
        }
        if (entity.getGameTerminal() == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, entity.getGameTerminal());
        }
        if (entity.getPlatformCode() == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, entity.getPlatformCode());
        }
        if (entity.getTypeCode() == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, entity.getTypeCode());
        }
        // time again binds as a long with no null case, here at index 13.
        statement.bindLong(13, entity.getTime());
        if (entity.getLanguage() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getLanguage());
        }
      }
    };
    // Uses the same SQL as the DAO's delete for type_platform; the type value is bound on each
    // call.
    this.__preparedStmtOfDeleteTypePlatformByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM type_platform WHERE type = ?";
        return _query;
      }
    };
    // Same reusable delete, for platform_game rows matched on type_code.
    this.__preparedStmtOfDeletePlatformGamesByType = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM platform_game WHERE type_code = ?";
        return _query;
      }
    };
  }

  // Empty because no converter has to be supplied from outside; the children converter is created
  // inside this class.
  @NonNull
  public static List<Class<?>> requiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Completable insertTypePlatform(final TypePlatformEntity entity) {
    // fromCallable defers the insert until subscription and completes when call returns; null is
    // the only value a Void callable can return.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The insert commits only if setTransactionSuccessful runs. If insert throws,
        // endTransaction in finally rolls back and the exception ends the Completable with an
        // error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfTypePlatformEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteTypePlatformByType(final String type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The statement is taken from the shared holder and handed back in the outer finally, so
        // the next delete can reuse it.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteTypePlatformByType.acquire();
        int _argIndex = 1;
        // A null type binds NULL, and in SQL type = NULL matches no row, so nothing is deleted.
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        try {
          __db.beginTransaction();
          try {
            // The count of deleted rows is not used; deleting zero rows still completes normally.
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeleteTypePlatformByType.release(_stmt);
        }
      }
    });
  }

  @Override
  public Completable insertPlatformGame(final PlatformGameEntity entity) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // Same transaction pattern as insertTypePlatform; under REPLACE a row with the same key
          // is overwritten rather than failing.
          __insertionAdapterOfPlatformGameEntity.insert(entity);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deletePlatformGamesByType(final String type) {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // Same acquire, bind, transaction and release order as deleteTypePlatformByType, here
        // against the type_code column of platform_game.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePlatformGamesByType.acquire();
        int _argIndex = 1;
        if (type == null) {
          _stmt.bindNull(_argIndex);
        } else {
          _stmt.bindString(_argIndex, type);
        }
        try {
          __db.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            __db.setTransactionSuccessful();
            return null;
          } finally {
            __db.endTransaction();
          }
        } finally {
          __preparedStmtOfDeletePlatformGamesByType.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<List<TypePlatformEntity>> queryTypePlatforms(final String type) {
    final String _sql = "SELECT * FROM type_platform WHERE type = ?";
    // Takes a pooled query with one argument slot. The argument is bound here, when the method is
    // called, not when the Single is subscribed.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    // createSingle runs the callable on each subscription, so every subscriber reads the table
    // afresh with the same bound type.
    return RxRoom.createSingle(new Callable<List<TypePlatformEntity>>() {
      @Override
      @Nullable
      public List<TypePlatformEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up once before the loop; a missing column throws and fails
          // the Single.
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfPlatformStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_status");
          final int _cursorIndexOfPlatformEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_en_name");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "type_name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfChildren = CursorUtil.getColumnIndexOrThrow(_cursor, "children");
          final int _cursorIndexOfAppIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          // Sized from the row count; no matching rows give an empty list, not an error.
          final List<TypePlatformEntity> _result = new ArrayList<TypePlatformEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final TypePlatformEntity _item;
            _item = new TypePlatformEntity();
            final String _tmpPlatformId;
            // A NULL cell becomes a null field; the same pattern repeats for each text column.
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getString(_cursorIndexOfPlatformId);
            }
            _item.setPlatformId(_tmpPlatformId);
            final String _tmpPlatformStatus;
            if (_cursor.isNull(_cursorIndexOfPlatformStatus)) {
              _tmpPlatformStatus = null;
            } else {
              _tmpPlatformStatus = _cursor.getString(_cursorIndexOfPlatformStatus);
            }
            _item.setPlatformStatus(_tmpPlatformStatus);
            final String _tmpPlatformEnName;
            if (_cursor.isNull(_cursorIndexOfPlatformEnName)) {
              _tmpPlatformEnName = null;
            } else {
              _tmpPlatformEnName = _cursor.getString(_cursorIndexOfPlatformEnName);
            }
            _item.setPlatformEnName(_tmpPlatformEnName);
            final String _tmpTypeName;
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            _item.setTypeName(_tmpTypeName);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfChildren)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfChildren);
            }
            // The stored text, which may be null, is passed to the converter to rebuild the
            // children list.
            _item.setChildren(__gameListLocalEntityListConvert.fromJson(_tmp));
            final String _tmpAppIcon;
            if (_cursor.isNull(_cursorIndexOfAppIcon)) {
              _tmpAppIcon = null;
            } else {
              _tmpAppIcon = _cursor.getString(_cursorIndexOfAppIcon);
            }
            _item.setAppIcon(_tmpAppIcon);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            // time is read with getLong without a null check, matching how it is written.
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed in finally so the cursor is freed on both success and failure.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is collected, not after a run,
      // because each new subscription runs the same bound query again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public Single<List<PlatformGameEntity>> queryPlatformGames(final String type) {
    // Same query shape as queryTypePlatforms, filtering platform_game on type_code.
    final String _sql = "SELECT * FROM platform_game WHERE type_code = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (type == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, type);
    }
    return RxRoom.createSingle(new Callable<List<PlatformGameEntity>>() {
      @Override
      @Nullable
      public List<PlatformGameEntity> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Fourteen column indexes, one for each setter called in the loop below.
          final int _cursorIndexOfGameId = CursorUtil.getColumnIndexOrThrow(_cursor, "game_id");
          final int _cursorIndexOfPlatformId = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_id");
          final int _cursorIndexOfGameName = CursorUtil.getColumnIndexOrThrow(_cursor, "game_name");
          final int _cursorIndexOfGameCode = CursorUtil.getColumnIndexOrThrow(_cursor, "game_code");
          final int _cursorIndexOfGameIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "game_icon");
          final int _cursorIndexOfGameStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "game_status");
          final int _cursorIndexOfGameSort = CursorUtil.getColumnIndexOrThrow(_cursor, "game_sort");
          final int _cursorIndexOfGameType = CursorUtil.getColumnIndexOrThrow(_cursor, "game_type");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfGameTerminal = CursorUtil.getColumnIndexOrThrow(_cursor, "game_terminal");
          final int _cursorIndexOfPlatformCode = CursorUtil.getColumnIndexOrThrow(_cursor, "platform_code");
          final int _cursorIndexOfTypeCode = CursorUtil.getColumnIndexOrThrow(_cursor, "type_code");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final List<PlatformGameEntity> _result = new ArrayList<PlatformGameEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final PlatformGameEntity _item;
            _item = new PlatformGameEntity();
            final String _tmpGameId;
            if (_cursor.isNull(_cursorIndexOfGameId)) {
              _tmpGameId = null;
            } else {
              _tmpGameId = _cursor.getString(_cursorIndexOfGameId);
            }
            _item.setGameId(_tmpGameId);
            final String _tmpPlatformId;
            if (_cursor.isNull(_cursorIndexOfPlatformId)) {
              _tmpPlatformId = null;
            } else {
              _tmpPlatformId = _cursor.getString(_cursorIndexOfPlatformId);
            }
            _item.setPlatformId(_tmpPlatformId);
            final String _tmpGameName;
            if (_cursor.isNull(_cursorIndexOfGameName)) {
              _tmpGameName = null;
            } else {
              _tmpGameName = _cursor.getString(_cursorIndexOfGameName);
            }
            _item.setGameName(_tmpGameName);
            final String _tmpGameCode;
            if (_cursor.isNull(_cursorIndexOfGameCode)) {
              _tmpGameCode = null;
            } else {
              _tmpGameCode = _cursor.getString(_cursorIndexOfGameCode);
            }
            _item.setGameCode(_tmpGameCode);
            final String _tmpGameIcon;
            if (_cursor.isNull(_cursorIndexOfGameIcon)) {
              _tmpGameIcon = null;
            } else {
              _tmpGameIcon = _cursor.getString(_cursorIndexOfGameIcon);
            }
            _item.setGameIcon(_tmpGameIcon);
            final String _tmpGameStatus;
            if (_cursor.isNull(_cursorIndexOfGameStatus)) {
              _tmpGameStatus = null;
            } else {
              _tmpGameStatus = _cursor.getString(_cursorIndexOfGameStatus);
            }
            _item.setGameStatus(_tmpGameStatus);
            final String _tmpGameSort;
            if (_cursor.isNull(_cursorIndexOfGameSort)) {
              _tmpGameSort = null;
            } else {
              _tmpGameSort = _cursor.getString(_cursorIndexOfGameSort);
            }
            _item.setGameSort(_tmpGameSort);
            final String _tmpGameType;
            if (_cursor.isNull(_cursorIndexOfGameType)) {
              _tmpGameType = null;
            } else {
              _tmpGameType = _cursor.getString(_cursorIndexOfGameType);
            }
            _item.setGameType(_tmpGameType);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final String _tmpGameTerminal;
            if (_cursor.isNull(_cursorIndexOfGameTerminal)) {
              _tmpGameTerminal = null;
            } else {
              _tmpGameTerminal = _cursor.getString(_cursorIndexOfGameTerminal);
            }
            _item.setGameTerminal(_tmpGameTerminal);
            final String _tmpPlatformCode;
            if (_cursor.isNull(_cursorIndexOfPlatformCode)) {
              _tmpPlatformCode = null;
            } else {
              _tmpPlatformCode = _cursor.getString(_cursorIndexOfPlatformCode);
            }
            _item.setPlatformCode(_tmpPlatformCode);
            final String _tmpTypeCode;
            if (_cursor.isNull(_cursorIndexOfTypeCode)) {
              _tmpTypeCode = null;
            } else {
              _tmpTypeCode = _cursor.getString(_cursorIndexOfTypeCode);
            }
            _item.setTypeCode(_tmpTypeCode);
            // As in queryTypePlatforms, time is read as a long with no null case.
            _item.setTime(_cursor.getLong(_cursorIndexOfTime));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmpLanguage);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Same delayed release of the pooled query as in queryTypePlatforms.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }
}
