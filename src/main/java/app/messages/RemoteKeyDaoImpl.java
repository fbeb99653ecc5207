/*
 * Keeps rows of the remote_keys table, each pairing a listType string with a nullable integer
 * nextKey. Insert, lookup and delete are exposed as suspending calls through
 * CoroutinesRoom.execute. Insert and delete run as transactional calls that commit only on normal
 * return. The lookup runs outside a transaction and reads at most the first matching row.
 */
package app.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements the RemoteKeyDao interface directly. Each of the three operations takes a
 * Continuation and returns what CoroutinesRoom.execute returns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteKeyDaoImpl implements RemoteKeyDao {
  private final RoomDatabase __db;

  private final EntityInsertionAdapter<RemoteKeys> __insertionAdapterOfRemoteKeys;

  private final SharedSQLiteStatement __preparedStmtOfDeleteRemoteKeys;

  public RemoteKeyDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeys = new EntityInsertionAdapter<RemoteKeys>(__db) {
      @Override
      public String createQuery() {
        // With INSERT OR REPLACE, a new row that collides with an existing one on a unique key
        // replaces it instead of failing.
        return "INSERT OR REPLACE INTO `remote_keys` (`listType`,`nextKey`) VALUES (?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final RemoteKeys value) {
        if (value.getListType() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getListType());
        }
        // nextKey is an Integer: null is stored as NULL and the lookup reads it back as null,
        // while a value is widened to long for bindLong.
        if (value.getNextKey() == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfDeleteRemoteKeys = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM remote_keys WHERE listType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertRemoteKey(final RemoteKeys remoteKey,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // A throw from insert skips setTransactionSuccessful, so endTransaction leaves the row
        // uncommitted.
        __db.beginTransaction();
        try {
          __insertionAdapterOfRemoteKeys.insert(remoteKey);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public Object findRemoteKey(final String listType,
      final kotlin.coroutines.Continuation<? super RemoteKeys> $completion) {
    // The query has no LIMIT and may match several rows, but only the first row the cursor returns
    // becomes RemoteKeys. No match yields null.
    final String _sql = "SELECT * FROM remote_keys WHERE listType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (listType == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, listType);
    }
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The false argument runs this read as a non-transactional call.
    return androidx.room.CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<RemoteKeys>() {
      @Override
      public RemoteKeys call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListType = CursorUtil.getColumnIndexOrThrow(_cursor, "listType");
          final int _cursorIndexOfNextKey = CursorUtil.getColumnIndexOrThrow(_cursor, "nextKey");
          final RemoteKeys _result;
          if (_cursor.moveToFirst()) {
            final String _tmpListType;
            if (_cursor.isNull(_cursorIndexOfListType)) {
              _tmpListType = null;
            } else {
              _tmpListType = _cursor.getString(_cursorIndexOfListType);
            }
            final Integer _tmpNextKey;
            if (_cursor.isNull(_cursorIndexOfNextKey)) {
              _tmpNextKey = null;
            } else {
              _tmpNextKey = _cursor.getInt(_cursorIndexOfNextKey);
            }
            _result = new RemoteKeys(_tmpListType,_tmpNextKey);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // release runs here, right after the cursor closes, so the statement serves one run only.
          // The observing queries in MemberAccountDaoImpl instead keep theirs until finalization.
          _statement.release();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRemoteKeys(final String listType,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The statement is acquired inside call and released in the finally block after
        // endTransaction. A null listType binds NULL, which matches no row, so nothing is deleted.
        final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRemoteKeys.acquire();
        if (listType == null) {
          _stmt.bindNull(1);
        } else {
          _stmt.bindString(1, listType);
        }
        __db.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
          __preparedStmtOfDeleteRemoteKeys.release(_stmt);
        }
      }
    }, $completion);
  }

  // Empty: this DAO stores only a string and an integer and calls no type converters.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
