package app.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import r2.j_2;
import r2.r_2;
import r2.u_2;
import r2.z_2;

import v2.a_2;
import v2.b_2;

import x2.k_2;

/**
 * Stores a nullable integer nextKey for each listType in the remote_keys table.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class RemoteKeyDaoImpl implements RemoteKeyDao {
  private final r_2 __db;

  private final j_2<RemoteKeys> __insertionAdapterOfRemoteKeys;

  private final z_2 __preparedStmtOfDeleteRemoteKeys;

  public RemoteKeyDaoImpl(final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfRemoteKeys = new j_2<RemoteKeys>(__db) {
      @Override
      public String e() {
        // OR REPLACE makes a new row replace any row it conflicts with, so writing a conflicting
        // row overwrites the old nextKey instead of failing.
        return "INSERT OR REPLACE INTO `remote_keys` (`listType`,`nextKey`) VALUES (?,?)";
      }

      @Override
      public void i(final k_2 statement,
          final RemoteKeys value) {
        if (value.getListType() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, value.getListType());
        }
        // A null nextKey is stored as NULL and reads back as null in findRemoteKey, distinct from
        // 0.
        if (value.getNextKey() == null) {
          statement.d1(2);
        } else {
          statement.M0(2, value.getNextKey());
        }
      }
    };
    this.__preparedStmtOfDeleteRemoteKeys = new z_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM remote_keys WHERE listType = ?";
        return _query;
      }
    };
  }

  @Override
  public Object insertRemoteKey(final RemoteKeys remoteKey,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.a_2.c(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfRemoteKeys.k(remoteKey);
          __db.F();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  // With a null listType the condition listType = NULL never matches, so the result is null.
  @Override
  public Object findRemoteKey(final String listType,
      final kotlin.coroutines.Continuation<? super RemoteKeys> $completion) {
    final String _sql = "SELECT * FROM remote_keys WHERE listType = ?";
    final u_2 _statement = u_2.d(_sql, 1);
    if (listType == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, listType);
    }
    final CancellationSignal _cancellationSignal = b_2.a();
    return androidx.room.a_2.b(__db, false, _cancellationSignal, new Callable<RemoteKeys>() {
      @Override
      public RemoteKeys call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfListType = a_2.d(_cursor, "listType");
          final int _cursorIndexOfNextKey = a_2.d(_cursor, "nextKey");
          final RemoteKeys _result;
          // Only the first row is read and any further rows are ignored. When there are no rows
          // the result is null.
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
          // i runs here, right after the cursor closes, so the statement serves one run only. The
          // observing queries in MemberAccountDaoImpl instead keep theirs until finalization.
          _statement.i();
        }
      }
    }, $completion);
  }

  @Override
  public Object deleteRemoteKeys(final String listType,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.a_2.c(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The statement is taken and bound inside call, so each run binds its own listType. A null
        // listType deletes nothing, since listType = NULL is never true.
        final k_2 _stmt = __preparedStmtOfDeleteRemoteKeys.b();
        if (listType == null) {
          _stmt.d1(1);
        } else {
          _stmt.B0(1, listType);
        }
        __db.e();
        try {
          _stmt.x();
          __db.F();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.j();
          __preparedStmtOfDeleteRemoteKeys.h(_stmt);
        }
      }
    }, $completion);
  }

  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
