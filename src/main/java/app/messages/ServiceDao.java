/*
 * Saves Service objects to a SQLite table named `services` through Room and reads them back as
 * LiveData. On writes, each bind method flattens a Service into nineteen columns: plain strings
 * and numbers go in directly, nested objects become strings made by the shared converter, and the
 * category fills five columns prefixed `cat`. Each read method builds and binds its query once. It
 * then hands Room's invalidation tracker a callable that re-runs that query and rebuilds Service
 * objects whenever the `services` table changes. Each write method opens its own transaction and
 * closes it in a finally block.
 */
package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;

import com.ixretec.ixretec.api.model.ContentBlock;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Service;
import com.ixretec.ixretec.api.model.ServiceCategory;
import com.ixretec.ixretec.api.model.ServiceConfig;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Overrides methods of ServiceRepository. replaceServices is the only one here that calls the
 * parent's own version; the rest run their SQL directly against the database field.
 */
public final class ServiceDao extends ServiceRepository {
  /**
   * The Room database on which every statement, query and transaction in this class is created. It
   * is set once in the constructor.
   */
  private final RoomDatabase database;

  /**
   * A single converter instance shared by every bind and read path. It turns cover, content,
   * config and permissions into strings for storage and parses them back. Both directions must
   * agree on the string format, because rows written by the bind methods are read back by the
   * callables below.
   */
  private final GsonConverters converter = new GsonConverters();

  /**
   * Holds the INSERT OR REPLACE statement used by insertService and insertServices. With OR
   * REPLACE, a row whose key already exists is overwritten rather than rejected, so inserting is
   * also how an existing service gets replaced.
   */
  private final EntityInsertionAdapter<Service> insertAdapter;

  /**
   * Holds the UPDATE OR ABORT statement keyed on id. It binds twenty values: the nineteen columns
   * plus the id again for the WHERE clause.
   */
  private final EntityDeletionOrUpdateAdapter<Service> updateAdapter;

  /**
   * Holds the DELETE statement keyed on id. Only the id of the passed Service is read; none of its
   * other fields play a part.
   */
  private final EntityDeletionOrUpdateAdapter<Service> deleteAdapter;

  /**
   * Shared statement with no arguments that empties the whole table.
   */
  private final SharedSQLiteStatement deleteAllStatement;

  /**
   * Shared statement with one argument, used by clearServices. acquire() hands it out and
   * release() hands it back so later calls can reuse it.
   */
  private final SharedSQLiteStatement deleteByCommunityStatement;

  /**
   * Only stores the database and builds the statement holders. Each holder supplies its SQL
   * through createQuery(), and nothing is executed against the database here.
   */
  public ServiceDao(final RoomDatabase __db) {
    this.database = __db;
    this.insertAdapter = new EntityInsertionAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // The column list and its placeholders fix the positions that bind() uses: position n in
        // bind() is the nth column named here. Adding or reordering a column therefore means
        // changing both. There are nineteen placeholders, one per column.
        return "INSERT OR REPLACE INTO `services` (`id`,`name`,`cover`,`icon`,`serviceType`,`communityId`,`order`,`pinned`,`webUrl`,`content`,`config`,`isAdmin`,`isEditor`,`permissions`,`catid`,`catname`,`catorder`,`catcommunityId`,`catisOther`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called for each Service before the insert statement runs. Boolean fields are stored as
      // integers through bindLong, with 1 for true and 0 for false.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Service value) {
        // Every nullable field is checked first, so a null never reaches bindString. A null value
        // takes the bindNull branch for the same position instead.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        // Cover is serialized before binding. If the converter returns null for it, column 3 takes
        // the bindNull branch.
        final String _tmp = converter.fileToJson(value.getCover());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        if (value.getServiceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getServiceType());
        }
        if (value.getCommunityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCommunityId());
        }
        // order is a primitive int, so it is bound with no null branch and every stored row has a
        // number in this column.
        statement.bindLong(7, value.getOrder());
        // pinned is a primitive boolean stored as 1 or 0. The literal 1 is exactly what
        // observeServices later matches with pinned = 1.
        final int _tmp_1 = value.getPinned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (value.getWebUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWebUrl());
        }
        // content is a list of blocks stored as one string. What an empty list turns into is
        // decided by the converter; only a null return from the converter becomes SQL NULL.
        final String _tmp_2 = converter.contentBlockListToJson(value.getContent());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final String _tmp_3 = converter.serviceConfigToJson(value.getConfig());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        // isAdmin is a nullable Boolean, so three states are kept: null becomes SQL NULL, true
        // becomes 1 and false becomes 0. The getter is called twice, once for the null test and
        // once for the value.
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isAdmin();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isAdmin() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        // isEditor follows the same three-state mapping as isAdmin, written to position 13.
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.isEditor();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isEditor() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        // The list of permission strings is stored as a single string at position 14, with a null
        // converter result stored as NULL.
        final String _tmp_8 = converter.stringListToJson(value.getPermissions());
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_8);
        }
        // When a category is present, all five cat columns come from it. When there is none, all
        // five take the bindNull branch, including catorder and catisOther, which are otherwise
        // always numbers.
        final ServiceCategory _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpCategory.getName());
          }
          // Category order is a primitive and is bound without a null check. The category's
          // isOther flag goes to position 19 as 1 or 0.
          statement.bindLong(17, _tmpCategory.getOrder());
          if (_tmpCategory.getCommunityId() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpCategory.getCommunityId());
          }
          final int _tmp_9 = _tmpCategory.isOther() ? 1 : 0;
          statement.bindLong(19, _tmp_9);
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
      }
    };
    // Positions 1 to 19 mirror the insert binding exactly, so both must follow the same column
    // order if the table changes. Position 20 repeats the id for the WHERE clause. Because the SET
    // list also assigns id from position 1, the row keeps the id it was found by.
    this.updateAdapter = new EntityDeletionOrUpdateAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // WHERE `id` = ? limits the update to rows carrying that id. A Service whose id matches no
        // row changes nothing, and the statement does not raise an error for that.
        return "UPDATE OR ABORT `services` SET `id` = ?,`name` = ?,`cover` = ?,`icon` = ?,`serviceType` = ?,`communityId` = ?,`order` = ?,`pinned` = ?,`webUrl` = ?,`content` = ?,`config` = ?,`isAdmin` = ?,`isEditor` = ?,`permissions` = ?,`catid` = ?,`catname` = ?,`catorder` = ?,`catcommunityId` = ?,`catisOther` = ? WHERE `id` = ?";
      }

      // Binds the same values as the insert binding, plus position 20. If a column is added above,
      // it has to be added here too, and the WHERE position shifts along with it.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Service value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getName());
        }
        final String _tmp = converter.fileToJson(value.getCover());
        if (_tmp == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, _tmp);
        }
        if (value.getIcon() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getIcon());
        }
        if (value.getServiceType() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getServiceType());
        }
        if (value.getCommunityId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getCommunityId());
        }
        statement.bindLong(7, value.getOrder());
        final int _tmp_1 = value.getPinned() ? 1 : 0;
        statement.bindLong(8, _tmp_1);
        if (value.getWebUrl() == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, value.getWebUrl());
        }
        final String _tmp_2 = converter.contentBlockListToJson(value.getContent());
        if (_tmp_2 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_2);
        }
        final String _tmp_3 = converter.serviceConfigToJson(value.getConfig());
        if (_tmp_3 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_3);
        }
        final Integer _tmp_4;
        final Boolean _tmp_5 = value.isAdmin();
        if (_tmp_5 == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.isAdmin() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_4);
        }
        final Integer _tmp_6;
        final Boolean _tmp_7 = value.isEditor();
        if (_tmp_7 == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.isEditor() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_6);
        }
        final String _tmp_8 = converter.stringListToJson(value.getPermissions());
        if (_tmp_8 == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, _tmp_8);
        }
        // When the Service has no category, this update writes NULL into all five cat columns,
        // clearing any category the row held before.
        final ServiceCategory _tmpCategory = value.getCategory();
        if (_tmpCategory != null) {
          if (_tmpCategory.getId() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpCategory.getId());
          }
          if (_tmpCategory.getName() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpCategory.getName());
          }
          statement.bindLong(17, _tmpCategory.getOrder());
          if (_tmpCategory.getCommunityId() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmpCategory.getCommunityId());
          }
          final int _tmp_9 = _tmpCategory.isOther() ? 1 : 0;
          statement.bindLong(19, _tmp_9);
        } else {
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
        }
        // Parameter 20 is the id in the WHERE clause
        if (value.getId() == null) {
          statement.bindNull(20);
        } else {
          statement.bindString(20, value.getId());
        }
      }
    };
    // Delete binding. Position 1 is the id in the WHERE clause.
    this.deleteAdapter = new EntityDeletionOrUpdateAdapter<Service>(__db) {
      @Override
      public String createQuery() {
        // Removes only the rows whose id equals the bound value. A null id binds NULL, and because
        // id = NULL is never true in SQL, nothing is deleted in that case.
        return "DELETE FROM `services` WHERE `id` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final Service value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
      }
    };
    this.deleteAllStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // Has no WHERE clause, so every row of every community is removed.
        final String _query = "DELETE FROM services";
        return _query;
      }
    };
    this.deleteByCommunityStatement = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        // With NULL bound, communityId = NULL matches nothing. clearServices(null) therefore
        // leaves the table unchanged.
        final String _query = "DELETE FROM services WHERE communityId = ?";
        return _query;
      }
    };
  }

  /**
   * Returns an empty list, so no converter classes are declared for Room to provide from outside.
   * The converter field above is created directly instead.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  /**
   * Deletes all services of one community. The argument is bound before the transaction opens.
   * release(_stmt) sits in the finally block after endTransaction(), so the shared statement goes
   * back even when the delete throws.
   */
  @Override
  public void clearServices(final String communityId) {
    // Room's guard, run before any work. If it throws, no statement has been acquired and no
    // transaction has been opened yet.
    this.database.assertNotSuspendingTransaction();
    // Takes the shared delete statement. It is handed back through release() in the finally block
    // below.
    final SupportSQLiteStatement _stmt = this.deleteByCommunityStatement.acquire();
    if (communityId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, communityId);
    }
    this.database.beginTransaction();
    // setTransactionSuccessful() is reached only when executeUpdateDelete() returns without
    // throwing. endTransaction() and then release(_stmt) run on every path, including a failed
    // delete.
    try {
      // The count of deleted rows is ignored. A community with no rows is not an error, and the
      // transaction still commits.
      _stmt.executeUpdateDelete();
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
      this.deleteByCommunityStatement.release(_stmt);
    }
  }

  // Runs the inherited replace logic inside a single transaction
  @Override
  public void replaceServices(final String communityId,
      final List<Service> services) {
    // If super.replaceServices throws, setTransactionSuccessful() is skipped and endTransaction()
    // still runs.
    this.database.beginTransaction();
    try {
      // Whatever the parent method does runs between this beginTransaction() and endTransaction().
      // Writes it makes on this database are committed together only if it returns normally.
      super.replaceServices(communityId, services);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Returns a LiveData of every service in one community, pinned or not, sorted by order
   * ascending. The query is bound once here. The callable then re-runs that same bound query each
   * time the services table changes, and each run produces a new list.
   */
  @Override
  public LiveData<List<Service>> observeCommunityServices(final String communityId) {
    // `order` is wrapped in backticks because ORDER is an SQL keyword; without them the statement
    // would not parse.
    final String _sql = "SELECT * FROM services WHERE communityId = ? ORDER BY `order` ASC";
    // Takes a pooled query with room for one argument. It is released in finalize() below rather
    // than after each run, because every re-run needs it still bound.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null communityId binds NULL. Since communityId = NULL is never true in SQL, the LiveData
    // then holds an empty list.
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // Watches only the services table. The false argument means the callable is not wrapped in a
    // transaction. Room runs call() away from the main thread while the LiveData has active
    // observers, and runs it again after each change to the table.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        // A new cursor is opened on every run. The finally block closes it whether or not mapping
        // a row throws.
        final Cursor _cursor = DBUtil.query(ServiceDao.this.database, _statement, false, null);
        try {
          // Column indexes are looked up by name once per run, not once per row.
          // getColumnIndexOrThrow throws if a column is missing, which stops the run before any
          // row is read.
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfCatName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfCatOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCatCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfCatIsOther = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          // The list is sized from the cursor's row count. An empty result gives an empty list,
          // never null.
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Service _item;
            final String _tmpId;
            // Each nullable text column is tested with isNull before getString, so SQL NULL
            // reaches the Service as a Java null.
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            // The stored cover string, which may be null, is handed to the converter. What a null
            // string parses to is up to the converter.
            _tmpCover = converter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            // order and pinned have no null test and are read with getInt directly, matching the
            // bind side, which never writes NULL to them.
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            // Any nonzero value reads as true. The 1 written by bind therefore comes back true,
            // and 0 comes back false.
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = converter.parseContentBlockList(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = converter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            // isAdmin keeps its three states on the way back: NULL gives null, 0 gives false, and
            // any other number gives true.
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // Permissions are parsed from their stored string, which is null when the column is
            // NULL.
            _tmpPermissions = converter.parseStringList(_tmp_6);
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCat_name;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCat_name = null;
            } else {
              _tmpCat_name = _cursor.getString(_cursorIndexOfCatName);
            }
            final int _tmpCat_order;
            // catorder and catisOther are read with getInt and no null test, even though bind
            // writes NULL into both when a service has no category.
            _tmpCat_order = _cursor.getInt(_cursorIndexOfCatOrder);
            final String _tmpCat_communityId;
            if (_cursor.isNull(_cursorIndexOfCatCommunityId)) {
              _tmpCat_communityId = null;
            } else {
              _tmpCat_communityId = _cursor.getString(_cursorIndexOfCatCommunityId);
            }
            final boolean _tmpCat_isOther;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCatIsOther);
            _tmpCat_isOther = _tmp_7 != 0;
            // A ServiceCategory is always constructed, so services read here never carry a null
            // category. For a row stored without one, the category's id, name and communityId are
            // null.
            final ServiceCategory _tmpCategory = new ServiceCategory(_tmpCat_id,_tmpCat_name,_tmpCat_order,_tmpCat_communityId,_tmpCat_isOther);
            // The constructor order differs from the column order: category comes third, after
            // name and before cover. A change to the Service constructor must be made here and in
            // the four other read methods below.
            _item = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // Releases the pooled query once the callable is collected
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData holding one service of a community whose serviceType is 'storeban' or
   * 'horeca_ban', or null when no row matches.
   */
  @Override
  public LiveData<Service> observePrimaryService(final String communityId) {
    // LIMIT 1 has no ORDER BY. If several rows match, this query does not fix which one SQLite
    // returns.
    final String _sql = "SELECT * FROM services WHERE communityId = ? AND serviceType IN ('storeban', 'horeca_ban') LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<Service>() {
      @Override
      public Service call() throws Exception {
        final Cursor _cursor = DBUtil.query(ServiceDao.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfCatName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfCatOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCatCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfCatIsOther = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          final Service _result;
          // When moveToFirst() returns false there is no matching row, and the LiveData is given
          // null rather than an exception.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = converter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = converter.parseContentBlockList(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = converter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converter.parseStringList(_tmp_6);
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCat_name;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCat_name = null;
            } else {
              _tmpCat_name = _cursor.getString(_cursorIndexOfCatName);
            }
            final int _tmpCat_order;
            _tmpCat_order = _cursor.getInt(_cursorIndexOfCatOrder);
            final String _tmpCat_communityId;
            if (_cursor.isNull(_cursorIndexOfCatCommunityId)) {
              _tmpCat_communityId = null;
            } else {
              _tmpCat_communityId = _cursor.getString(_cursorIndexOfCatCommunityId);
            }
            final boolean _tmpCat_isOther;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCatIsOther);
            _tmpCat_isOther = _tmp_7 != 0;
            final ServiceCategory _tmpCategory = new ServiceCategory(_tmpCat_id,_tmpCat_name,_tmpCat_order,_tmpCat_communityId,_tmpCat_isOther);
            _result = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // finalize runs only when the garbage collector reclaims the callable, so the time release()
      // is called on the statement is not fixed.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns a LiveData of the first service in a community with an exact serviceType, or null when
   * none matches. There is no LIMIT, but only the first row the cursor yields is mapped; any
   * further matches are skipped.
   */
  @Override
  public LiveData<Service> observeServiceByType(final String communityId,
      final String serviceType) {
    final String _sql = "SELECT * FROM services WHERE communityId = ? AND serviceType = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // The index is set to 2 to match the second placeholder, serviceType.
    _argIndex = 2;
    // A null serviceType binds NULL. serviceType = NULL never matches, so the LiveData then holds
    // null.
    if (serviceType == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceType);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<Service>() {
      @Override
      public Service call() throws Exception {
        final Cursor _cursor = DBUtil.query(ServiceDao.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfCatName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfCatOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCatCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfCatIsOther = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          final Service _result;
          // Only the first row is used. With no ORDER BY, the query does not fix which of several
          // matching rows comes first.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = converter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = converter.parseContentBlockList(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = converter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converter.parseStringList(_tmp_6);
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCat_name;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCat_name = null;
            } else {
              _tmpCat_name = _cursor.getString(_cursorIndexOfCatName);
            }
            final int _tmpCat_order;
            _tmpCat_order = _cursor.getInt(_cursorIndexOfCatOrder);
            final String _tmpCat_communityId;
            if (_cursor.isNull(_cursorIndexOfCatCommunityId)) {
              _tmpCat_communityId = null;
            } else {
              _tmpCat_communityId = _cursor.getString(_cursorIndexOfCatCommunityId);
            }
            final boolean _tmpCat_isOther;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCatIsOther);
            _tmpCat_isOther = _tmp_7 != 0;
            final ServiceCategory _tmpCategory = new ServiceCategory(_tmpCat_id,_tmpCat_name,_tmpCat_order,_tmpCat_communityId,_tmpCat_isOther);
            _result = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
          } else {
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
   * Works like observeCommunityServices, but keeps only pinned rows, still sorted by order
   * ascending.
   */
  @Override
  public LiveData<List<Service>> observeServices(final String communityId) {
    // pinned = 1 matches the exact value that bind writes for true. Since bind only ever writes 0
    // or 1, this selects exactly the services saved with pinned set.
    final String _sql = "SELECT * FROM services WHERE communityId = ? AND pinned = 1 ORDER BY `order` ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    return this.database.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<List<Service>>() {
      @Override
      public List<Service> call() throws Exception {
        final Cursor _cursor = DBUtil.query(ServiceDao.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfCatName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfCatOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCatCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfCatIsOther = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          // Rows arrive in ascending `order` and are appended in that order, so the list keeps the
          // query's sort.
          final List<Service> _result = new ArrayList<Service>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final Service _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = converter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = converter.parseContentBlockList(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = converter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converter.parseStringList(_tmp_6);
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCat_name;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCat_name = null;
            } else {
              _tmpCat_name = _cursor.getString(_cursorIndexOfCatName);
            }
            final int _tmpCat_order;
            _tmpCat_order = _cursor.getInt(_cursorIndexOfCatOrder);
            final String _tmpCat_communityId;
            if (_cursor.isNull(_cursorIndexOfCatCommunityId)) {
              _tmpCat_communityId = null;
            } else {
              _tmpCat_communityId = _cursor.getString(_cursorIndexOfCatCommunityId);
            }
            final boolean _tmpCat_isOther;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCatIsOther);
            _tmpCat_isOther = _tmp_7 != 0;
            final ServiceCategory _tmpCategory = new ServiceCategory(_tmpCat_id,_tmpCat_name,_tmpCat_order,_tmpCat_communityId,_tmpCat_isOther);
            _item = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
            _result.add(_item);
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
   * Returns a LiveData of the service with the given id, or null when no row has that id,
   * including when serviceId is null.
   */
  @Override
  public LiveData<Service> observeService(final String serviceId) {
    final String _sql = "SELECT * FROM services WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // Invalidation works on the whole table, not the single row. A change to any service re-runs
    // this query, and observers may receive a value equal to the previous one.
    return this.database.getInvalidationTracker().createLiveData(new String[] {"services"}, false, new Callable<Service>() {
      @Override
      public Service call() throws Exception {
        final Cursor _cursor = DBUtil.query(ServiceDao.this.database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCover = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "cover");
          final int _cursorIndexOfIcon = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "icon");
          final int _cursorIndexOfServiceType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceType");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "order");
          final int _cursorIndexOfPinned = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "pinned");
          final int _cursorIndexOfWebUrl = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "webUrl");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfConfig = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "config");
          final int _cursorIndexOfIsAdmin = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isAdmin");
          final int _cursorIndexOfIsEditor = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "isEditor");
          final int _cursorIndexOfPermissions = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCatId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catid");
          final int _cursorIndexOfCatName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catname");
          final int _cursorIndexOfCatOrder = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catorder");
          final int _cursorIndexOfCatCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catcommunityId");
          final int _cursorIndexOfCatIsOther = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "catisOther");
          final Service _result;
          // If several rows share the id, only the first one the cursor yields is mapped.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final File _tmpCover;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfCover)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfCover);
            }
            _tmpCover = converter.parseFile(_tmp);
            final String _tmpIcon;
            if (_cursor.isNull(_cursorIndexOfIcon)) {
              _tmpIcon = null;
            } else {
              _tmpIcon = _cursor.getString(_cursorIndexOfIcon);
            }
            final String _tmpServiceType;
            if (_cursor.isNull(_cursorIndexOfServiceType)) {
              _tmpServiceType = null;
            } else {
              _tmpServiceType = _cursor.getString(_cursorIndexOfServiceType);
            }
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final int _tmpOrder;
            _tmpOrder = _cursor.getInt(_cursorIndexOfOrder);
            final boolean _tmpPinned;
            final int _tmp_1;
            _tmp_1 = _cursor.getInt(_cursorIndexOfPinned);
            _tmpPinned = _tmp_1 != 0;
            final String _tmpWebUrl;
            if (_cursor.isNull(_cursorIndexOfWebUrl)) {
              _tmpWebUrl = null;
            } else {
              _tmpWebUrl = _cursor.getString(_cursorIndexOfWebUrl);
            }
            final List<ContentBlock> _tmpContent;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfContent);
            }
            _tmpContent = converter.parseContentBlockList(_tmp_2);
            final ServiceConfig _tmpConfig;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfConfig)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfConfig);
            }
            _tmpConfig = converter.parseServiceConfig(_tmp_3);
            final Boolean _tmpIsAdmin;
            final Integer _tmp_4;
            if (_cursor.isNull(_cursorIndexOfIsAdmin)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getInt(_cursorIndexOfIsAdmin);
            }
            if (_tmp_4 == null) {
              _tmpIsAdmin = null;
            } else {
              _tmpIsAdmin = _tmp_4 != 0;
            }
            final Boolean _tmpIsEditor;
            final Integer _tmp_5;
            if (_cursor.isNull(_cursorIndexOfIsEditor)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getInt(_cursorIndexOfIsEditor);
            }
            if (_tmp_5 == null) {
              _tmpIsEditor = null;
            } else {
              _tmpIsEditor = _tmp_5 != 0;
            }
            final List<String> _tmpPermissions;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = converter.parseStringList(_tmp_6);
            final String _tmpCat_id;
            if (_cursor.isNull(_cursorIndexOfCatId)) {
              _tmpCat_id = null;
            } else {
              _tmpCat_id = _cursor.getString(_cursorIndexOfCatId);
            }
            final String _tmpCat_name;
            if (_cursor.isNull(_cursorIndexOfCatName)) {
              _tmpCat_name = null;
            } else {
              _tmpCat_name = _cursor.getString(_cursorIndexOfCatName);
            }
            final int _tmpCat_order;
            _tmpCat_order = _cursor.getInt(_cursorIndexOfCatOrder);
            final String _tmpCat_communityId;
            if (_cursor.isNull(_cursorIndexOfCatCommunityId)) {
              _tmpCat_communityId = null;
            } else {
              _tmpCat_communityId = _cursor.getString(_cursorIndexOfCatCommunityId);
            }
            final boolean _tmpCat_isOther;
            final int _tmp_7;
            _tmp_7 = _cursor.getInt(_cursorIndexOfCatIsOther);
            _tmpCat_isOther = _tmp_7 != 0;
            final ServiceCategory _tmpCategory = new ServiceCategory(_tmpCat_id,_tmpCat_name,_tmpCat_order,_tmpCat_communityId,_tmpCat_isOther);
            _result = new Service(_tmpId,_tmpName,_tmpCategory,_tmpCover,_tmpIcon,_tmpServiceType,_tmpCommunityId,_tmpOrder,_tmpPinned,_tmpWebUrl,_tmpContent,_tmpConfig,_tmpIsAdmin,_tmpIsEditor,_tmpPermissions);
          } else {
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
   * Writes one service with the INSERT OR REPLACE statement. setTransactionSuccessful() is reached
   * only if insert() returns without throwing; endTransaction() runs either way.
   */
  @Override
  public void insertService(final Service service) {
    // The same Room guard as in clearServices, run before the transaction opens.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Runs INSERT OR REPLACE for the service. A service whose key already exists in the table
      // replaces that row instead of failing.
      this.insertAdapter.insert(service);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  /**
   * Works like insertService, but for a list. All services are written between one
   * beginTransaction() and one setTransactionSuccessful(), so a throw partway through skips
   * setTransactionSuccessful() for the whole batch.
   */
  @Override
  public void insertServices(final List<Service> services) {
    // The same guard as in insertService, run before the batch begins.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // Rows are written in list order. If two entries share a key, the later one replaces the
      // earlier, since each runs as INSERT OR REPLACE. An empty list writes nothing and the
      // transaction still commits.
      this.insertAdapter.insert(services);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }

  // Runs the DELETE statement for the given service
  @Override
  public void deleteService(final Service service) {
    // The same Room guard, run before the delete transaction opens.
    this.database.assertNotSuspendingTransaction();
    this.database.beginTransaction();
    try {
      // handle() binds the service's id and runs the DELETE. A service whose id matches no row
      // deletes nothing and still commits.
      this.deleteAdapter.handle(service);
      this.database.setTransactionSuccessful();
    } finally {
      this.database.endTransaction();
    }
  }
}
