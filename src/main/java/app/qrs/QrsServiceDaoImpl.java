/*
 * Implements the DAO directly on a RoomDatabase. Each operation returns a Completable or Single
 * whose Callable touches the database only when subscribed, and writes run inside a transaction
 * that commits only if the statement succeeds. An insertion adapter binds the five columns and
 * converts qrcodes and servicer to JSON text. getAll rebuilds one entity from the first row using
 * the same converters.
 */
package app.qrs;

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

import com.alpha.origin.entity.homepage.QrServiceEntity;
import com.alpha.origin.storage.convert.HomepageEntityConvert;
import com.alpha.origin.storage.convert.QrcodesEntityListConvert;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class QrsServiceDaoImpl implements QrsServiceDao {
  private final RoomDatabase database;

  // Builds its statement from createQuery and fills it through bind for each inserted entity.
  private final EntityInsertionAdapter<QrServiceEntity> insertionAdapter;

  // The same converter instances write JSON in bind and parse it in getAll, so the stored and read
  // formats match.
  private final QrcodesEntityListConvert qrcodesConverter = new QrcodesEntityListConvert();

  private final HomepageEntityConvert servicerConverter = new HomepageEntityConvert();

  // A reusable delete statement; every acquire must be paired with a release, as deleteAll does in
  // its outer finally.
  private final SharedSQLiteStatement deleteStatement;

  public QrsServiceDaoImpl(@NonNull final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<QrServiceEntity>(database) {
      @Override
      @NonNull
      protected String createQuery() {
        // Placeholder order must match the indexes used in bind: id 1, qrcodes 2, servicer 3, time
        // 4, language 5. OR REPLACE overwrites a conflicting row instead of failing.
        return "INSERT OR REPLACE INTO `qrs_services` (`id`,`qrcodes`,`servicer`,`time`,`language`) VALUES (?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull SupportSQLiteStatement stmt, QrServiceEntity value) {
        stmt.bindLong(1, value.getId());
        final String _tmp = qrcodesConverter.toJson(value.getQrcodes());
        // A null JSON result is stored as SQL NULL, and getAll turns NULL back into null before
        // calling fromJson.
        if (_tmp == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, _tmp);
        }
        final String _tmp_1 = servicerConverter.toJson(value.getServicer());
        if (_tmp_1 == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, _tmp_1);
        }
        stmt.bindLong(4, value.getTime());
        if (value.getLanguage() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getLanguage());
        }
      }
    };
    this.deleteStatement = new SharedSQLiteStatement(database) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM qrs_services";
        return _query;
      }
    };
  }

  @Override
  public Completable insert(final QrServiceEntity entity) {
    // Nothing runs until subscription, and each subscription inserts again.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        database.beginTransaction();
        try {
          insertionAdapter.insert(entity);
          // Marking success before endTransaction commits the insert; if insert throws, this step
          // is skipped and endTransaction rolls back.
          database.setTransactionSuccessful();
          return null;
        } finally {
          database.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteAll() {
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // The statement is acquired outside the transaction, so the outer finally releases it even
        // if beginTransaction fails.
        final SupportSQLiteStatement _stmt = deleteStatement.acquire();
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
          deleteStatement.release(_stmt);
        }
      }
    });
  }

  @Override
  public Single<QrServiceEntity> getAll() {
    final String _sql = "SELECT * FROM qrs_services";
    // The query object is acquired once per getAll call, not once per subscription, and is
    // released in finalize when the Callable is collected.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    return RxRoom.createSingle(new Callable<QrServiceEntity>() {
      @Override
      @Nullable
      public QrServiceEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // A missing column throws instead of yielding -1.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfQrcodes = CursorUtil.getColumnIndexOrThrow(_cursor, "qrcodes");
          final int _cursorIndexOfServicer = CursorUtil.getColumnIndexOrThrow(_cursor, "servicer");
          final int _cursorIndexOfTime = CursorUtil.getColumnIndexOrThrow(_cursor, "time");
          final int _cursorIndexOfLanguage = CursorUtil.getColumnIndexOrThrow(_cursor, "language");
          final QrServiceEntity _result;
          // Only the first row is read; any further rows are ignored.
          if(_cursor.moveToFirst()) {
            _result = new QrServiceEntity();
            final int _tmpId;
            _tmpId = _cursor.getInt(_cursorIndexOfId);
            _result.setId(_tmpId);
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfQrcodes)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfQrcodes);
            }
            _result.setQrcodes(qrcodesConverter.fromJson(_tmp));
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfServicer)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfServicer);
            }
            _result.setServicer(servicerConverter.fromJson(_tmp_1));
            final long _tmpTime;
            _tmpTime = _cursor.getLong(_cursorIndexOfTime);
            _result.setTime(_tmpTime);
            final String _tmpLanguage;
            if (_cursor.isNull(_cursorIndexOfLanguage)) {
              _tmpLanguage = null;
            } else {
              _tmpLanguage = _cursor.getString(_cursorIndexOfLanguage);
            }
            _result.setLanguage(_tmpLanguage);
          } else {
            _result = null;
          }
          // An empty table makes the Single fail with EmptyResultSetException instead of emitting
          // null.
          if(_result == null) {
            throw new EmptyResultSetException("Query returned empty result set: " + _statement.getSql());
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including the empty-table error.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // No extra type converters are declared, so the list is empty.
    return Collections.emptyList();
  }
}
