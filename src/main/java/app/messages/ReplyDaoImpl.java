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

import r2.i_2;
import r2.j_2;
import r2.r_2;
import r2.u_2;
import r2.z_2;

import x2.k_2;

/**
 * Data access for the `replies` table. Every write binds its parameters by 1-based position, so
 * each bind index must stay in step with the column list of its SQL text. Rows read back become
 * Reply objects built from all sixteen columns. createdAt, company, account, permissions and
 * labels must convert to non-null values, or the read throws.
 */
public final class ReplyDaoImpl extends ReplyDao {
  private final r_2 database;

  /**
   * A single converter instance per DAO, shared by every adapter and query below for the
   * createdAt, company, account, permissions and labels columns.
   */
  private final GsonConverters converters = new GsonConverters();

  private final j_2<Reply> insertionAdapter;

  private final i_2<Reply> deletionAdapter;

  private final i_2<Reply> updateAdapter;

  private final z_2 deleteAllStatement;

  private final z_2 deleteInternalByOwnerStatement;

  private final z_2 deleteByOwnerAndIdStatement;

  private final z_2 decrementReplyCountStatement;

  private final z_2 incrementReplyCountStatement;

  private final z_2 markInterestedStatement;

  private final z_2 unmarkInterestedStatement;

  public ReplyDaoImpl(final r_2 database) {
    this.database = database;
    this.insertionAdapter = new j_2<Reply>(database) {
      @Override
      public String e() {
        // With OR REPLACE, a row that clashes with a stored one on a uniqueness constraint
        // replaces it instead of failing. Inserting the same reply again therefore overwrites the
        // stored copy.
        return "INSERT OR REPLACE INTO `replies` (`id`,`createdAt`,`content`,`company`,`account`,`ownerId`,`icon`,`event`,`hasReplied`,`replyCount`,`interestCount`,`isInterested`,`isInternal`,`replyType`,`permissions`,`labels`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final k_2 statement,
          final Reply entity) {
        // Positions 1 to 16 follow the column order of the INSERT text. A null value goes through
        // d1 instead of B0, so every position gets a call either way.
        if (entity.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, entity.getId());
        }
        final Long _tmp = getConverters(ReplyDaoImpl.this).dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.d1(2);
        } else {
          statement.M0(2, _tmp);
        }
        if (entity.getContent() == null) {
          statement.d1(3);
        } else {
          statement.B0(3, entity.getContent());
        }
        final String _tmp_1 = getConverters(ReplyDaoImpl.this).companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.d1(4);
        } else {
          statement.B0(4, _tmp_1);
        }
        final String _tmp_2 = getConverters(ReplyDaoImpl.this).accountToJson(entity.getAccount());
        if (_tmp_2 == null) {
          statement.d1(5);
        } else {
          statement.B0(5, _tmp_2);
        }
        if (entity.getOwnerId() == null) {
          statement.d1(6);
        } else {
          statement.B0(6, entity.getOwnerId());
        }
        if (entity.getIcon() == null) {
          statement.d1(7);
        } else {
          statement.B0(7, entity.getIcon());
        }
        if (entity.getEvent() == null) {
          statement.d1(8);
        } else {
          statement.B0(8, entity.getEvent());
        }
        // The Boolean is stored as 1 or 0. A null Boolean takes the d1 path, so it stays distinct
        // from false.
        final Integer _tmp_3;
        if (entity.getHasReplied() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getHasReplied() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.d1(9);
        } else {
          statement.M0(9, _tmp_3);
        }
        if (entity.getReplyCount() == null) {
          statement.d1(10);
        } else {
          statement.M0(10, entity.getReplyCount());
        }
        if (entity.getInterestCount() == null) {
          statement.d1(11);
        } else {
          statement.M0(11, entity.getInterestCount());
        }
        final Integer _tmp_4;
        if (entity.isInterested() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isInterested() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.d1(12);
        } else {
          statement.M0(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isInternal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isInternal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.d1(13);
        } else {
          statement.M0(13, _tmp_5);
        }
        if (entity.getReplyType() == null) {
          statement.d1(14);
        } else {
          statement.B0(14, entity.getReplyType());
        }
        // Permissions and labels share one converter, so both list columns are stored in the same
        // form.
        final String _tmp_6 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.d1(15);
        } else {
          statement.B0(15, _tmp_6);
        }
        final String _tmp_7 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getLabels());
        if (_tmp_7 == null) {
          statement.d1(16);
        } else {
          statement.B0(16, _tmp_7);
        }
      }
    };
    // Matches on id alone, and every other field of the passed Reply is ignored.
    this.deletionAdapter = new i_2<Reply>(database) {
      @Override
      public String e() {
        return "DELETE FROM `replies` WHERE `id` = ?";
      }

      @Override
      public void i(final k_2 statement,
          final Reply entity) {
        if (entity.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, entity.getId());
        }
      }
    };
    this.updateAdapter = new i_2<Reply>(database) {
      @Override
      public String e() {
        // With OR ABORT, a constraint clash stops this statement, undoes its own changes and
        // raises the error to the caller.
        return "UPDATE OR ABORT `replies` SET `id` = ?,`createdAt` = ?,`content` = ?,`company` = ?,`account` = ?,`ownerId` = ?,`icon` = ?,`event` = ?,`hasReplied` = ?,`replyCount` = ?,`interestCount` = ?,`isInterested` = ?,`isInternal` = ?,`replyType` = ?,`permissions` = ?,`labels` = ? WHERE `id` = ?";
      }

      @Override
      public void i(final k_2 statement,
          final Reply entity) {
        // Positions 1 to 16 are bound exactly as in the insert adapter.
        if (entity.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, entity.getId());
        }
        final Long _tmp = getConverters(ReplyDaoImpl.this).dateToLong(entity.getCreatedAt());
        if (_tmp == null) {
          statement.d1(2);
        } else {
          statement.M0(2, _tmp);
        }
        if (entity.getContent() == null) {
          statement.d1(3);
        } else {
          statement.B0(3, entity.getContent());
        }
        final String _tmp_1 = getConverters(ReplyDaoImpl.this).companyToJson(entity.getCompany());
        if (_tmp_1 == null) {
          statement.d1(4);
        } else {
          statement.B0(4, _tmp_1);
        }
        final String _tmp_2 = getConverters(ReplyDaoImpl.this).accountToJson(entity.getAccount());
        if (_tmp_2 == null) {
          statement.d1(5);
        } else {
          statement.B0(5, _tmp_2);
        }
        if (entity.getOwnerId() == null) {
          statement.d1(6);
        } else {
          statement.B0(6, entity.getOwnerId());
        }
        if (entity.getIcon() == null) {
          statement.d1(7);
        } else {
          statement.B0(7, entity.getIcon());
        }
        if (entity.getEvent() == null) {
          statement.d1(8);
        } else {
          statement.B0(8, entity.getEvent());
        }
        final Integer _tmp_3;
        if (entity.getHasReplied() == null) {
          _tmp_3 = null;
        } else {
          _tmp_3 = entity.getHasReplied() ? 1 : 0;
        }
        if (_tmp_3 == null) {
          statement.d1(9);
        } else {
          statement.M0(9, _tmp_3);
        }
        if (entity.getReplyCount() == null) {
          statement.d1(10);
        } else {
          statement.M0(10, entity.getReplyCount());
        }
        if (entity.getInterestCount() == null) {
          statement.d1(11);
        } else {
          statement.M0(11, entity.getInterestCount());
        }
        final Integer _tmp_4;
        if (entity.isInterested() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = entity.isInterested() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.d1(12);
        } else {
          statement.M0(12, _tmp_4);
        }
        final Integer _tmp_5;
        if (entity.isInternal() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = entity.isInternal() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.d1(13);
        } else {
          statement.M0(13, _tmp_5);
        }
        if (entity.getReplyType() == null) {
          statement.d1(14);
        } else {
          statement.B0(14, entity.getReplyType());
        }
        final String _tmp_6 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getPermissions());
        if (_tmp_6 == null) {
          statement.d1(15);
        } else {
          statement.B0(15, _tmp_6);
        }
        final String _tmp_7 = getConverters(ReplyDaoImpl.this).stringListToJson(entity.getLabels());
        if (_tmp_7 == null) {
          statement.d1(16);
        } else {
          statement.B0(16, _tmp_7);
        }
        // Position 17 feeds the WHERE clause from the same getId() as position 1. The id is
        // rewritten to itself and the row is found by its current id, so this adapter cannot
        // change a row's id.
        if (entity.getId() == null) {
          statement.d1(17);
        } else {
          statement.B0(17, entity.getId());
        }
      }
    };
    this.deleteAllStatement = new z_2(database) {
      @Override
      public String e() {
        // There is no WHERE clause, so every row of the table is removed.
        final String query = "DELETE FROM replies";
        return query;
      }
    };
    this.deleteInternalByOwnerStatement = new z_2(database) {
      @Override
      public String e() {
        // isInternal is compared as an integer, so callers bind 1 or 0. Rows holding NULL in
        // isInternal match neither value.
        final String query = "DELETE FROM replies WHERE ownerId = ? AND isInternal = ?";
        return query;
      }
    };
    this.deleteByOwnerAndIdStatement = new z_2(database) {
      @Override
      public String e() {
        // Both ownerId and id must match. A reply with this id under another owner is kept.
        final String query = "DELETE FROM replies WHERE ownerId = ? AND id = ?";
        return query;
      }
    };
    this.decrementReplyCountStatement = new z_2(database) {
      @Override
      public String e() {
        // A replyCount of 3 becomes 2. A NULL replyCount stays NULL, because arithmetic on NULL
        // yields NULL in SQL.
        final String query = "UPDATE replies SET replyCount = replyCount - 1 WHERE id = ?";
        return query;
      }
    };
    this.incrementReplyCountStatement = new z_2(database) {
      @Override
      public String e() {
        final String query = "UPDATE replies SET replyCount = replyCount + 1 WHERE id = ?";
        return query;
      }
    };
    this.markInterestedStatement = new z_2(database) {
      @Override
      public String e() {
        // This does not depend on the current flag. Two calls on a row with interestCount 4 leave
        // 6, with isInterested 1 after both.
        final String query = "UPDATE replies SET interestCount = interestCount + 1, isInterested = 1 WHERE id =?";
        return query;
      }
    };
    this.unmarkInterestedStatement = new z_2(database) {
      @Override
      public String e() {
        // This always subtracts. An interestCount of 1 becomes 0 even when isInterested was
        // already 0.
        final String query = "UPDATE replies SET interestCount = interestCount - 1, isInterested = 0 WHERE id =?";
        return query;
      }
    };
  }

  // Accessors used by the anonymous query and adapter classes
  static r_2 getDatabase(final ReplyDaoImpl dao) {
    return dao.database;
  }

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

  @Override
  public void clear() {
    this.database.d();
    final k_2 _stmt = this.deleteAllStatement.b();
    this.database.e();
    // F() is reached only if x() returns normally. j() and the return of _stmt through h() run on
    // every path, including when x() throws.
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.deleteAllStatement.h(_stmt);
    }
  }

  @Override
  public void insertList(final List<? extends Reply> replyList) {
    // The whole list goes through one adapter call between e() and j(), and F() runs only after
    // that call returns. The OR REPLACE rule applies row by row.
    this.database.d();
    this.database.e();
    try {
      this.insertionAdapter.j(replyList);
      this.database.F();
    } finally {
      this.database.j();
    }
  }

  /**
   * Deletes only rows matching both the owner and the flag. Rows with the other flag value for the
   * same owner remain.
   */
  @Override
  public void deleteRepliesByOwner(final String ownerId, final boolean isInternal) {
    this.database.d();
    final k_2 _stmt = this.deleteInternalByOwnerStatement.b();
    if (ownerId == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, ownerId);
    }
    // true binds 1 and false binds 0, which matches how the adapters store isInternal.
    final int _tmp = isInternal ? 1 : 0;
    _stmt.M0(2, _tmp);
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.deleteInternalByOwnerStatement.h(_stmt);
    }
  }

  /**
   * Runs the owner-and-id DELETE, so the matching reply row is removed rather than linked or
   * updated.
   */
  @Override
  public void attachReply(final String ownerId, final String id) {
    this.database.d();
    final k_2 _stmt = this.deleteByOwnerAndIdStatement.b();
    if (ownerId == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, ownerId);
    }
    if (id == null) {
      _stmt.d1(2);
    } else {
      _stmt.B0(2, id);
    }
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.deleteByOwnerAndIdStatement.h(_stmt);
    }
  }

  /**
   * Returns this owner's replies with the given flag, oldest first by createdAt. Both parameters
   * are bound once here, before the source is built, so other arguments need a new call.
   */
  @Override
  public androidx.paging.PagingSource<Integer, Reply> pagedRepliesForOwner(final String ownerId,
      final boolean isInternal) {
    // SQL gives rows with equal createdAt no defined order, so their relative position may differ
    // between reads.
    final String _sql = "SELECT * FROM replies WHERE ownerId = ? AND isInternal = ? ORDER BY createdAt ASC";
    final int _argCount = 2;
    final u_2 _statement = u_2.d(_sql, _argCount);
    if (ownerId == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, ownerId);
    }
    final int _tmp = isInternal ? 1 : 0;
    _statement.M0(2, _tmp);
    return new t2.b_2<Reply>(_statement, this.database, "replies") {
      @Override
      protected List<Reply> o(final Cursor cursor) {
        // Column positions are found by name once per batch and reused for every row. The `SELECT
        // *` column order therefore need not match the INSERT order.
        final int _cursorIndexOfId = v2.a_2.d(cursor, "id");
        final int _cursorIndexOfCreatedAt = v2.a_2.d(cursor, "createdAt");
        final int _cursorIndexOfContent = v2.a_2.d(cursor, "content");
        final int _cursorIndexOfCompany = v2.a_2.d(cursor, "company");
        final int _cursorIndexOfAccount = v2.a_2.d(cursor, "account");
        final int _cursorIndexOfOwnerId = v2.a_2.d(cursor, "ownerId");
        final int _cursorIndexOfIcon = v2.a_2.d(cursor, "icon");
        final int _cursorIndexOfEvent = v2.a_2.d(cursor, "event");
        final int _cursorIndexOfHasReplied = v2.a_2.d(cursor, "hasReplied");
        final int _cursorIndexOfReplyCount = v2.a_2.d(cursor, "replyCount");
        final int _cursorIndexOfInterestCount = v2.a_2.d(cursor, "interestCount");
        final int _cursorIndexOfIsInterested = v2.a_2.d(cursor, "isInterested");
        final int _cursorIndexOfIsInternal = v2.a_2.d(cursor, "isInternal");
        final int _cursorIndexOfReplyType = v2.a_2.d(cursor, "replyType");
        final int _cursorIndexOfPermissions = v2.a_2.d(cursor, "permissions");
        final int _cursorIndexOfLabels = v2.a_2.d(cursor, "labels");
        // Capacity is preset to the cursor's row count, and an empty cursor yields an empty list.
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
          // If the converter yields null for any row, the whole batch fails with
          // IllegalStateException instead of returning a partial list. The same rule applies to
          // company, account, permissions and labels below.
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
            // Any nonzero stored value reads as true, not only 1, while NULL stays null.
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
          // All sixteen arguments are positional and must follow the Reply constructor's parameter
          // order.
          _item = new Reply(_tmpId,_tmpCreatedAt,_tmpContent,_tmpCompany,_tmpAccount,_tmpOwnerId,_tmpIcon,_tmpEvent,_tmpHasReplied,_tmpReplyCount,_tmpInterestCount,_tmpIsInterested,_tmpIsInternal,_tmpReplyType,_tmpPermissions,_tmpLabels);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Uses the same filter and row mapping as pagedRepliesForOwner, but returns the newest replies
   * first.
   */
  @Override
  public androidx.paging.PagingSource<Integer, Reply> pagedRepliesForOwnerWithFlag(final String ownerId,
      final boolean isInternal) {
    final String _sql = "SELECT * FROM replies WHERE ownerId = ? AND isInternal = ? ORDER BY createdAt DESC";
    final int _argCount = 2;
    final u_2 _statement = u_2.d(_sql, _argCount);
    if (ownerId == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, ownerId);
    }
    final int _tmp = isInternal ? 1 : 0;
    _statement.M0(2, _tmp);
    return new t2.b_2<Reply>(_statement, this.database, "replies") {
      @Override
      protected List<Reply> o(final Cursor cursor) {
        final int _cursorIndexOfId = v2.a_2.d(cursor, "id");
        final int _cursorIndexOfCreatedAt = v2.a_2.d(cursor, "createdAt");
        final int _cursorIndexOfContent = v2.a_2.d(cursor, "content");
        final int _cursorIndexOfCompany = v2.a_2.d(cursor, "company");
        final int _cursorIndexOfAccount = v2.a_2.d(cursor, "account");
        final int _cursorIndexOfOwnerId = v2.a_2.d(cursor, "ownerId");
        final int _cursorIndexOfIcon = v2.a_2.d(cursor, "icon");
        final int _cursorIndexOfEvent = v2.a_2.d(cursor, "event");
        final int _cursorIndexOfHasReplied = v2.a_2.d(cursor, "hasReplied");
        final int _cursorIndexOfReplyCount = v2.a_2.d(cursor, "replyCount");
        final int _cursorIndexOfInterestCount = v2.a_2.d(cursor, "interestCount");
        final int _cursorIndexOfIsInterested = v2.a_2.d(cursor, "isInterested");
        final int _cursorIndexOfIsInternal = v2.a_2.d(cursor, "isInternal");
        final int _cursorIndexOfReplyType = v2.a_2.d(cursor, "replyType");
        final int _cursorIndexOfPermissions = v2.a_2.d(cursor, "permissions");
        final int _cursorIndexOfLabels = v2.a_2.d(cursor, "labels");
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
   * Yields the reply with this id, or null when no row matches. The id is bound before the
   * callable is built, so every call() reads with that same id.
   */
  @Override
  public kotlinx.coroutines.flow.Flow<Reply> observeReply(final String id) {
    final String _sql = "SELECT * FROM replies WHERE id = ?";
    final int _argCount = 1;
    final u_2 _statement = u_2.d(_sql, _argCount);
    if (id == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, id);
    }
    return androidx.room.a_2.a(this.database, false, new String[]{"replies"}, new Callable<Reply>() {
      @Override
      public Reply call() throws Exception {
        // The finally below closes this cursor even when a converter throws partway through the
        // row.
        final Cursor _cursor = v2.b_2.c(getDatabase(ReplyDaoImpl.this), _statement, false, null);
        try {
          final int _cursorIndexOfId = v2.a_2.d(_cursor, "id");
          final int _cursorIndexOfCreatedAt = v2.a_2.d(_cursor, "createdAt");
          final int _cursorIndexOfContent = v2.a_2.d(_cursor, "content");
          final int _cursorIndexOfCompany = v2.a_2.d(_cursor, "company");
          final int _cursorIndexOfAccount = v2.a_2.d(_cursor, "account");
          final int _cursorIndexOfOwnerId = v2.a_2.d(_cursor, "ownerId");
          final int _cursorIndexOfIcon = v2.a_2.d(_cursor, "icon");
          final int _cursorIndexOfEvent = v2.a_2.d(_cursor, "event");
          final int _cursorIndexOfHasReplied = v2.a_2.d(_cursor, "hasReplied");
          final int _cursorIndexOfReplyCount = v2.a_2.d(_cursor, "replyCount");
          final int _cursorIndexOfInterestCount = v2.a_2.d(_cursor, "interestCount");
          final int _cursorIndexOfIsInterested = v2.a_2.d(_cursor, "isInterested");
          final int _cursorIndexOfIsInternal = v2.a_2.d(_cursor, "isInternal");
          final int _cursorIndexOfReplyType = v2.a_2.d(_cursor, "replyType");
          final int _cursorIndexOfPermissions = v2.a_2.d(_cursor, "permissions");
          final int _cursorIndexOfLabels = v2.a_2.d(_cursor, "labels");
          final Reply _result;
          // Only the first matching row is read. moveToFirst returns false on an empty result, and
          // that case yields null.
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
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // This runs only when the callable is garbage-collected, so the timing of _statement.i() is
      // not tied to any call().
      @Override
      protected void finalize() {
        _statement.i();
      }
    });
  }

  /**
   * Runs the decrement statement, so the replyCount of the row with this id drops by one and no
   * row is removed. An id that matches no row changes nothing.
   */
  @Override
  public void deleteReply(final String id) {
    this.database.d();
    final k_2 _stmt = this.decrementReplyCountStatement.b();
    if (id == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, id);
    }
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.decrementReplyCountStatement.h(_stmt);
    }
  }

  /**
   * Runs the increment statement, so the replyCount of the row with this id rises by one (2
   * becomes 3). No other column is written.
   */
  @Override
  public void markReplyHidden(final String id) {
    this.database.d();
    final k_2 _stmt = this.incrementReplyCountStatement.b();
    if (id == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, id);
    }
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.incrementReplyCountStatement.h(_stmt);
    }
  }

  /**
   * Runs the statement that adds one to interestCount and sets isInterested to 1. These two
   * columns are the only ones it touches.
   */
  @Override
  public void markReplyRead(final String id) {
    this.database.d();
    final k_2 _stmt = this.markInterestedStatement.b();
    if (id == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, id);
    }
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.markInterestedStatement.h(_stmt);
    }
  }

  /**
   * Runs the statement that subtracts one from interestCount and sets isInterested to 0. These two
   * columns are the only ones it touches.
   */
  @Override
  public void markReplyUnread(final String id) {
    this.database.d();
    final k_2 _stmt = this.unmarkInterestedStatement.b();
    if (id == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, id);
    }
    this.database.e();
    try {
      _stmt.x();
      this.database.F();
    } finally {
      this.database.j();
      this.unmarkInterestedStatement.h(_stmt);
    }
  }

  /**
   * Array form of insertList with the same transaction steps. The adapter is reached through l
   * instead of j.
   */
  @Override
  public void insertVarargs(final Reply... replyList) {
    this.database.d();
    this.database.e();
    try {
      this.insertionAdapter.l(replyList);
      this.database.F();
    } finally {
      this.database.j();
    }
  }

  @Override
  public void insert(final Reply reply) {
    this.database.d();
    this.database.e();
    try {
      this.insertionAdapter.k(reply);
      this.database.F();
    } finally {
      this.database.j();
    }
  }

  @Override
  public Object insertArraySuspend(final Reply[] replyList,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.a_2.c(this.database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.e();
        try {
          insertionAdapter.l(replyList);
          database.F();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.j();
        }
      }
    }, $completion);
  }

  @Override
  public void update(final Reply reply) {
    this.database.d();
    this.database.e();
    try {
      this.updateAdapter.j(reply);
      this.database.F();
    } finally {
      this.database.j();
    }
  }
}
