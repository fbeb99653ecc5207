/*
 * Stores QuickList objects in the SQLite table quicklists through Room and reads them back,
 * mapping each object to fifteen columns. The constructor builds five reusable statements once:
 * two inserts that differ only in conflict policy, an update and a delete keyed on id, and a
 * delete of the whole table. The write methods run these statements inside a database transaction.
 * Image, companies and accounts travel as JSON strings through the shared GsonConverters instance,
 * while EntityCounts is spread across four counts_ columns. Reads either stream one community's
 * favorites as a Flow or watch a single entry as LiveData, and both re-run their query whenever
 * quicklists changes.
 */
package app.messages;

import android.database.Cursor;

import com.ixretec.ixretec.api.model.AccountsForCompanies;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.EntityCounts;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.QuickList;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomDatabaseKt;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

import androidx.lifecycle.LiveData;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import kotlinx.coroutines.flow.Flow;

/**
 * Room data access implementation for the quicklists table.
 */
public final class QuickListDaoImpl extends QuickListDao {
  /**
   * Database that every statement and query runs against; it also opens and ends transactions and
   * drives change tracking for the observable reads.
   */
  private final RoomDatabase database;

  /**
   * One converter instance serves every bind and read path in this class, so a value encoded on
   * write is decoded by the same converter on read.
   */
  private final GsonConverters converters = new GsonConverters();

  /**
   * Insert with REPLACE conflict policy: a row whose id already exists is overwritten.
   * insertGroups uses it for whole lists.
   */
  private final EntityInsertionAdapter<QuickList> insertAdapter;

  /**
   * Insert with IGNORE conflict policy: if the id already exists, the stored row is kept unchanged
   * and no error is raised. insertGroup uses it.
   */
  private final EntityInsertionAdapter<QuickList> insertIgnoreAdapter;

  /**
   * Update keyed on id. It binds sixteen values: fifteen columns plus the id in the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<QuickList> updateAdapter;

  /**
   * Delete keyed on id. Only the entity's id is bound; every other field is ignored.
   */
  private final EntityDeletionOrUpdateAdapter<QuickList> deleteAdapter;

  /**
   * Whole-table delete. Each call to clearGroups acquires it and gives it back afterwards.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Builds each statement holder once; every later call to a write method reuses these same
   * objects.
   */
  public QuickListDaoImpl(RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<QuickList>(__db) {
      @Override
      public String createQuery() {
        // The order of this column list fixes placeholder positions 1 to 15 in bind below. Adding
        // or moving a column means changing this string and every bind index, in all three write
        // adapters.
        return "INSERT OR REPLACE INTO `quicklists` (`id`,`communityId`,`name`,`description`,`isPrivate`,`count`,`accountCount`,`isFavorite`,`image`,`companies`,`accounts`,`counts_community`,`counts_company`,`counts_household`,`counts_serviceProvider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QuickList entity) {
        // Each nullable string is checked first because bindString does not accept null. A null id
        // is stored as SQL NULL.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCommunityId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        // Booleans are stored as 1 or 0. The readers map any nonzero value back to true.
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(5, _tmp);
        // count and accountCount are bound as long integers with no null check, in positions 6 and
        // 7.
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.getAccountCount());
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        // Whatever string the converter returns is stored as is, and a null result becomes SQL
        // NULL. The readers pass that stored value straight back to the matching parse method.
        final String _tmp_2 = converters.fileToJson(entity.getImage());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = converters.companyListToJson(entity.getCompanies());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4 = converters.accountsForCompaniesListToJson(entity.getAccounts());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        // EntityCounts is spread over columns 12 to 15. If the whole object is null, all four
        // columns get NULL. Otherwise counts_community is always bound, and the other three are
        // bound only when their value is non-null.
        final EntityCounts _tmpCounts = entity.getEntityCounts();
        if (_tmpCounts != null) {
          statement.bindLong(12, _tmpCounts.getCommunity());
          if (_tmpCounts.getCompany() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpCounts.getCompany());
          }
          if (_tmpCounts.getHousehold() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpCounts.getHousehold());
          }
          if (_tmpCounts.getServiceProvider() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpCounts.getServiceProvider());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    this.insertIgnoreAdapter = new EntityInsertionAdapter<QuickList>(__db) {
      @Override
      public String createQuery() {
        // Same columns and bind logic as insertAdapter above. Only the OR IGNORE conflict clause
        // differs, so the two adapters must be kept in step when the schema changes.
        return "INSERT OR IGNORE INTO `quicklists` (`id`,`communityId`,`name`,`description`,`isPrivate`,`count`,`accountCount`,`isFavorite`,`image`,`companies`,`accounts`,`counts_community`,`counts_company`,`counts_household`,`counts_serviceProvider`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QuickList entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCommunityId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.getAccountCount());
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = converters.fileToJson(entity.getImage());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = converters.companyListToJson(entity.getCompanies());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4 = converters.accountsForCompaniesListToJson(entity.getAccounts());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final EntityCounts _tmpCounts = entity.getEntityCounts();
        if (_tmpCounts != null) {
          statement.bindLong(12, _tmpCounts.getCommunity());
          if (_tmpCounts.getCompany() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpCounts.getCompany());
          }
          if (_tmpCounts.getHousehold() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpCounts.getHousehold());
          }
          if (_tmpCounts.getServiceProvider() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpCounts.getServiceProvider());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
      }
    };
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<QuickList>(__db) {
      @Override
      public String createQuery() {
        // Rewrites every column of the row whose id equals the 16th placeholder. OR ABORT makes a
        // constraint conflict abort this statement with an error instead of replacing anything.
        return "UPDATE OR ABORT `quicklists` SET `id` = ?,`communityId` = ?,`name` = ?,`description` = ?,`isPrivate` = ?,`count` = ?,`accountCount` = ?,`isFavorite` = ?,`image` = ?,`companies` = ?,`accounts` = ?,`counts_community` = ?,`counts_company` = ?,`counts_household` = ?,`counts_serviceProvider` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QuickList entity) {
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
        if (entity.getCommunityId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, entity.getCommunityId());
        }
        if (entity.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getName());
        }
        if (entity.getDescription() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, entity.getDescription());
        }
        final int _tmp = entity.isPrivate() ? 1 : 0;
        statement.bindLong(5, _tmp);
        statement.bindLong(6, entity.getCount());
        statement.bindLong(7, entity.getAccountCount());
        final int _tmp_1 = entity.isFavorite() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        final String _tmp_2 = converters.fileToJson(entity.getImage());
        if (_tmp_2 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_2);
        }
        final String _tmp_3 = converters.companyListToJson(entity.getCompanies());
        if (_tmp_3 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_3);
        }
        final String _tmp_4 = converters.accountsForCompaniesListToJson(entity.getAccounts());
        if (_tmp_4 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_4);
        }
        final EntityCounts _tmpCounts = entity.getEntityCounts();
        if (_tmpCounts != null) {
          // counts_community is bound with no null check, unlike the three Integer counts below
          // it.
          statement.bindLong(12, _tmpCounts.getCommunity());
          if (_tmpCounts.getCompany() == null) {
            statement.bindNull(13);
          } else {
            statement.bindLong(13, _tmpCounts.getCompany());
          }
          if (_tmpCounts.getHousehold() == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmpCounts.getHousehold());
          }
          if (_tmpCounts.getServiceProvider() == null) {
            statement.bindNull(15);
          } else {
            statement.bindLong(15, _tmpCounts.getServiceProvider());
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
        }
        // The 16th placeholder is the WHERE id, bound from the same getter as position 1, so this
        // adapter can never change a row's id. A null id binds NULL, and id = NULL is never true
        // in SQL, so no row is updated.
        if (entity.getId() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, entity.getId());
        }
      }
    };
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<QuickList>(__db) {
      @Override
      public String createQuery() {
        // Removes at most the row with this id. When no row matches, nothing is deleted and no
        // error is raised.
        return "DELETE FROM `quicklists` WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, QuickList entity) {
        // A null id binds NULL, which matches no row because id = NULL is never true.
        if (entity.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, entity.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // There is no WHERE clause, so rows of every community are removed.
        final String _query = "DELETE FROM quicklists";
        return _query;
      }
    };
  }

  /**
   * Reports no extra converter classes to Room; conversion goes through the converters field
   * instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  @Override
  public Object clearGroups(final Continuation<? super Unit> $completion) {
    // The true argument tells Room to run the callable inside a transaction. The suspending call
    // resumes once the delete has finished.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        // The shared statement is handed back in finally, so it returns to the holder even if the
        // delete throws. If it throws, setTransactionSuccessful is skipped and endTransaction
        // rolls the delete back.
        final SupportSQLiteStatement _stmt = deleteAllStatement.acquire();
        database.beginTransaction();
        try {
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAllStatement.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * Calls the parent's replaceGroups directly rather than the override below. Calling the override
   * would open a new withTransaction and recurse without end.
   */
  private Object insertAllInternal(final List<? extends QuickList> entries,
      final Continuation<? super Unit> $completion) {
    return super.replaceGroups((List<QuickList>) entries, $completion);
  }

  @Override
  public Object replaceGroups(final List<QuickList> entries,
      final Continuation<? super Unit> $completion) {
    // Runs the parent's replaceGroups inside one suspending transaction. Every database change it
    // makes then commits together, or rolls back together if it throws.
    return RoomDatabaseKt.withTransaction(database, continuation -> insertAllInternal(entries, continuation), $completion);
  }

  @Override
  public Flow<List<QuickList>> observeGroups(final String communityId) {
    // Returns only favorites (isFavorite = 1) of one community. A null communityId binds NULL,
    // which matches nothing, so the Flow emits empty lists.
    final String _sql = "SELECT * FROM quicklists WHERE communityId = ? AND isFavorite = 1";
    // Takes a pooled query with one argument slot. The slot is bound once here and reused every
    // time the Flow re-runs the callable.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // Room re-runs the callable and emits a fresh list each time the quicklists table is
    // invalidated. The false argument means the read is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(database, false, new String[] {"quicklists"}, new Callable<List<QuickList>>() {
      @Override
      public List<QuickList> call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, not once per row. The order of
          // SELECT * does not matter, and a renamed or missing column throws here.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCount");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_community");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_company");
          final int _cursorIndexOfHousehold = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_household");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_serviceProvider");
          // The list is presized to the row count. A query with no matching rows yields an empty
          // list, never null.
          final List<QuickList> _result = new ArrayList<QuickList>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            // Any nonzero stored value reads back as true. For example, 1 gives true and 0 gives
            // false.
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpAccountCount;
            _tmpAccountCount = _cursor.getInt(_cursorIndexOfAccountCount);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            // parseFile receives null when the image column is NULL, so what a stored null image
            // reads back as depends on that converter.
            final File _tmpImage_1 = converters.parseFile(_tmpImage);
            final String _tmpCompanies;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmpCompanies = null;
            } else {
              _tmpCompanies = _cursor.getString(_cursorIndexOfCompanies);
            }
            final List<Company> _tmpCompanies_1 = converters.parseCompanyList(_tmpCompanies);
            final String _tmpAccounts;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmpAccounts = null;
            } else {
              _tmpAccounts = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<AccountsForCompanies> _tmpAccounts_1 = converters.parseAccountsForCompaniesList(_tmpAccounts);
            // counts_community is read with getInt, and Android's SQLite cursor returns 0 for
            // NULL. The other three counts keep NULL as null through Integer. An EntityCounts
            // object is therefore always built: a list saved with null counts reads back as
            // EntityCounts(0, null, null, null).
            final int _tmpCommunity;
            _tmpCommunity = _cursor.getInt(_cursorIndexOfCommunity);
            final Integer _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getInt(_cursorIndexOfCompany);
            }
            final Integer _tmpHousehold;
            if (_cursor.isNull(_cursorIndexOfHousehold)) {
              _tmpHousehold = null;
            } else {
              _tmpHousehold = _cursor.getInt(_cursorIndexOfHousehold);
            }
            final Integer _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getInt(_cursorIndexOfServiceProvider);
            }
            final EntityCounts _tmpEntityCounts = new EntityCounts(_tmpCommunity, _tmpCompany, _tmpHousehold, _tmpServiceProvider);
            // The constructor's argument order differs from the column order: entityCounts comes
            // right after accountCount and before isFavorite.
            _result.add(new QuickList(_tmpId,_tmpCommunityId,_tmpName,_tmpDescription,_tmpIsPrivate,_tmpCount,_tmpAccountCount,_tmpEntityCounts,_tmpIsFavorite,_tmpImage_1,_tmpCompanies_1,_tmpAccounts_1));
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query itself is kept so the Flow can
          // run it again later.
          _cursor.close();
        }
      }

      // The pooled query is released only when this callable is garbage collected, because the
      // Flow may re-run it any number of times before then.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public LiveData<QuickList> observeGroup(final String id) {
    // Matches the exact id or the id with 'qclusters_' prefixed. For example, id "42" matches a
    // row "42" or a row "qclusters_42". Both placeholders are bound to the same value below.
    final String _sql = "SELECT * FROM quicklists WHERE id = ? OR id = ('qclusters_' || ?)";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    _argIndex = 2;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // The LiveData re-runs the callable while it has active observers and the quicklists table
    // changes. The false argument means each run is not wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[] {"quicklists"}, false, new Callable<QuickList>() {
      @Override
      public QuickList call() throws Exception {
        final Cursor _cursor = DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfDescription = CursorUtil.getColumnIndexOrThrow(_cursor, "description");
          final int _cursorIndexOfIsPrivate = CursorUtil.getColumnIndexOrThrow(_cursor, "isPrivate");
          final int _cursorIndexOfCount = CursorUtil.getColumnIndexOrThrow(_cursor, "count");
          final int _cursorIndexOfAccountCount = CursorUtil.getColumnIndexOrThrow(_cursor, "accountCount");
          final int _cursorIndexOfIsFavorite = CursorUtil.getColumnIndexOrThrow(_cursor, "isFavorite");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfAccounts = CursorUtil.getColumnIndexOrThrow(_cursor, "accounts");
          final int _cursorIndexOfCommunity = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_community");
          final int _cursorIndexOfCompany = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_company");
          final int _cursorIndexOfHousehold = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_household");
          final int _cursorIndexOfServiceProvider = CursorUtil.getColumnIndexOrThrow(_cursor, "counts_serviceProvider");
          final QuickList _result;
          // Only the first row is read. With no ORDER BY, if both forms of the id exist, SQLite's
          // scan order decides which row is returned.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpDescription;
            if (_cursor.isNull(_cursorIndexOfDescription)) {
              _tmpDescription = null;
            } else {
              _tmpDescription = _cursor.getString(_cursorIndexOfDescription);
            }
            final boolean _tmpIsPrivate;
            final int _tmp;
            _tmp = _cursor.getInt(_cursorIndexOfIsPrivate);
            _tmpIsPrivate = _tmp != 0;
            final int _tmpCount;
            _tmpCount = _cursor.getInt(_cursorIndexOfCount);
            final int _tmpAccountCount;
            _tmpAccountCount = _cursor.getInt(_cursorIndexOfAccountCount);
            final boolean _tmpIsFavorite;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfIsFavorite);
            _tmpIsFavorite = _tmp_1 != 0;
            final String _tmpImage;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmpImage = null;
            } else {
              _tmpImage = _cursor.getString(_cursorIndexOfImage);
            }
            final File _tmpImage_1 = converters.parseFile(_tmpImage);
            final String _tmpCompanies;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmpCompanies = null;
            } else {
              _tmpCompanies = _cursor.getString(_cursorIndexOfCompanies);
            }
            final List<Company> _tmpCompanies_1 = converters.parseCompanyList(_tmpCompanies);
            final String _tmpAccounts;
            if (_cursor.isNull(_cursorIndexOfAccounts)) {
              _tmpAccounts = null;
            } else {
              _tmpAccounts = _cursor.getString(_cursorIndexOfAccounts);
            }
            final List<AccountsForCompanies> _tmpAccounts_1 = converters.parseAccountsForCompaniesList(_tmpAccounts);
            final int _tmpCommunity;
            _tmpCommunity = _cursor.getInt(_cursorIndexOfCommunity);
            final Integer _tmpCompany;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmpCompany = null;
            } else {
              _tmpCompany = _cursor.getInt(_cursorIndexOfCompany);
            }
            final Integer _tmpHousehold;
            if (_cursor.isNull(_cursorIndexOfHousehold)) {
              _tmpHousehold = null;
            } else {
              _tmpHousehold = _cursor.getInt(_cursorIndexOfHousehold);
            }
            final Integer _tmpServiceProvider;
            if (_cursor.isNull(_cursorIndexOfServiceProvider)) {
              _tmpServiceProvider = null;
            } else {
              _tmpServiceProvider = _cursor.getInt(_cursorIndexOfServiceProvider);
            }
            final EntityCounts _tmpEntityCounts = new EntityCounts(_tmpCommunity, _tmpCompany, _tmpHousehold, _tmpServiceProvider);
            _result = new QuickList(_tmpId,_tmpCommunityId,_tmpName,_tmpDescription,_tmpIsPrivate,_tmpCount,_tmpAccountCount,_tmpEntityCounts,_tmpIsFavorite,_tmpImage_1,_tmpCompanies_1,_tmpAccounts_1);
          } else {
            // No matching row gives null, so observers receive null when the entry is absent or
            // has been deleted.
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

   /**
    * Blocking delete of one entry. The assertion rejects a call made while a suspending
    * transaction is in progress, before a separate blocking transaction is opened.
    */
   @Override
   protected void deleteGroup(final QuickList entry) {
     database.assertNotSuspendingTransaction();
     database.beginTransaction();
     try {
       // The affected-row count from handle is ignored, so deleting an entry that is not stored
       // passes silently.
       deleteAdapter.handle(entry);
       database.setTransactionSuccessful();
     } finally {
       database.endTransaction();
     }
   }

  @Override
  public Object insertGroups(final List<QuickList> entry,
      final Continuation<? super Unit> $completion) {
    // The whole list is written in one transaction on Room's transaction executor, and the
    // suspending call resumes when it commits. An empty list writes nothing.
    return CoroutinesRoom.execute(database, true, new Callable<Unit>() {
      @Override
      public Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Existing ids are replaced. If any row throws, setTransactionSuccessful is skipped and
          // endTransaction rolls back every row of the list, not only the failing one.
          insertAdapter.insert(entry);
          database.setTransactionSuccessful();
          return Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

   /**
    * Blocking insert that leaves an existing row with the same id unchanged and does not report
    * the conflict to the caller.
    */
   @Override
   protected void insertGroup(final QuickList entry) {
     database.assertNotSuspendingTransaction();
     database.beginTransaction();
     try {
       insertIgnoreAdapter.insert(entry);
       database.setTransactionSuccessful();
     } finally {
       database.endTransaction();
     }
   }

   /**
    * Wraps the parent's replaceGroup in a blocking transaction so all of its steps commit
    * together. An exception from the parent skips setTransactionSuccessful and rolls them all
    * back. Calling super avoids recursing into this override.
    */
   @Override
   public void replaceGroup(final QuickList entry) {
     database.beginTransaction();
     try {
       super.replaceGroup(entry);
       database.setTransactionSuccessful();
     } finally {
       database.endTransaction();
     }
   }
}
