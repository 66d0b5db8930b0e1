/*
 * Stores and reads ChatRoomEntity rows in the chat_rooms table through one RoomDatabase. Two
 * statement adapters are built once in the constructor and reused by every call: an INSERT OR
 * REPLACE adapter that binds all 28 columns from the entity getters, and a delete adapter keyed on
 * room_id. Each write method wraps one adapter call in a transaction inside
 * Completable.fromCallable, so nothing runs until subscription and a failing batch is rolled back
 * as a whole. The single read binds an envelope type up front, then maps each cursor row back into
 * a new ChatRoomEntity through its setters.
 */
package app.chat.room;

import io.reactivex.rxjava3.core.Completable;
import io.reactivex.rxjava3.core.Single;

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

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

@SuppressWarnings({"unchecked", "deprecation"})
public final class ChatRoomDaoImpl implements ChatRoomDao {
  // Database handle shared by both adapters and the read query; every transaction and cursor in
  // this class goes through it.
  private final RoomDatabase __db;

  // Shared by insertChatRooms and insertChatRoom; it prepares the statement from createQuery and
  // calls bind once per entity.
  private final EntityInsertionAdapter<ChatRoomEntity> __insertionAdapterOfChatRoomEntity;

  // Used only by deleteChatRooms, with a DELETE statement that matches on room_id.
  private final EntityDeletionOrUpdateAdapter<ChatRoomEntity> __deletionAdapterOfChatRoomEntity;

  // Both adapters are created against the same database, so their statements run inside the
  // transactions that the write methods open on it.
  public ChatRoomDaoImpl(@NonNull final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfChatRoomEntity = new EntityInsertionAdapter<ChatRoomEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Column list, placeholders and bind positions must stay in step: 28 columns, 28 question
        // marks and positions 1 to 28 in the same order. OR REPLACE means a row that collides with
        // an existing one on a unique or primary key constraint replaces it instead of failing the
        // insert.
        return "INSERT OR REPLACE INTO `chat_rooms` (`room_id`,`room_name`,`room_type`,`room_desc`,`room_icon`,`chat_icon`,`rong_chat_id`,`open_level`,`password_level`,`ban_level`,`type`,`online_amount`,`room_password`,`ban_speak_time`,`room_no`,`forbid_private`,`sys_message`,`quick_dialog`,`enter_time`,`envelope_type`,`envelope_type_name`,`envelope_type_icon`,`min_money`,`max_money`,`min_number`,`max_number`,`user_send_flag`,`mute`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ChatRoomEntity value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
        if (value.getRoomName() == null) {
          stmt.bindNull(2);
        } else {
          stmt.bindString(2, value.getRoomName());
        }
        if (value.getRoomType() == null) {
          stmt.bindNull(3);
        } else {
          stmt.bindString(3, value.getRoomType());
        }
        if (value.getRoomDesc() == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, value.getRoomDesc());
        }
        if (value.getRoomIcon() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getRoomIcon());
        }
        if (value.getChatIcon() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getChatIcon());
        }
        if (value.getRongChatId() == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, value.getRongChatId());
        }
        if (value.getOpenLevel() == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, value.getOpenLevel());
        }
        if (value.getPasswordLevel() == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, value.getPasswordLevel());
        }
        if (value.getBanLevel() == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindString(10, value.getBanLevel());
        }
        if (value.getType() == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindString(11, value.getType());
        }
        // online_amount is a primitive, so it is bound with no null branch.
        stmt.bindLong(12, value.getOnlineAmount());
        if (value.getRoomPassword() == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, value.getRoomPassword());
        }
        if (value.getBanSpeakTime() == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, value.getBanSpeakTime());
        }
        if (value.getRoomNo() == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, value.getRoomNo());
        }
        if (value.getForbidPrivate() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getForbidPrivate());
        }
        if (value.getSysMessage() == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, value.getSysMessage());
        }
        if (value.getQuickDialog() == null) {
          stmt.bindNull(18);
        } else {
          stmt.bindString(18, value.getQuickDialog());
        }
        // enter_time is bound as a long; the read query sorts on this column, newest first.
        stmt.bindLong(19, value.getEnterTime());
        if (value.getEnvelopeType() == null) {
          stmt.bindNull(20);
        } else {
          stmt.bindString(20, value.getEnvelopeType());
        }
        if (value.getEnvelopeTypeName() == null) {
          stmt.bindNull(21);
        } else {
          stmt.bindString(21, value.getEnvelopeTypeName());
        }
        if (value.getEnvelopeTypeIcon() == null) {
          stmt.bindNull(22);
        } else {
          stmt.bindString(22, value.getEnvelopeTypeIcon());
        }
        // min_money and max_money are bound as doubles and min_number and max_number with
        // bindLong, none of them with a null branch.
        stmt.bindDouble(23, value.getMinMoney());
        stmt.bindDouble(24, value.getMaxMoney());
        stmt.bindLong(25, value.getMinNumber());
        stmt.bindLong(26, value.getMaxNumber());
        if (value.getUserSendFlag() == null) {
          stmt.bindNull(27);
        } else {
          stmt.bindString(27, value.getUserSendFlag());
        }
        if (value.getMute() == null) {
          stmt.bindNull(28);
        } else {
          stmt.bindString(28, value.getMute());
        }
      }
    };
    this.__deletionAdapterOfChatRoomEntity = new EntityDeletionOrUpdateAdapter<ChatRoomEntity>(__db) {
      @Override
      @NonNull
      protected String createQuery() {
        // Only room_id is used for matching, so other fields of the passed entity are ignored.
        // Under SQL rules room_id = NULL is never true, so an entity whose room id is null deletes
        // nothing.
        return "DELETE FROM `chat_rooms` WHERE `room_id` = ?";
      }

      @Override
      protected void bind(@NonNull final SupportSQLiteStatement stmt, final ChatRoomEntity value) {
        if (value.getRoomId() == null) {
          stmt.bindNull(1);
        } else {
          stmt.bindString(1, value.getRoomId());
        }
      }
    };
  }

  @Override
  public Completable insertChatRooms(final List<ChatRoomEntity> chatRooms) {
    // Completable.fromCallable defers the work: nothing is written until the Completable is
    // subscribed, and the callable runs on the subscribing thread unless the caller adds a
    // scheduler.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        // One transaction covers the whole list; if any insert throws, setTransactionSuccessful is
        // skipped, endTransaction rolls every row back, and the exception reaches the subscriber
        // as an error.
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatRoomEntity.insert(chatRooms);
          // Has to come after the insert and before endTransaction; without it endTransaction
          // would roll back even a batch that succeeded.
          __db.setTransactionSuccessful();
          return null;
        } finally {
          // Kept in finally so the transaction is always closed, committing or rolling back
          // depending on whether it was marked successful.
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Single<List<ChatRoomEntity>> queryChatRoomsByEnvelopeType(final String envelopeType) {
    // Returns at most 20 rows whose envelope_type equals the argument, sorted by enter_time
    // descending. Example: matching rows with enter_time 5, 9 and 7 come back as 9, 7, 5, and a
    // 21st match with the smallest enter_time would be dropped.
    final String _sql = "SELECT * FROM chat_rooms WHERE envelope_type = ? ORDER BY enter_time DESC LIMIT 20";
    // The 1 is the number of bind arguments; the statement is taken from Room's shared pool and
    // handed back in finalize below.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null envelope type binds NULL, and envelope_type = NULL matches no row, so the Single then
    // emits an empty list rather than the rows whose envelope_type is NULL.
    if (envelopeType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, envelopeType);
    }
    // The argument is bound once, when this method is called; the query itself runs inside call()
    // when the Single is subscribed.
    return RxRoom.createSingle(new Callable<List<ChatRoomEntity>>() {
      @Override
      @Nullable
      public List<ChatRoomEntity> call() throws Exception {
        // The cursor is opened with no cancellation signal and must be closed in the finally block
        // below whether mapping succeeds or throws.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column indexes are looked up by name once, before the row loop, so the mapping does
          // not rely on the column order SELECT * returns; a column missing from the table throws
          // here instead of filling the wrong field.
          final int _cursorIndexOfRoomId = CursorUtil.getColumnIndexOrThrow(_cursor, "room_id");
          final int _cursorIndexOfRoomName = CursorUtil.getColumnIndexOrThrow(_cursor, "room_name");
          final int _cursorIndexOfRoomType = CursorUtil.getColumnIndexOrThrow(_cursor, "room_type");
          final int _cursorIndexOfRoomDesc = CursorUtil.getColumnIndexOrThrow(_cursor, "room_desc");
          final int _cursorIndexOfRoomIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "room_icon");
          final int _cursorIndexOfChatIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "chat_icon");
          final int _cursorIndexOfRongChatId = CursorUtil.getColumnIndexOrThrow(_cursor, "rong_chat_id");
          final int _cursorIndexOfOpenLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "open_level");
          final int _cursorIndexOfPasswordLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "password_level");
          final int _cursorIndexOfBanLevel = CursorUtil.getColumnIndexOrThrow(_cursor, "ban_level");
          final int _cursorIndexOfType = CursorUtil.getColumnIndexOrThrow(_cursor, "type");
          final int _cursorIndexOfOnlineAmount = CursorUtil.getColumnIndexOrThrow(_cursor, "online_amount");
          final int _cursorIndexOfRoomPassword = CursorUtil.getColumnIndexOrThrow(_cursor, "room_password");
          final int _cursorIndexOfBanSpeakTime = CursorUtil.getColumnIndexOrThrow(_cursor, "ban_speak_time");
          final int _cursorIndexOfRoomNo = CursorUtil.getColumnIndexOrThrow(_cursor, "room_no");
          final int _cursorIndexOfForbidPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "forbid_private");
          final int _cursorIndexOfSysMessage = CursorUtil.getColumnIndexOrThrow(_cursor, "sys_message");
          final int _cursorIndexOfQuickDialog = CursorUtil.getColumnIndexOrThrow(_cursor, "quick_dialog");
          final int _cursorIndexOfEnterTime = CursorUtil.getColumnIndexOrThrow(_cursor, "enter_time");
          final int _cursorIndexOfEnvelopeType = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_type");
          final int _cursorIndexOfEnvelopeTypeName = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_type_name");
          final int _cursorIndexOfEnvelopeTypeIcon = CursorUtil.getColumnIndexOrThrow(_cursor, "envelope_type_icon");
          final int _cursorIndexOfMinMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "min_money");
          final int _cursorIndexOfMaxMoney = CursorUtil.getColumnIndexOrThrow(_cursor, "max_money");
          final int _cursorIndexOfMinNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "min_number");
          final int _cursorIndexOfMaxNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "max_number");
          final int _cursorIndexOfUserSendFlag = CursorUtil.getColumnIndexOrThrow(_cursor, "user_send_flag");
          final int _cursorIndexOfMute = CursorUtil.getColumnIndexOrThrow(_cursor, "mute");
          // Sized from the row count, which LIMIT caps at 20; no matching rows yields an empty
          // list, never null.
          final List<ChatRoomEntity> _result = new ArrayList<ChatRoomEntity>(_cursor.getCount());
          // The cursor starts before the first row, so moveToNext visits each row once; each row
          // becomes a new entity filled only through setters.
          while (_cursor.moveToNext()) {
            final ChatRoomEntity _item;
            _item = new ChatRoomEntity();
            final String _tmpRoomId;
            // Each String column is checked with isNull first so that a SQL NULL reaches the
            // entity as Java null.
            if (_cursor.isNull(_cursorIndexOfRoomId)) {
              _tmpRoomId = null;
            } else {
              _tmpRoomId = _cursor.getString(_cursorIndexOfRoomId);
            }
            _item.setRoomId(_tmpRoomId);
            final String _tmpRoomName;
            if (_cursor.isNull(_cursorIndexOfRoomName)) {
              _tmpRoomName = null;
            } else {
              _tmpRoomName = _cursor.getString(_cursorIndexOfRoomName);
            }
            _item.setRoomName(_tmpRoomName);
            final String _tmpRoomType;
            if (_cursor.isNull(_cursorIndexOfRoomType)) {
              _tmpRoomType = null;
            } else {
              _tmpRoomType = _cursor.getString(_cursorIndexOfRoomType);
            }
            _item.setRoomType(_tmpRoomType);
            final String _tmpRoomDesc;
            if (_cursor.isNull(_cursorIndexOfRoomDesc)) {
              _tmpRoomDesc = null;
            } else {
              _tmpRoomDesc = _cursor.getString(_cursorIndexOfRoomDesc);
            }
            _item.setRoomDesc(_tmpRoomDesc);
            final String _tmpRoomIcon;
            if (_cursor.isNull(_cursorIndexOfRoomIcon)) {
              _tmpRoomIcon = null;
            } else {
              _tmpRoomIcon = _cursor.getString(_cursorIndexOfRoomIcon);
            }
            _item.setRoomIcon(_tmpRoomIcon);
            final String _tmpChatIcon;
            if (_cursor.isNull(_cursorIndexOfChatIcon)) {
              _tmpChatIcon = null;
            } else {
              _tmpChatIcon = _cursor.getString(_cursorIndexOfChatIcon);
            }
            _item.setChatIcon(_tmpChatIcon);
            final String _tmpRongChatId;
            if (_cursor.isNull(_cursorIndexOfRongChatId)) {
              _tmpRongChatId = null;
            } else {
              _tmpRongChatId = _cursor.getString(_cursorIndexOfRongChatId);
            }
            _item.setRongChatId(_tmpRongChatId);
            final String _tmpOpenLevel;
            if (_cursor.isNull(_cursorIndexOfOpenLevel)) {
              _tmpOpenLevel = null;
            } else {
              _tmpOpenLevel = _cursor.getString(_cursorIndexOfOpenLevel);
            }
            _item.setOpenLevel(_tmpOpenLevel);
            final String _tmpPasswordLevel;
            if (_cursor.isNull(_cursorIndexOfPasswordLevel)) {
              _tmpPasswordLevel = null;
            } else {
              _tmpPasswordLevel = _cursor.getString(_cursorIndexOfPasswordLevel);
            }
            _item.setPasswordLevel(_tmpPasswordLevel);
            final String _tmpBanLevel;
            if (_cursor.isNull(_cursorIndexOfBanLevel)) {
              _tmpBanLevel = null;
            } else {
              _tmpBanLevel = _cursor.getString(_cursorIndexOfBanLevel);
            }
            _item.setBanLevel(_tmpBanLevel);
            final String _tmpType;
            if (_cursor.isNull(_cursorIndexOfType)) {
              _tmpType = null;
            } else {
              _tmpType = _cursor.getString(_cursorIndexOfType);
            }
            _item.setType(_tmpType);
            final int _tmpOnlineAmount;
            // Primitive columns are read with no isNull check, matching how the insertion adapter
            // binds them without null branches.
            _tmpOnlineAmount = _cursor.getInt(_cursorIndexOfOnlineAmount);
            _item.setOnlineAmount(_tmpOnlineAmount);
            final String _tmpRoomPassword;
            if (_cursor.isNull(_cursorIndexOfRoomPassword)) {
              _tmpRoomPassword = null;
            } else {
              _tmpRoomPassword = _cursor.getString(_cursorIndexOfRoomPassword);
            }
            _item.setRoomPassword(_tmpRoomPassword);
            final String _tmpBanSpeakTime;
            if (_cursor.isNull(_cursorIndexOfBanSpeakTime)) {
              _tmpBanSpeakTime = null;
            } else {
              _tmpBanSpeakTime = _cursor.getString(_cursorIndexOfBanSpeakTime);
            }
            _item.setBanSpeakTime(_tmpBanSpeakTime);
            final String _tmpRoomNo;
            if (_cursor.isNull(_cursorIndexOfRoomNo)) {
              _tmpRoomNo = null;
            } else {
              _tmpRoomNo = _cursor.getString(_cursorIndexOfRoomNo);
            }
            _item.setRoomNo(_tmpRoomNo);
            final String _tmpForbidPrivate;
            if (_cursor.isNull(_cursorIndexOfForbidPrivate)) {
              _tmpForbidPrivate = null;
            } else {
              _tmpForbidPrivate = _cursor.getString(_cursorIndexOfForbidPrivate);
            }
            _item.setForbidPrivate(_tmpForbidPrivate);
            final String _tmpSysMessage;
            if (_cursor.isNull(_cursorIndexOfSysMessage)) {
              _tmpSysMessage = null;
            } else {
              _tmpSysMessage = _cursor.getString(_cursorIndexOfSysMessage);
            }
            _item.setSysMessage(_tmpSysMessage);
            final String _tmpQuickDialog;
            if (_cursor.isNull(_cursorIndexOfQuickDialog)) {
              _tmpQuickDialog = null;
            } else {
              _tmpQuickDialog = _cursor.getString(_cursorIndexOfQuickDialog);
            }
            _item.setQuickDialog(_tmpQuickDialog);
            final long _tmpEnterTime;
            _tmpEnterTime = _cursor.getLong(_cursorIndexOfEnterTime);
            _item.setEnterTime(_tmpEnterTime);
            final String _tmpEnvelopeType;
            if (_cursor.isNull(_cursorIndexOfEnvelopeType)) {
              _tmpEnvelopeType = null;
            } else {
              _tmpEnvelopeType = _cursor.getString(_cursorIndexOfEnvelopeType);
            }
            _item.setEnvelopeType(_tmpEnvelopeType);
            final String _tmpEnvelopeTypeName;
            if (_cursor.isNull(_cursorIndexOfEnvelopeTypeName)) {
              _tmpEnvelopeTypeName = null;
            } else {
              _tmpEnvelopeTypeName = _cursor.getString(_cursorIndexOfEnvelopeTypeName);
            }
            _item.setEnvelopeTypeName(_tmpEnvelopeTypeName);
            final String _tmpEnvelopeTypeIcon;
            if (_cursor.isNull(_cursorIndexOfEnvelopeTypeIcon)) {
              _tmpEnvelopeTypeIcon = null;
            } else {
              _tmpEnvelopeTypeIcon = _cursor.getString(_cursorIndexOfEnvelopeTypeIcon);
            }
            _item.setEnvelopeTypeIcon(_tmpEnvelopeTypeIcon);
            final double _tmpMinMoney;
            // Money values are read back as doubles, the same type the insertion adapter binds
            // them with.
            _tmpMinMoney = _cursor.getDouble(_cursorIndexOfMinMoney);
            _item.setMinMoney(_tmpMinMoney);
            final double _tmpMaxMoney;
            _tmpMaxMoney = _cursor.getDouble(_cursorIndexOfMaxMoney);
            _item.setMaxMoney(_tmpMaxMoney);
            final int _tmpMinNumber;
            _tmpMinNumber = _cursor.getInt(_cursorIndexOfMinNumber);
            _item.setMinNumber(_tmpMinNumber);
            final int _tmpMaxNumber;
            _tmpMaxNumber = _cursor.getInt(_cursorIndexOfMaxNumber);
            _item.setMaxNumber(_tmpMaxNumber);
            final String _tmpUserSendFlag;
            if (_cursor.isNull(_cursorIndexOfUserSendFlag)) {
              _tmpUserSendFlag = null;
            } else {
              _tmpUserSendFlag = _cursor.getString(_cursorIndexOfUserSendFlag);
            }
            _item.setUserSendFlag(_tmpUserSendFlag);
            final String _tmpMute;
            if (_cursor.isNull(_cursorIndexOfMute)) {
              _tmpMute = null;
            } else {
              _tmpMute = _cursor.getString(_cursorIndexOfMute);
            }
            _item.setMute(_tmpMute);
            _result.add(_item);
          }
          // The list is built fresh for each query run, so callers can change it without touching
          // the database.
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        // Hands the pooled statement back to RoomSQLiteQuery only when this callable is
        // garbage-collected, so the bound statement stays available for every subscription until
        // then.
        _statement.release();
      }
    });
  }

  @Override
  public Completable insertChatRoom(final ChatRoomEntity... entities) {
    // Same deferred single-transaction pattern as insertChatRooms but with varargs; calling it
    // with no entities commits an empty transaction.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfChatRoomEntity.insert(entities);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @Override
  public Completable deleteChatRooms(final List<ChatRoomEntity> chatRooms) {
    // Deferred like the insert methods: nothing is deleted until the Completable is subscribed.
    return Completable.fromCallable(new Callable<Void>() {
      @Override
      @Nullable
      public Void call() throws Exception {
        __db.beginTransaction();
        try {
          // handleMultiple runs the room_id delete once per entity inside this one transaction; an
          // entity with no matching row affects nothing, and the affected-row count it returns is
          // not used.
          __deletionAdapterOfChatRoomEntity.handleMultiple(chatRooms);
          __db.setTransactionSuccessful();
          return null;
        } finally {
          __db.endTransaction();
        }
      }
    });
  }

  @NonNull
  public static List<Class<?>> getDependencies() {
    // Reports no dependency classes for this DAO; Collections.emptyList is immutable.
    return Collections.emptyList();
  }
}
