/*
 * Stores and reads Reply rows in the replies table of a Room database through fixed SQL text. The
 * constructor ties every adapter and shared statement to one database. Each blocking write
 * acquires a statement or adapter, binds its arguments, runs it inside a transaction and releases
 * the statement afterwards. Reads turn cursor rows back into Reply objects, and GsonConverters
 * maps dates, companies, accounts and string lists to and from stored values in both directions.
 * The paging sources and the flow watch the replies table, so writes made here cause them to
 * reload or query again.
 */
package app.messages;

import android.database.Cursor;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.Reply;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Answers the ReplyDao methods shown here with SQL against the replies table only. Reads and
 * writes share the same sixteen column names and the same bind order.
 */
public final class ReplyDaoImpl extends ReplyDao {
  /**
   * The database that every adapter, shared statement and query below is bound to. Each write
   * opens and closes a transaction on it.
   */
  private final RoomDatabase database;

  /**
   * Created once per DAO and reached through getConverters. Binding and row reading therefore use
   * one instance, so dates, companies, accounts and string lists are encoded and decoded the same
   * way.
   */
  private final GsonConverters converters = new GsonConverters();

  /**
   * Writes all sixteen columns with INSERT OR REPLACE. A row that breaks a uniqueness constraint
   * is replaced instead of the insert failing.
   */
  private final EntityInsertionAdapter<Reply> insertionAdapter;

  /**
   * Deletes a single row matched by id alone, binding only position 1.
   */
  private final EntityDeletionOrUpdateAdapter<Reply> deletionAdapter;

  /**
   * Rewrites every column of the row whose id matches. OR ABORT makes a constraint conflict fail
   * the statement instead of replacing the row.
   */
  private final EntityDeletionOrUpdateAdapter<Reply> updateAdapter;

  /**
   * Empties the replies table and takes no arguments.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Deletes by owner plus the isInternal flag. It backs deleteRepliesByOwner.
   */
  private final SharedSQLiteStatement deleteInternalByOwnerStatement;

  /**
   * Deletes rows only where both ownerId and id match. It backs attachReply.
   */
  private final SharedSQLiteStatement deleteByOwnerAndIdStatement;

  /**
   * Lowers replyCount by one for an id. It backs deleteReply, which removes no row.
   */
  private final SharedSQLiteStatement decrementReplyCountStatement;

  /**
   * Raises replyCount by one for an id. It backs markReplyHidden.
   */
  private final SharedSQLiteStatement incrementReplyCountStatement;

  /**
   * Raises interestCount and sets isInterested to 1. It backs markReplyRead.
   */
  private final SharedSQLiteStatement markInterestedStatement;

  /**
   * Lowers interestCount and sets isInterested to 0. It backs markReplyUnread.
   */
  private final SharedSQLiteStatement unmarkInterestedStatement;

  /**
   * Each anonymous subclass only supplies SQL text and bind logic at this point. The shared
   * statements compile their SQL when they are first acquired, not during construction.
   */
  public ReplyDaoImpl(final RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new EntityInsertionAdapter<Reply>(database) {
      @Override
      public String createQuery() {
        // Sixteen placeholders, matched by position to the binds below. Adding a column means
        // changing the column list, the placeholder count and both bind methods together.
        return "INSERT OR REPLACE INTO `replies` (`id`,`createdAt`,`content`,`company`,`account`,`ownerId`,`icon`,`event`,`hasReplied`,`replyCount`,`interestCount`,`isInterested`,`isInternal`,`replyType`,`permissions`,`labels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Reply entity) {
        // Positions 1 to 16 follow the column order of the INSERT text. A null value goes through
        // bindNull instead of bindString, so every position gets a call either way.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        // dateToLong turns createdAt into the stored number. If it returns null, the column gets
        // NULL, and the row readers throw when longToDate then gives back null.
        final Long _tmp = getConverters(ReplyDaoImpl.this).dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        // companyToJson produces the text stored in column 4. The readers decode it with
        // parseCompany and reject the row if that returns null.
        final String _tmp_1 = getConverters(ReplyDaoImpl.this).companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        // The account follows the same pattern in column 5, read back by parseAccount with the
        // same null rejection.
        final String _tmp_2 = getConverters(ReplyDaoImpl.this).accountToJson(entity.getAccount());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOwnerId());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        if (entity.getEvent() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEvent());
        }
        // The Boolean is stored as 1 or 0. A null Boolean takes the bindNull path, so it stays distinct
        // from false.
        final Integer _tmp_3;
        if (entity.getHasReplied() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getHasReplied() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        // The counts are bound as longs from Integer. A null count is stored as NULL, and the SQL
        // increments and decrements later leave it NULL.
        if (entity.getReplyCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getReplyCount());
        }
        if (entity.getInterestCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getInterestCount());
        }
        // isInterested uses the same 1, 0 or NULL encoding as hasReplied. The readers treat any
        // non-zero value as true.
        final Integer _tmp_4;
        if (entity.isInterested() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isInterested() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isInternal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isInternal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_5);
        }
        if (entity.getReplyType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReplyType());
        }
        // Permissions and labels go through the same stringListToJson call. Both columns share one
        // encoding, and both are read back with parseStringList.
        final String _tmp_6 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        final String _tmp_7 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getLabels());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
      }
    };
    this.deletionAdapter = new EntityDeletionOrUpdateAdapter<Reply>(database) {
      @Override
      public String createQuery() {
        // With `= ?`, a Reply whose id is null binds NULL and matches no row, because NULL never
        // equals anything in SQL.
        return "DELETE FROM `replies` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Reply entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Reply>(database) {
      @Override
      public String createQuery() {
        // Sixteen SET positions plus a seventeenth for WHERE. Because the same id is both written
        // and matched, update can never move a row to a new id.
        return "UPDATE OR ABORT `replies` SET `id` = ?,`createdAt` = ?,`content` = ?,`company` = ?,`account` = ?,`ownerId` = ?,`icon` = ?,`event` = ?,`hasReplied` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isInternal` = ?,`replyType` = ?,`permissions` = ?,`labels` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Reply entity) {
        // Positions 1 to 16 are bound exactly as in the insertion adapter. A change to one of
        // these bind methods must be repeated in the other.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        final Long _tmp = getConverters(ReplyDaoImpl.this).dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        if (entity.getContent() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getContent());
        }
        final String _tmp_1 = getConverters(ReplyDaoImpl.this).companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, _tmp_1);
        }
        final String _tmp_2 = getConverters(ReplyDaoImpl.this).accountToJson(entity.getAccount());
        if (_tmp_2 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_2);
        }
        if (entity.getOwnerId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, entity.getOwnerId());
        }
        if (entity.getIcon() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, entity.getIcon());
        }
        if (entity.getEvent() == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, entity.getEvent());
        }
        final Integer _tmp_3;
        if (entity.getHasReplied() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getHasReplied() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_3);
        }
        if (entity.getReplyCount() == null) {
          statement.bindNull(10);
        } else {
          statement.bindLong(10, entity.getReplyCount());
        }
        if (entity.getInterestCount() == null) {
          statement.bindNull(11);
        } else {
          statement.bindLong(11, entity.getInterestCount());
        }
        final Integer _tmp_4;
        if (entity.isInterested() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isInterested() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isInternal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isInternal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_5);
        }
        if (entity.getReplyType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, entity.getReplyType());
        }
        final String _tmp_6 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_6);
        }
        final String _tmp_7 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getLabels());
        if (_tmp_7 == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, _tmp_7);
        }
        // Position 17 repeats the id for the WHERE clause. A Reply with a null id matches no row
        // and changes nothing.
        if (entity.getId() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, entity.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row goes, whatever its owner or flags.
        final String query = "DELETE FROM replies";
        return query;
      }
    };
    this.deleteInternalByOwnerStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // isInternal is compared with the 1 or 0 bound by the caller. A row whose isInternal is
        // NULL never matches, so it survives either call.
        final String query = "DELETE FROM replies WHERE ownerId = ? AND isInternal = ?";
        return query;
      }
    };
    this.deleteByOwnerAndIdStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Both conditions must hold. An id that belongs to a different owner is left in place.
        final String query = "DELETE FROM replies WHERE ownerId = ? AND id = ?";
        return query;
      }
    };
    this.decrementReplyCountStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Given a stored 3, the row ends at 2. A NULL replyCount stays NULL, because NULL - 1 is
        // NULL in SQLite.
        final String query = "UPDATE replies SET replyCount = replyCount - 1 WHERE id = ?";
        return query;
      }
    };
    this.incrementReplyCountStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Given a stored 3, the row ends at 4. A NULL replyCount stays NULL under the same SQL
        // rule.
        final String query = "UPDATE replies SET replyCount = replyCount + 1 WHERE id = ?";
        return query;
      }
    };
    this.markInterestedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Both columns change in one statement. The add does not check the flag, so two calls on a
        // row with interestCount 5 leave it at 7.
        final String query = "UPDATE replies SET interestCount = interestCount + 1, isInterested = 1 WHERE id =?";
        return query;
      }
    };
    this.unmarkInterestedStatement = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        // Mirror of the statement above. An interestCount of 5 becomes 4 and isInterested becomes
        // 0, whatever the flag held before.
        final String query = "UPDATE replies SET interestCount = interestCount - 1, isInterested = 0 WHERE id =?";
        return query;
      }
    };
  }

  // Accessors used by the anonymous query and adapter classes
  static RoomDatabase getDatabase(final ReplyDaoImpl dao) {
    return dao.database;
  }

  /**
   * Used by every bind method and row reader to reach the single converter instance.
   */
  static GsonConverters getConverters(final ReplyDaoImpl dao) {
    return dao.converters;
  }

  /**
   * The list is empty because GsonConverters is created directly in the field above rather than
   * supplied from outside.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Removes all rows in its own transaction. Open paging sources and flows on replies then reload
   * and see an empty table.
   */
  @Override
  public void clear() {
    // A Room check that rejects this blocking call while a suspending transaction is in progress.
    // Every blocking write below starts with it.
    this.database.assertNotSuspendingTransaction();
    // The statement is acquired before the transaction begins and bound to nothing, since the
    // DELETE has no placeholders.
    final SupportSQLiteStatement _stmt = this.deleteAllStatement.acquire();
    this.database.beginTransaction();
    // setTransactionSuccessful() is reached only if executeUpdateDelete() returns normally.
    // endTransaction() and the return of _stmt through release() run on every path, including when
    // executeUpdateDelete() throws.
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteAllStatement.release(_stmt);
    }
  }

  /**
   * If any row in the list fails, endTransaction runs without setTransactionSuccessful, so rows
   * already written by this call are rolled back and the exception propagates. An empty list opens
   * and commits an empty transaction.
   */
  @Override
  public void insertList(final List<? extends Reply> replyList) {
    // The whole list goes through one adapter call between beginTransaction() and
    // endTransaction(), and setTransactionSuccessful() runs only after that call returns. The OR
    // REPLACE rule applies row by row.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(replyList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Removes one owner's rows that carry the given flag. For example, ("o1", true) binds "o1" and 1
   * and deletes only o1's internal rows. A null ownerId binds NULL and deletes nothing.
   */
  @Override
  public void deleteRepliesByOwner(final String ownerId, final boolean isInternal) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteInternalByOwnerStatement.acquire();
    if (ownerId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ownerId);
    }
    // Encoded as 1 or 0 to match how the insertion adapter stores the Boolean flags.
    final int _tmp = isInternal ? 1 : 0;
    _stmt.bindLong(2, _tmp);
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteInternalByOwnerStatement.release(_stmt);
    }
  }

  /**
   * Deletes the row with this owner and id, and changes nothing else. If either argument is null,
   * NULL is bound and no row matches.
   */
  @Override
  public void attachReply(final String ownerId, final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.deleteByOwnerAndIdStatement.acquire();
    if (ownerId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, ownerId);
    }
    if (id == null) {
      _stmt.bindNull(2);
    } else {
      _stmt.bindString(2, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByOwnerAndIdStatement.release(_stmt);
    }
  }

  /**
   * Pages one owner's rows with the given flag, oldest createdAt first. The query is bound once
   * and handed to LimitOffsetPagingSource, which adds LIMIT and OFFSET for each page.
   */
  @Override
  public androidx.paging.PagingSource<Integer, Reply> pagedRepliesForOwner(final String ownerId,
      final boolean isInternal) {
    final String _sql = "SELECT * FROM replies WHERE ownerId = ? AND isInternal = ? ORDER BY createdAt ASC";
    final int _argCount = 2;
    // Takes a pooled query sized for two arguments. Both positions must be bound before the query
    // is handed to the paging source.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (ownerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ownerId);
    }
    final int _tmp = isInternal ? 1 : 0;
    _statement.bindLong(2, _tmp);
    // "replies" names the table whose changes invalidate this source. Any write in this DAO
    // therefore makes the pager load fresh pages.
    return new androidx.room.paging.LimitOffsetPagingSource<Reply>(_statement, this.database, "replies") {
      @Override
      protected List<Reply> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
        final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
        final int _cursorIndexOfEvent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "event");
        final int _cursorIndexOfHasReplied = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasReplied");
        final int _cursorIndexOfReplyCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
        final int _cursorIndexOfInterestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "interestCount");
        final int _cursorIndexOfIsInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isInterested");
        final int _cursorIndexOfIsInternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isInternal");
        final int _cursorIndexOfReplyType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyType");
        final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        final int _cursorIndexOfLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "labels");
        // Pre-sized from the page's row count, so adding the rows does not grow the list.
        final List<Reply> _result = new ArrayList<Reply>(cursor.getCount());
        // Rows arrive in the query's createdAt order, and the list keeps that order.
        while (cursor.moveToNext()) {
          final Reply _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // If longToDate returns null, IllegalStateException escapes convertRows. One such row
          // fails the whole page, not just that row.
          final Date _tmpCreatedAt = getConverters(ReplyDaoImpl.this).longToDate(_tmp_1);
          if (_tmpCreatedAt == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          }
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfCompany);
          }
          // Company and account are rejected in the same way when their parser returns null.
          // Content, icon, event, ownerId and replyType may stay null.
          final Company _tmpCompany = getConverters(ReplyDaoImpl.this).parseCompany(_tmp_2);
          if (_tmpCompany == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
          }
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfAccount);
          }
          final Account _tmpAccount = getConverters(ReplyDaoImpl.this).parseAccount(_tmp_3);
          if (_tmpAccount == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
          }
          final String _tmpOwnerId;
          if (cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
          }
          final String _tmpIcon;
          if (cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpEvent;
          if (cursor.isNull(_cursorIndexOfEvent)) {
            _tmpEvent = null;
          } else {
            _tmpEvent = cursor.getString(_cursorIndexOfEvent);
          }
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfHasReplied)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfHasReplied);
          }
          final Boolean _tmpHasReplied;
          if (_tmp_4 == null) {
            _tmpHasReplied = null;
          } else {
            // Any non-zero value reads as true, so a stored 2 gives true. A NULL column gives a
            // null Boolean rather than false.
            _tmpHasReplied = _tmp_4 != 0;
          }
          final Integer _tmpReplyCount;
          if (cursor.isNull(_cursorIndexOfReplyCount)) {
            _tmpReplyCount = null;
          } else {
            _tmpReplyCount = cursor.getInt(_cursorIndexOfReplyCount);
          }
          final Integer _tmpInterestCount;
          if (cursor.isNull(_cursorIndexOfInterestCount)) {
            _tmpInterestCount = null;
          } else {
            _tmpInterestCount = cursor.getInt(_cursorIndexOfInterestCount);
          }
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfIsInterested)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfIsInterested);
          }
          final Boolean _tmpIsInterested;
          if (_tmp_5 == null) {
            _tmpIsInterested = null;
          } else {
            _tmpIsInterested = _tmp_5 != 0;
          }
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfIsInternal)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfIsInternal);
          }
          final Boolean _tmpIsInternal;
          if (_tmp_6 == null) {
            _tmpIsInternal = null;
          } else {
            _tmpIsInternal = _tmp_6 != 0;
          }
          final String _tmpReplyType;
          if (cursor.isNull(_cursorIndexOfReplyType)) {
            _tmpReplyType = null;
          } else {
            _tmpReplyType = cursor.getString(_cursorIndexOfReplyType);
          }
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfPermissions);
          }
          // Both list columns must parse to non-null lists, or the page load fails as above.
          final List<String> _tmpPermissions = getConverters(ReplyDaoImpl.this).parseStringList(_tmp_7);
          if (_tmpPermissions == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          }
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfLabels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfLabels);
          }
          final List<String> _tmpLabels = getConverters(ReplyDaoImpl.this).parseStringList(_tmp_8);
          if (_tmpLabels == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          }
          // Arguments follow the Reply constructor order. Reordering the constructor without
          // changing this call would silently put values in the wrong fields.
          _item = new Reply(_tmpId,_tmpCreatedAt,_tmpContent,_tmpCompany,_tmpAccount,_tmpOwnerId,_tmpIcon,_tmpEvent,_tmpHasReplied,_tmpReplyCount,_tmpInterestCount,_tmpIsInterested,_tmpIsInternal,_tmpReplyType,_tmpPermissions,_tmpLabels);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Runs the same owner and flag filter as pagedRepliesForOwner but with ORDER BY createdAt DESC,
   * so the newest rows come first. Its row reading is identical, so a change to one reader must be
   * copied to the other.
   */
  @Override
  public androidx.paging.PagingSource<Integer, Reply> pagedRepliesForOwnerWithFlag(final String ownerId,
      final boolean isInternal) {
    final String _sql = "SELECT * FROM replies WHERE ownerId = ? AND isInternal = ? ORDER BY createdAt DESC";
    final int _argCount = 2;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (ownerId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, ownerId);
    }
    final int _tmp = isInternal ? 1 : 0;
    _statement.bindLong(2, _tmp);
    // Invalidated on changes to the same replies table as the ascending source.
    return new androidx.room.paging.LimitOffsetPagingSource<Reply>(_statement, this.database, "replies") {
      @Override
      protected List<Reply> convertRows(final Cursor cursor) {
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "ownerId");
        final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "icon");
        final int _cursorIndexOfEvent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "event");
        final int _cursorIndexOfHasReplied = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "hasReplied");
        final int _cursorIndexOfReplyCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyCount");
        final int _cursorIndexOfInterestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "interestCount");
        final int _cursorIndexOfIsInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isInterested");
        final int _cursorIndexOfIsInternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "isInternal");
        final int _cursorIndexOfReplyType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "replyType");
        final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        final int _cursorIndexOfLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "labels");
        final List<Reply> _result = new ArrayList<Reply>(cursor.getCount());
        while (cursor.moveToNext()) {
          final Reply _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Long _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // Fails the page with IllegalStateException when longToDate returns null, as the
          // ascending reader does.
          final Date _tmpCreatedAt = getConverters(ReplyDaoImpl.this).longToDate(_tmp_1);
          if (_tmpCreatedAt == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          }
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfCompany);
          }
          final Company _tmpCompany = getConverters(ReplyDaoImpl.this).parseCompany(_tmp_2);
          if (_tmpCompany == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
          }
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfAccount);
          }
          final Account _tmpAccount = getConverters(ReplyDaoImpl.this).parseAccount(_tmp_3);
          if (_tmpAccount == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
          }
          final String _tmpOwnerId;
          if (cursor.isNull(_cursorIndexOfOwnerId)) {
            _tmpOwnerId = null;
          } else {
            _tmpOwnerId = cursor.getString(_cursorIndexOfOwnerId);
          }
          final String _tmpIcon;
          if (cursor.isNull(_cursorIndexOfIcon)) {
            _tmpIcon = null;
          } else {
            _tmpIcon = cursor.getString(_cursorIndexOfIcon);
          }
          final String _tmpEvent;
          if (cursor.isNull(_cursorIndexOfEvent)) {
            _tmpEvent = null;
          } else {
            _tmpEvent = cursor.getString(_cursorIndexOfEvent);
          }
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfHasReplied)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfHasReplied);
          }
          final Boolean _tmpHasReplied;
          if (_tmp_4 == null) {
            _tmpHasReplied = null;
          } else {
            _tmpHasReplied = _tmp_4 != 0;
          }
          final Integer _tmpReplyCount;
          if (cursor.isNull(_cursorIndexOfReplyCount)) {
            _tmpReplyCount = null;
          } else {
            _tmpReplyCount = cursor.getInt(_cursorIndexOfReplyCount);
          }
          final Integer _tmpInterestCount;
          if (cursor.isNull(_cursorIndexOfInterestCount)) {
            _tmpInterestCount = null;
          } else {
            _tmpInterestCount = cursor.getInt(_cursorIndexOfInterestCount);
          }
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfIsInterested)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfIsInterested);
          }
          final Boolean _tmpIsInterested;
          if (_tmp_5 == null) {
            _tmpIsInterested = null;
          } else {
            _tmpIsInterested = _tmp_5 != 0;
          }
          final Integer _tmp_6;
          if (cursor.isNull(_cursorIndexOfIsInternal)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getInt(_cursorIndexOfIsInternal);
          }
          final Boolean _tmpIsInternal;
          if (_tmp_6 == null) {
            _tmpIsInternal = null;
          } else {
            _tmpIsInternal = _tmp_6 != 0;
          }
          final String _tmpReplyType;
          if (cursor.isNull(_cursorIndexOfReplyType)) {
            _tmpReplyType = null;
          } else {
            _tmpReplyType = cursor.getString(_cursorIndexOfReplyType);
          }
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfPermissions);
          }
          final List<String> _tmpPermissions = getConverters(ReplyDaoImpl.this).parseStringList(_tmp_7);
          if (_tmpPermissions == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          }
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfLabels)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfLabels);
          }
          final List<String> _tmpLabels = getConverters(ReplyDaoImpl.this).parseStringList(_tmp_8);
          if (_tmpLabels == null) {
            throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
          }
          _item = new Reply(_tmpId,_tmpCreatedAt,_tmpContent,_tmpCompany,_tmpAccount,_tmpOwnerId,_tmpIcon,_tmpEvent,_tmpHasReplied,_tmpReplyCount,_tmpInterestCount,_tmpIsInterested,_tmpIsInternal,_tmpReplyType,_tmpPermissions,_tmpLabels);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Emits the Reply with this id, or null when no row has it. createFlow runs call() again
   * whenever the replies table changes.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<Reply> observeReply(final String id) {
    final String _sql = "SELECT * FROM replies WHERE id = ?";
    final int _argCount = 1;
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, _argCount);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    // false means call() is not wrapped in a transaction. Only "replies" is observed, so changes
    // to other tables never trigger a new query.
    return androidx.room.CoroutinesRoom.createFlow(this.database, false, new String[]{"replies"}, new Callable<Reply>() {
      @Override
      public Reply call() throws Exception {
        // Each run queries afresh with the same bound statement object. maybeCopy is false, so
        // rows are read straight from the database cursor.
        final Cursor _cursor = androidx.room.util.DBUtil.query(getDatabase(ReplyDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfOwnerId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "ownerId");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfEvent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "event");
          final int _cursorIndexOfHasReplied = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "hasReplied");
          final int _cursorIndexOfReplyCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isInterested");
          final int _cursorIndexOfIsInternal = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isInternal");
          final int _cursorIndexOfReplyType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "replyType");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfLabels = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "labels");
          final Reply _result;
          // Only the first matching row is read, and any further rows are ignored.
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
            final Date _tmpCreatedAt = getConverters(ReplyDaoImpl.this).longToDate(_tmp);
            if (_tmpCreatedAt == null) {
              // A throw here ends the flow with IllegalStateException instead of emitting a value.
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfCompany);
            }
            final Company _tmpCompany = getConverters(ReplyDaoImpl.this).parseCompany(_tmp_1);
            if (_tmpCompany == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            }
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmpAccount = getConverters(ReplyDaoImpl.this).parseAccount(_tmp_2);
            if (_tmpAccount == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
            }
            final String _tmpOwnerId;
            if (_cursor.isNull(_cursorIndexOfOwnerId)) {
              _tmpOwnerId = null;
            } else {
              _tmpOwnerId = _cursor.getString(_cursorIndexOfOwnerId);
            }
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpEvent;
            if (_cursor.isNull(_cursorIndexOfEvent)) {
              _tmpEvent = null;
            } else {
              _tmpEvent = _cursor.getString(_cursorIndexOfEvent);
            }
            final Integer _tmp_3;
            if (_cursor.isNull(_cursorIndexOfHasReplied)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getInt(_cursorIndexOfHasReplied);
            }
            final Boolean _tmpHasReplied;
            if (_tmp_3 == null) {
              _tmpHasReplied = null;
            } else {
              _tmpHasReplied = _tmp_3 != 0;
            }
            final Integer _tmpReplyCount;
            if (_cursor.isNull(_cursorIndexOfReplyCount)) {
              _tmpReplyCount = null;
            } else {
              _tmpReplyCount = _cursor.getInt(_cursorIndexOfReplyCount);
            }
            final Integer _tmpInterestCount;
            if (_cursor.isNull(_cursorIndexOfInterestCount)) {
              _tmpInterestCount = null;
            } else {
              _tmpInterestCount = _cursor.getInt(_cursorIndexOfInterestCount);
            }
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsInterested)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsInterested);
            }
            final Boolean _tmpIsInterested;
            if (_tmp_4 == null) {
              _tmpIsInterested = null;
            } else {
              _tmpIsInterested = _tmp_4 != 0;
            }
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsInternal)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsInternal);
            }
            final Boolean _tmpIsInternal;
            if (_tmp_5 == null) {
              _tmpIsInternal = null;
            } else {
              _tmpIsInternal = _tmp_5 != 0;
            }
            final String _tmpReplyType;
            if (_cursor.isNull(_cursorIndexOfReplyType)) {
              _tmpReplyType = null;
            } else {
              _tmpReplyType = _cursor.getString(_cursorIndexOfReplyType);
            }
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            final List<String> _tmpPermissions = getConverters(ReplyDaoImpl.this).parseStringList(_tmp_6);
            if (_tmpPermissions == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfLabels)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfLabels);
            }
            final List<String> _tmpLabels = getConverters(ReplyDaoImpl.this).parseStringList(_tmp_7);
            if (_tmpLabels == null) {
              throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
            }
            _result = new Reply(_tmpId,_tmpCreatedAt,_tmpContent,_tmpCompany,_tmpAccount,_tmpOwnerId,_tmpIcon,_tmpEvent,_tmpHasReplied,_tmpReplyCount,_tmpInterestCount,_tmpIsInterested,_tmpIsInternal,_tmpReplyType,_tmpPermissions,_tmpLabels);
          } else {
            // No matching row, for example after clear or attachReply removed it, emits null.
            _result = null;
          }
          return _result;
        } finally {
          // Runs on every path, including when a converter check throws partway through the row.
          _cursor.close();
        }
      }

      // This runs only when the callable is garbage-collected, so the timing of
      // _statement.release() is not tied to any call().
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Removes no row. It lowers replyCount of the row with this id by one, and a null id matches
   * nothing.
   */
  @Override
  public void deleteReply(final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.decrementReplyCountStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.decrementReplyCountStatement.release(_stmt);
    }
  }

  /**
   * Raises replyCount of the row with this id by one. No other column is touched.
   */
  @Override
  public void markReplyHidden(final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.incrementReplyCountStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.incrementReplyCountStatement.release(_stmt);
    }
  }

  /**
   * Adds one to interestCount and sets isInterested to 1 for the row with this id.
   */
  @Override
  public void markReplyRead(final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.markInterestedStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.markInterestedStatement.release(_stmt);
    }
  }

  /**
   * Subtracts one from interestCount and sets isInterested to 0. A count of 4 becomes 3, whatever
   * the flag held before.
   */
  @Override
  public void markReplyUnread(final String id) {
    this.database.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = this.unmarkInterestedStatement.acquire();
    if (id == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, id);
    }
    this.database.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.unmarkInterestedStatement.release(_stmt);
    }
  }

  /**
   * Array form of insertList with the same transaction steps. The adapter is reached through
   * insert(T[]) instead of insert(Iterable).
   */
  @Override
  public void insertVarargs(final Reply... replyList) {
    // Rows are written in array order. If any row fails, the earlier rows are rolled back when
    // endTransaction runs without the success mark.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(replyList);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Writes one row under the OR REPLACE rule in its own transaction. On failure the transaction is
   * rolled back and the exception propagates to the caller.
   */
  @Override
  public void insert(final Reply reply) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      this.insertionAdapter.insert(reply);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Suspending array insert. It hands the callable to CoroutinesRoom.execute with inTransaction
   * true instead of running on the caller's thread. Under the Kotlin suspend convention, the
   * Object result is Unit or a suspension marker, and $completion receives the outcome.
   */
  @Override
  public Object insertArraySuspend(final Reply[] replyList,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(this.database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // This path does not call assertNotSuspendingTransaction. It opens its own begin and end
        // pair inside the callable.
        database.beginTransaction();
        try {
          insertionAdapter.insert(replyList);
          // Marked successful before Unit is returned, so the batch commits when endTransaction
          // runs in finally.
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Matches by id and rewrites all sixteen columns. If no row has that id, nothing changes and no
   * error is raised.
   */
  @Override
  public void update(final Reply reply) {
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle returns the number of rows it changed. That number is discarded here, so callers
      // cannot tell whether any row matched.
      this.updateAdapter.handle(reply);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
