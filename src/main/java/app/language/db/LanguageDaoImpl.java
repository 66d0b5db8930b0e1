/*
 * Room DAO implementation for the language table, which has four string columns: name, code, cur
 * and icon. Writes and reads are wrapped in Callables, so each Completable or Single does its
 * database work only when subscribed, on whatever scheduler the caller picks. The insertion
 * adapter and the delete statement are built once in the constructor and reused by every call. The
 * read query is acquired once for each getAll call and released when its Callable is finalized.
 */
package app.language.db;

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

import com.alpha.origin.entity.homepage.LanguageEntity;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

public final class LanguageDaoImpl implements LanguageDao {
  private final RoomDatabase database;

  private final EntityInsertionAdapter<LanguageEntity> insertionAdapter;

  private final SharedSQLiteStatement deleteStatement;

  public LanguageDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<LanguageEntity>(database) {
      @Override
      protected void bind(@NonNull final SupportSQLiteStatement statement,
          final LanguageEntity entity) {
        // Bind positions 1 to 4 must match the column order in createQuery; each null field is
        // stored as SQL NULL instead of being skipped.
        if (entity.getName() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getName());
        }
        if (entity.getCode() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCode());
        }
        if (entity.getCur() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCur());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getIcon());
        }
      }

      @Override
      @NonNull
      protected String createQuery() {
        // With OR REPLACE, a row that clashes with an existing key replaces the old row instead of
        // failing the whole batch.
        return "INSERT OR REPLACE INTO `language` (`name`,`code`,`cur`,`icon`) VALUES (?,?,?,?)";
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM language";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No type converters are needed, because every column maps directly to a String.
    return Collections.emptyList();
  }

  @Override
  public Completable insert(final List<LanguageEntity> data) {
    // The work runs when the Completable is subscribed, not when insert is called.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The whole list goes in under one transaction: if any row throws, endTransaction runs
        // without setTransactionSuccessful and every row of this call is rolled back.
        database.beginTransaction();
        try {
          insertionAdapter.insert(data);
          database.setTransactionSuccessful();
        } finally {
          database.endTransaction();
        }
        return null;
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The shared statement is returned in the outer finally, so it goes back to Room even when
        // the delete or the transaction throws.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
        try {
          database.beginTransaction();
          try {
            _stmt.executeUpdateDelete();
            database.setTransactionSuccessful();
          } finally {
            database.endTransaction();
          }
        } finally {
          deleteStatement.release(_stmt);
        }
        return null;
      }
    });
  }

  @Override
  public Single<List<LanguageEntity>> getAll() {
    final String _sql = "SELECT * FROM language";
    // The query has no bind arguments, hence zero; it is acquired here, at call time, not on each
    // subscription.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<List<LanguageEntity>>() {
      @Override
      @Nullable
      public List<LanguageEntity> call() throws Exception {
        // Example: an empty table gives a cursor with no rows, so the loop never runs and an empty
        // list is returned.
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once, before the loop; a missing column throws
          // instead of reading the wrong field.
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCode = CursorUtil.getColumnIndexOrThrow(_cursor, "code");
          final int _cursorIndexOfCur = CursorUtil.getColumnIndexOrThrow(_cursor, "cur");
          final int _cursorIndexOfIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          // The list is presized to the cursor's row count, so adding rows does not resize it.
          final List<LanguageEntity> _result = new ArrayList<LanguageEntity>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final LanguageEntity _item;
            _item = new LanguageEntity();
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName);
            final String _tmpCode;
            if (_cursor.isNull(_cursorIndexOfCode)) {
              _tmpCode = null;
            } else {
              _tmpCode = _cursor.getString(_cursorIndexOfCode);
            }
            _item.setCode(_tmpCode);
            final String _tmpCur;
            if (_cursor.isNull(_cursorIndexOfCur)) {
              _tmpCur = null;
            } else {
              _tmpCur = _cursor.getString(_cursorIndexOfCur);
            }
            _item.setCur(_tmpCur);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            _item.setIcon(_tmpIcon);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including when a column lookup or a read throws.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // The query object is released only when the Callable is garbage-collected, so it stays
        // valid through repeated subscriptions to the same Single.
        _statement.release();
      }
    });
  }
}
