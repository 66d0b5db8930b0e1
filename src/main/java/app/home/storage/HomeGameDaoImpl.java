/*
 * Implements HomeGameDao against a RoomDatabase with explicit SQL. insert binds the sixteen
 * columns of a HomeGame into an INSERT OR REPLACE and turns platformsRsps into JSON text. getAll
 * reads each row back by column name and parses that JSON again, and deleteAll runs a shared
 * prepared DELETE. Each write runs in a transaction, and the work sits inside callables, so the
 * database is touched only when a caller subscribes.
 */
package app.home.storage;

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

import app.home.entity.HomeGame;

import com.alpha.origin.storage.convert.HomeGameLocalEntityListConvert;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class HomeGameDaoImpl implements HomeGameDao {

  /**
   * Database that every statement and transaction goes through.
   */
  private final RoomDatabase __db;

  /**
   * Holds the insert SQL and bind logic and is reused for each insert.
   */
  private final EntityInsertionAdapter<HomeGame> __insertionAdapterOfHomeGame;

  /**
   * Converts platformsRsps to the JSON text in column 14 and back again in getAll.
   */
  private final HomeGameLocalEntityListConvert __homeGameLocalEntityListConvert = new HomeGameLocalEntityListConvert();

  /**
   * DELETE statement that is acquired and released on each deleteAll call.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  public HomeGameDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfHomeGame = new EntityInsertionAdapter<HomeGame>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // The 16 placeholders follow the column order listed here; the bind indexes below must
        // match, e.g. index 12 is code.
        return "INSERT OR REPLACE INTO `home_game` (`id`,`name`,`en_name`,`status`,`parent_rule_id`,`rule_level`,`sort`,`app_icon`,`app2_icon`,`content`,`content_icon`,`code`,`direction`,`platforms_rsps`,`language`,`pc6icon`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final HomeGame value) {
        // id, parent_rule_id, rule_level and sort are bound as numbers. Each text field is bound
        // as NULL when its getter returns null.
        stmt.bindLong(1, value.getTypeRuleId());
        if (value.getTypeName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getTypeName());
        }
        if (value.getTypeEnName() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getTypeEnName());
        }
        if (value.getStatus() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getStatus());
        }
        stmt.bindLong(5, value.getParentRuleId());
        stmt.bindLong(6, value.getRuleLevel());
        stmt.bindLong(7, value.getSort());
        if (value.getAppicon() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getAppicon());
        }
        if (value.getApp2icon() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getApp2icon());
        }
        if (value.getContent() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getContent());
        }
        if (value.getContenticon() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getContenticon());
        }
        if (value.getCode() == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, value.getCode());
        }
        if (value.getDirection() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getDirection());
        }
        // A null JSON result is stored as NULL.
        final String _tmp = __homeGameLocalEntityListConvert.toJson(value.getPlatformsRsps());
        if (_tmp == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp);
        }
        if (value.getLanguage() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getLanguage());
        }
        if (value.getPc6icon() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getPc6icon());
        }
      }
    };
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM home_game";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // Reports no required converters, because the JSON converter is created directly as a field.
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final HomeGame homeGame) {
    // Nothing runs until subscription. If the insert throws, setTransactionSuccessful is skipped
    // and endTransaction rolls back.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfHomeGame.insert(homeGame);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<HomeGame>> getAll() {
    final String _sql = "SELECT * FROM home_game";
    // Acquired with 0 arguments because the query has no placeholders; finalize below releases it.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<HomeGame>>() {
      @Override
      @Nullable
      public List<HomeGame> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Columns are found by name, so their order in SELECT * does not matter; a missing
          // column makes getColumnIndexOrThrow throw.
          final int _cursorIndexOfTypeRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfTypeEnName = CursorUtil.getColumnIndexOrThrow(_cursor, "en_name");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfParentRuleId = CursorUtil.getColumnIndexOrThrow(_cursor, "parent_rule_id");
          final int _cursorIndexOfRuleLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "rule_level");
          final int _cursorIndexOfSort = CursorUtil.getColumnIndexOrThrow(_cursor, "sort");
          final int _cursorIndexOfAppicon = CursorUtil.getColumnIndexOrThrow(_cursor, "app_icon");
          final int _cursorIndexOfApp2icon = CursorUtil.getColumnIndexOrThrow(_cursor, "app2_icon");
          final int _cursorIndexOfContent = CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfContenticon = CursorUtil.getColumnIndexOrThrow(_cursor, "content_icon");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfDirection = CursorUtil.getColumnIndexOrThrow(_cursor, "direction");
          final int _cursorIndexOfPlatformsRsps = CursorUtil.getColumnIndexOrThrow(_cursor, "platforms_rsps");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final int _cursorIndexOfPc6icon = CursorUtil.getColumnIndexOrThrow(_cursor, "pc6icon");
          // The list is sized to the row count, so an empty table yields an empty list, not null.
          final List<HomeGame> _result = new ArrayList<HomeGame>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final HomeGame _item;
            _item = new HomeGame();
            _item.setTypeRuleId(_cursor.getInt(_cursorIndexOfTypeRuleId));
            final String _tmpTypeName;
            // Each text column is checked with isNull so that a stored NULL stays null on the
            // entity.
            if (_cursor.isNull(_cursorIndexOfTypeName)) {
              _tmpTypeName = null;
            } else {
              _tmpTypeName = _cursor.getString(_cursorIndexOfTypeName);
            }
            _item.setTypeName(_tmpTypeName);
            final String _tmpTypeEnName;
            if (_cursor.isNull(_cursorIndexOfTypeEnName)) {
              _tmpTypeEnName = null;
            } else {
              _tmpTypeEnName = _cursor.getString(_cursorIndexOfTypeEnName);
            }
            _item.setTypeEnName(_tmpTypeEnName);
            final String _tmpStatus;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmpStatus = null;
            } else {
              _tmpStatus = _cursor.getString(_cursorIndexOfStatus);
            }
            _item.setStatus(_tmpStatus);
            _item.setParentRuleId(_cursor.getInt(_cursorIndexOfParentRuleId));
            _item.setRuleLevel(_cursor.getInt(_cursorIndexOfRuleLevel));
            _item.setSort(_cursor.getInt(_cursorIndexOfSort));
            final String _tmpAppicon;
            if (_cursor.isNull(_cursorIndexOfAppicon)) {
              _tmpAppicon = null;
            } else {
              _tmpAppicon = _cursor.getString(_cursorIndexOfAppicon);
            }
            _item.setAppicon(_tmpAppicon);
            final String _tmpApp2icon;
            if (_cursor.isNull(_cursorIndexOfApp2icon)) {
              _tmpApp2icon = null;
            } else {
              _tmpApp2icon = _cursor.getString(_cursorIndexOfApp2icon);
            }
            _item.setApp2icon(_tmpApp2icon);
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            _item.setContent(_tmpContent);
            final String _tmpContenticon;
            if (_cursor.isNull(_cursorIndexOfContenticon)) {
              _tmpContenticon = null;
            } else {
              _tmpContenticon = _cursor.getString(_cursorIndexOfContenticon);
            }
            _item.setContenticon(_tmpContenticon);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpDirection;
            if (_cursor.isNull(_cursorIndexOfDirection)) {
              _tmpDirection = null;
            } else {
              _tmpDirection = _cursor.getString(_cursorIndexOfDirection);
            }
            _item.setDirection(_tmpDirection);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfPlatformsRsps)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfPlatformsRsps);
            }
            // The stored JSON is parsed back, and a null column is passed to fromJson as null.
            _item.setPlatformsRsps(__homeGameLocalEntityListConvert.fromJson(_tmp));
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _item.setLanguage(_tmpLanguage);
            final String _tmpPc6icon;
            if (_cursor.isNull(_cursorIndexOfPc6icon)) {
              _tmpPc6icon = null;
            } else {
              _tmpPc6icon = _cursor.getString(_cursorIndexOfPc6icon);
            }
            _item.setPc6icon(_tmpPc6icon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // Closed even when mapping throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query is released only when the callable is collected, because each subscription
        // runs the callable again and needs the statement.
        _statement.release();
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The outer finally returns the statement even if the transaction fails; the inner one
        // always ends the transaction, committing only after a successful delete.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteAll.acquire();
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
          __preparedStmtOfDeleteAll.release(_stmt);
        }
      }
    });
  }
}
