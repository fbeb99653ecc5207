/*
 * Stores SignupRequest records in the signup_requests table of a Room database and reads them
 * back. The constructor builds three statement adapters: insert-or-replace, delete by id and
 * update by id. It also builds one shared delete-all statement. Each write method wraps its
 * adapter call in beginTransaction, setTransactionSuccessful and endTransaction, so a throw
 * partway through leaves the table as it was. On write, the shared GsonConverters turns the date,
 * status, both Company values and the Account into longs or strings, and on read it parses them
 * back. Reads come either as a LiveData list that reruns when the table changes, or as a
 * single-row lookup run through a coroutine.
 */
package app.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.annotation.NonNull;
import androidx.annotation.Nullable;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.SignupRequest;
import com.ixretec.ixretec.api.model.SignupRequestStatus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;

import kotlin.coroutines.Continuation;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

@SuppressWarnings({"unchecked", "deprecation"})
public final class SignupRequestDaoImpl extends SignupRequestRepository {
  // Every adapter, shared statement and transaction in this class runs against this one database.
  private final RoomDatabase database;

  // One converter instance serves every bind and every read. Write and read conversions must match
  // so a value round-trips, for example dateToLong on insert and longToDate on read.
  private final GsonConverters converters = new GsonConverters();

  // Shared by insert, insertVarargs, insertList and insertArraySuspend. Because its SQL is INSERT
  // OR REPLACE, inserting a request whose id already exists replaces that row instead of failing.
  private final EntityInsertionAdapter<SignupRequest> insertAdapter;

  // Matches rows by id only; the other fields of the entity passed in are never bound.
  private final EntityDeletionOrUpdateAdapter<SignupRequest> deleteAdapter;

  // Rewrites all six columns of the row whose id matches the entity's id.
  private final EntityDeletionOrUpdateAdapter<SignupRequest> updateAdapter;

  // One statement object is reused across calls, so each acquire must be paired with a release, as
  // clear does.
  private final SharedSQLiteStatement deleteAllStatement;

  public SignupRequestDaoImpl(@NonNull final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<SignupRequest>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // The six placeholders are filled by bind below in this column order: 1 id, 2 createdAt, 3
        // status, 4 toCompany, 5 toCommunity, 6 account. Reordering the columns here means
        // changing every index in bind.
        return "INSERT OR REPLACE INTO `signup_requests` (`id`,`createdAt`,`status`,`toCompany`,`toCommunity`,`account`) VALUES (?,?,?,?,?,?)";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SignupRequest entity) {
        // Each nullable value goes through bindNull when null, so no null is ever passed to
        // bindString or bindLong.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // createdAt is stored as the long returned by dateToLong. If that is null, NULL is stored,
        // and both read paths later reject it with IllegalStateException.
        final Long _tmp = SignupRequestDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        // The status is stored as text from signupRequestStatusToString, and
        // parseSignupRequestStatus must accept that same text when reading.
        final String _tmp_1 = SignupRequestDaoImpl.this.converters.signupRequestStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        // toCompany and toCommunity both pass through companyToJson, so both columns hold a
        // Company's JSON text.
        final String _tmp_2 = SignupRequestDaoImpl.this.converters.companyToJson(entity.getToCompany());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = SignupRequestDaoImpl.this.converters.companyToJson(entity.getToCommunity());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = SignupRequestDaoImpl.this.converters.accountToJson(entity.getAccount());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<SignupRequest>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        return "DELETE FROM `signup_requests` WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SignupRequest entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<SignupRequest>(__db) {
      @Override
      @NonNull
      public String createQuery() {
        // Placeholders 1 to 6 are the new column values and placeholder 7 is the WHERE id. Both
        // come from getId(), so the id column keeps its value. If no row has that id, nothing
        // changes and no error is raised.
        return "UPDATE OR ABORT `signup_requests` SET `id` = ?,`createdAt` = ?,`status` = ?,`toCompany` = ?,`toCommunity` = ?,`account` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(@NonNull final SupportSQLiteStatement statement,
          @NonNull final SignupRequest entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Long _tmp = SignupRequestDaoImpl.this.converters.dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final String _tmp_1 = SignupRequestDaoImpl.this.converters.signupRequestStatusToString(entity.getStatus());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp_1);
        }
        final String _tmp_2 = SignupRequestDaoImpl.this.converters.companyToJson(entity.getToCompany());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_2);
        }
        final String _tmp_3 = SignupRequestDaoImpl.this.converters.companyToJson(entity.getToCommunity());
        if (_tmp_3 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_3);
        }
        final String _tmp_4 = SignupRequestDaoImpl.this.converters.accountToJson(entity.getAccount());
        if (_tmp_4 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_4);
        }
        // The id is bound again for the WHERE clause.
        if (entity.getId() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      @NonNull
      public String createQuery() {
        final String _query = "DELETE FROM signup_requests";
        return _query;
      }
    };
  }

  @NonNull
  public static List<Class<?>> getRequiredConverters() {
    // The empty list means no converter objects need to be supplied from outside; this class
    // creates its own GsonConverters.
    return Collections.emptyList();
  }

  // The statement taken from deleteAllStatement is handed back in the finally block, even when
  // executeUpdateDelete() throws. setTransactionSuccessful is reached only after
  // executeUpdateDelete() returns.
  @Override
  public void clear() {
    // This check runs before the shared statement is acquired, so if it throws, no statement is
    // left checked out.
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  // The inherited replaceAll runs between beginTransaction() and setTransactionSuccessful(). If it
  // throws, setTransactionSuccessful is skipped and endTransaction still runs.
  @Override
  public void replaceAll(@NonNull final List<? extends SignupRequest> List) {
    // The transaction stays open across the whole inherited call, so writes that replaceAll makes
    // through this DAO join it and commit or roll back together.
    this.database.beginTransaction();
    try {
      super.replaceAll(List);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // assertNotSuspendingTransaction and beginTransaction run before the adapter sees the list. If
  // any item fails, setTransactionSuccessful is skipped; endTransaction runs either way.
  @Override
  public void insertList(@NonNull final List<? extends SignupRequest> List) {
    // A single transaction covers the whole list. With three items where the third throws, the
    // first two are rolled back as well.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertAdapter.insert(List);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  @NonNull
  public LiveData<List<SignupRequest>> observeSignupRequests() {
    // Newest first: rows are sorted on the stored createdAt long, so a row holding 2000 comes
    // before one holding 1000.
    final String _sql = "SELECT * FROM signup_requests ORDER BY createdAt DESC";
    // No arguments are bound, and the same query object is reused every time the callable reruns.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The tracker watches only signup_requests. After any write to that table, including insert,
    // update, delete and clear, call() runs again and the LiveData receives a fresh list.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"signup_requests"},
        false, new Callable<List<SignupRequest>>() {
      @Override
      @NonNull
      public List<SignupRequest> call() throws Exception {
        final Cursor _cursor = DBUtil.query(SignupRequestDaoImpl.this.database, _statement, false, null);
        try {
          // Indexes are looked up by column name on each run, so the column order of SELECT * does
          // not matter. A missing column throws.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "toCompany");
          final int _cursorIndexOfToCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "toCommunity");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          // Presized to the row count. An empty table yields an empty list, never null.
          final List<SignupRequest> _result = new ArrayList<SignupRequest>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final SignupRequest _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final java.util.Date _tmpCreatedAt;
            // A NULL createdAt, or any value longToDate maps to null, makes the whole run throw
            // instead of skipping the row, so one bad row fails the entire list.
            final java.util.Date _tmp_1 = SignupRequestDaoImpl.this.converters.longToDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            final SignupRequestStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            // A NULL status skips the parser and stays null. A non-null string that the parser
            // maps to null also stays null. Either way the check below throws.
            if (_tmp_2 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = SignupRequestDaoImpl.this.converters.parseSignupRequestStatus(_tmp_2);
            }
            if (_tmpStatus == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SignupRequestStatus, but it was null.");
            }
            final Company _tmpToCompany;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfToCompany)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfToCompany);
            }
            // parseCompany is called even when the column is NULL. Whatever it returns for null
            // must be non-null, or this row throws.
            final Company _tmp_4 = SignupRequestDaoImpl.this.converters.parseCompany(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpToCompany = _tmp_4;
            }
            final Company _tmpToCommunity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfToCommunity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfToCommunity);
            }
            final Company _tmp_6 = SignupRequestDaoImpl.this.converters.parseCompany(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpToCommunity = _tmp_6;
            }
            final Account _tmpAccount;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccount);
            }
            // Unlike the two Company columns, the account is not checked, so a null from
            // parseAccount goes into the SignupRequest as is.
            final Account _tmp_8 = SignupRequestDaoImpl.this.converters.parseAccount(_tmp_7);
            _tmpAccount = _tmp_8;
            // The constructor takes id, createdAt, status, toCompany, toCommunity and account, in
            // the same order the columns were read.
            _item = new SignupRequest(_tmpId,_tmpCreatedAt,_tmpStatus,_tmpToCompany,_tmpToCommunity,_tmpAccount);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether mapping finished or threw. The query itself is kept for
          // the next rerun.
          _cursor.close();
        }
      }

      // The query is released once the LiveData's callable is collected.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  @Nullable
  public Object getSignupRequest(@NonNull final String id,
      @NonNull final Continuation<? super SignupRequest> continuation) {
    final String _sql = "SELECT * FROM signup_requests WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null id is bound as SQL NULL. In SQL, id = NULL is never true, so such a lookup finds no
    // row and resolves to null.
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The signal is handed to execute so that cancelling the coroutine can also cancel the running
    // query.
    final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
    // The returned Object follows the suspend-function convention: it is either the result itself
    // or a marker meaning the result will arrive through continuation.
    return CoroutinesRoom.execute(this.database, false, _cancellationSignal,new Callable<SignupRequest>() {
      @Override
      @Nullable
      public SignupRequest call() throws Exception {
        final Cursor _cursor = DBUtil.query(SignupRequestDaoImpl.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
          final int _cursorIndexOfToCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "toCompany");
          final int _cursorIndexOfToCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "toCommunity");
          final int _cursorIndexOfAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final SignupRequest _result;
          // Only the first matching row is mapped. With no match the result is null, not an
          // exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            final java.util.Date _tmpCreatedAt;
            final java.util.Date _tmp_1 = SignupRequestDaoImpl.this.converters.longToDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            final SignupRequestStatus _tmpStatus;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfStatus)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfStatus);
            }
            if (_tmp_2 == null) {
              _tmpStatus = null;
            } else {
              _tmpStatus = SignupRequestDaoImpl.this.converters.parseSignupRequestStatus(_tmp_2);
            }
            if (_tmpStatus == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.SignupRequestStatus, but it was null.");
            }
            final Company _tmpToCompany;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfToCompany)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfToCompany);
            }
            final Company _tmp_4 = SignupRequestDaoImpl.this.converters.parseCompany(_tmp_3);
            if (_tmp_4 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpToCompany = _tmp_4;
            }
            final Company _tmpToCommunity;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfToCommunity)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfToCommunity);
            }
            final Company _tmp_6 = SignupRequestDaoImpl.this.converters.parseCompany(_tmp_5);
            if (_tmp_6 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpToCommunity = _tmp_6;
            }
            final Account _tmpAccount;
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmp_8 = SignupRequestDaoImpl.this.converters.parseAccount(_tmp_7);
            _tmpAccount = _tmp_8;
            _result = new SignupRequest(_tmpId,_tmpCreatedAt,_tmpStatus,_tmpToCompany,_tmpToCommunity,_tmpAccount);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
          // This query runs once per call, so it is released here together with the cursor, unlike
          // the LiveData query, which is reused.
          _statement.release();
        }
      }
    },continuation);
  }

  @Override
  public void insert(@NonNull final SignupRequest event) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // A single entity is inserted in its own transaction. If a row with the same id exists, it
      // is replaced.
      this.insertAdapter.insert(event);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void insertVarargs(@NonNull final SignupRequest... event) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // All the given entities share one transaction, so a failure on any of them rolls back those
      // inserted earlier in the same call.
      this.insertAdapter.insert(event);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  @Nullable
  public Object insertArraySuspend(@NonNull final SignupRequest[] event,
      @NonNull final Continuation<? super kotlin.Unit> continuation) {
    // true asks Room to run the callable in a transaction context. The explicit begin and end
    // inside it then group the whole array.
    return CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          insertAdapter.insert(event);
          database.setTransactionSuccessful();
          // Unit is returned only after setTransactionSuccessful. The finally block then ends the
          // transaction, which commits it.
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, continuation);
  }

  @Override
  public void update(@NonNull final SignupRequest owner) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs the UPDATE for owner's id. If no row has that id, the table stays unchanged and no
      // error is raised.
      this.updateAdapter.handle(owner);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  @Override
  public void delete(@NonNull final SignupRequest request) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Deletes the row with this request's id. If no such row exists, nothing is deleted and no
      // error is raised.
      this.deleteAdapter.handle(request);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
