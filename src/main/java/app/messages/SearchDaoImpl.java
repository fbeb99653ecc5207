/*
 * Keeps a local cache of company and account search results in two tables, search_companies and
 * search_accounts, and serves them back as paged lists. Each model object is flattened into one
 * row: nested objects become prefixed columns, and lists and complex values become strings through
 * the shared GsonConverters instance. Reading reverses the mapping column by column. The inserts
 * and deletes each run in their own transaction on the calling thread. The three observe methods
 * return LimitOffsetPagingSource objects that load pages on demand and are invalidated whenever a
 * table they watch changes. The write and read mappings must agree on column names and on how null
 * is encoded.
 */
package app.messages;

import android.database.Cursor;

import androidx.paging.PagingSource;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.paging.LimitOffsetPagingSource;
import androidx.room.util.CursorUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.AccountSearchResult;
import com.ixretec.ixretec.api.model.CommunityEntity;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.CompanyFunction;
import com.ixretec.ixretec.api.model.CompanyRoles;
import com.ixretec.ixretec.api.model.CompanySearchResult;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.EntityType;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.PrivacySetting;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SignupRequest;
import com.ixretec.ixretec.api.model.SubIndustry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;

public final class SearchDaoImpl implements SearchDao {
  /**
   * Database that every statement, transaction and paging source in this class runs against.
   */
  private final RoomDatabase __db;

  /**
   * Writes CompanySearchResult rows; its bind method must fill exactly the 23 placeholders of its
   * INSERT, in the same order.
   */
  private final EntityInsertionAdapter<CompanySearchResult> __insertionAdapterOfCompanySearchResult;

  /**
   * Writes AccountSearchResult rows; its bind method must fill exactly the 31 placeholders of its
   * INSERT, in the same order.
   */
  private final EntityInsertionAdapter<AccountSearchResult> __insertionAdapterOfAccountSearchResult;

  /**
   * One converter instance is used both when binding values and when parsing cursor columns. Each
   * value written by a *ToString or *ToJson method is later read back by the matching parse*
   * method, so those pairs must stay inverse of each other.
   */
  private final GsonConverters __messageConverters = new GsonConverters();

  /**
   * Reusable compiled DELETE that takes one entity-type parameter; it is borrowed per call through
   * acquire and release.
   */
  private final SharedSQLiteStatement __preparedStmtOfDeleteByEntityType;

  /**
   * Reusable compiled DELETE with no parameters, used by clearSearch.
   */
  private final SharedSQLiteStatement __preparedStmtOfClearSearch;

  /**
   * Only defines the SQL text and the binding logic for each reusable statement. The statements
   * are compiled against __db when they are first used, so building this object runs no database
   * work.
   */
  public SearchDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfCompanySearchResult = new EntityInsertionAdapter<CompanySearchResult>(__db) {
      @Override
      public String createQuery() {
        // Column order here fixes the placeholder indices used in bind: score is 1, the company
        // columns run from 4 to 23, and retailName is 23. INSERT OR REPLACE means a row that
        // clashes with an existing one on a unique or primary key replaces it instead of failing
        // the batch.
        return "INSERT OR REPLACE INTO `search_companies` (`score`,`indexInResponse`,`communityId`,`id`,`name`,`createdAt`,`companyType`,`entityType`,`isGroup`,`isDwelling`,`logoResource`,`logoResourceSquare`,`appUsers`,`covers`,`addressLine`,`customFields`,`indKey`,`indName`,`subindustries`,`subIndKey`,`subIndName`,`retailKey`,`retailName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final CompanySearchResult entity) {
        // The score is written with bindDouble and read back with getFloat in the read methods, so
        // values survive only to float precision.
        statement.bindDouble(1, entity.getScore());
        statement.bindLong(2, entity.getIndexInResponse());
        // Every nullable value follows the same rule: Java null becomes SQL NULL, and any other
        // value is bound as is. Skipping the branch would make bindString fail on null.
        if (entity.getCommunityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCommunityId());
        }
        // The nested Company is flattened into columns 4 to 23 of the same row rather than stored
        // in a separate table.
        final Company _pojo = entity.getCompany();
        if (_pojo != null) {
          if (_pojo.getId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _pojo.getId());
          }
          if (_pojo.getName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _pojo.getName());
          }
          // The creation time is stored as the string produced by the converter, and the read path
          // turns it back with parseOffsetDateTime. A null string from the converter is stored as
          // NULL.
          final String _tmp = __messageConverters.offsetDateTimeToString(_pojo.getCreatedAt());
          if (_tmp == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _tmp);
          }
          final String _tmp_1 = __messageConverters.companyTypeToString(_pojo.getCompanyType());
          if (_tmp_1 == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _tmp_1);
          }
          final String _tmp_2 = __messageConverters.entityTypeToString(_pojo.getEntityType());
          if (_tmp_2 == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _tmp_2);
          }
          // A Boolean has three states and keeps all of them: null becomes NULL, true becomes 1
          // and false becomes 0. The read path maps NULL back to null and any non-zero number to
          // true.
          final Integer _tmp_3;
          if (_pojo.getGroup() == null) {
            _tmp_3 = null;
          } else {
            _tmp_3 = _pojo.getGroup() ? 1 : 0;
          }
          if (_tmp_3 == null) {
            statement.bindNull(9);
          } else {
            statement.bindLong(9, _tmp_3);
          }
          final Integer _tmp_4;
          if (_pojo.getDwelling() == null) {
            _tmp_4 = null;
          } else {
            _tmp_4 = _pojo.getDwelling() ? 1 : 0;
          }
          if (_tmp_4 == null) {
            statement.bindNull(10);
          } else {
            statement.bindLong(10, _tmp_4);
          }
          // Logos, app users, covers and custom fields are each stored as one JSON text column.
          // The whole value is replaced on every write, with no per-element rows.
          final String _tmp_5 = __messageConverters.fileToJson(_pojo.getLogoResource());
          if (_tmp_5 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_5);
          }
          final String _tmp_6 = __messageConverters.fileToJson(_pojo.getLogoResourceSquare());
          if (_tmp_6 == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmp_6);
          }
          final String _tmp_7 = __messageConverters.appUsersToJson(_pojo.getAppUsers());
          if (_tmp_7 == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmp_7);
          }
          final String _tmp_8 = __messageConverters.fileListToJson(_pojo.getCovers());
          if (_tmp_8 == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_8);
          }
          if (_pojo.getAddressLine() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _pojo.getAddressLine());
          }
          final String _tmp_9 = __messageConverters.customFieldEntryListToJson(_pojo.getCustomFields());
          if (_tmp_9 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_9);
          }
          // The sector fills columns 17 to 19. If the sector is null, all three are bound NULL,
          // and on read a row with all three NULL yields a null sector.
          final Industry _pojo_1 = _pojo.getSector();
          if (_pojo_1 != null) {
            if (_pojo_1.getKey() == null) {
              statement.bindNull(17);
            } else {
              statement.bindString(17, _pojo_1.getKey());
            }
            if (_pojo_1.getName() == null) {
              statement.bindNull(18);
            } else {
              statement.bindString(18, _pojo_1.getName());
            }
            final String _tmp_10 = __messageConverters.subIndustryListToJson(_pojo_1.getSubindustries());
            if (_tmp_10 == null) {
              statement.bindNull(19);
            } else {
              statement.bindString(19, _tmp_10);
            }
          } else {
            // These NULLs must still be bound. Otherwise a statement reused from an earlier row
            // could keep that row's values in these slots.
            statement.bindNull(17);
            statement.bindNull(18);
            statement.bindNull(19);
          }
          // The branche fills columns 20 and 21, using the same rule: no object means both columns
          // are NULL.
          final SubIndustry _pojo_2 = _pojo.getBranche();
          if (_pojo_2 != null) {
            if (_pojo_2.getKey() == null) {
              statement.bindNull(20);
            } else {
              statement.bindString(20, _pojo_2.getKey());
            }
            if (_pojo_2.getName() == null) {
              statement.bindNull(21);
            } else {
              statement.bindString(21, _pojo_2.getName());
            }
          } else {
            statement.bindNull(20);
            statement.bindNull(21);
          }
          // The retail type fills columns 22 and 23. Key and name are bound independently, so one
          // can be NULL while the other is set.
          final RetailType _pojo_3 = _pojo.getRetail();
          if (_pojo_3 != null) {
            if (_pojo_3.getKey() == null) {
              statement.bindNull(22);
            } else {
              statement.bindString(22, _pojo_3.getKey());
            }
            if (_pojo_3.getName() == null) {
              statement.bindNull(23);
            } else {
              statement.bindString(23, _pojo_3.getName());
            }
          } else {
            statement.bindNull(22);
            statement.bindNull(23);
          }
        } else {
          // With no Company, every column from 4 to 23 is NULL. The readers still build a Company
          // for such a row, with all fields null, so a null company does not come back as null.
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
        }
      }
    };
    this.__insertionAdapterOfAccountSearchResult = new EntityInsertionAdapter<AccountSearchResult>(__db) {
      @Override
      public String createQuery() {
        // The account columns run from 4 to 25. The six c_-prefixed columns, 26 to 31, hold the
        // flattened Contact. The bind code below assumes this exact order.
        return "INSERT OR REPLACE INTO `search_accounts` (`score`,`indexInResponse`,`communityId`,`id`,`name`,`firstName`,`lastName`,`email`,`locale`,`rights`,`visibility`,`timeZone`,`activeCompany`,`communities`,`companies`,`image`,`function`,`functions`,`signupRequest`,`privacy`,`permissions`,`roles`,`hasMFAEnabled`,`hasChatEnabled`,`activeGroup`,`c_phone`,`c_website`,`c_isWebshop`,`c_email`,`c_remark`,`c_socialMedia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final AccountSearchResult entity) {
        // Score, index in response and community id come from the wrapper result. Everything from
        // index 4 on comes from the wrapped Account.
        statement.bindDouble(1, entity.getScore());
        statement.bindLong(2, entity.getIndexInResponse());
        if (entity.getCommunityId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, entity.getCommunityId());
        }
        final Account _pojo = entity.getAccount();
        if (_pojo != null) {
          if (_pojo.getId() == null) {
            statement.bindNull(4);
          } else {
            statement.bindString(4, _pojo.getId());
          }
          if (_pojo.getName() == null) {
            statement.bindNull(5);
          } else {
            statement.bindString(5, _pojo.getName());
          }
          if (_pojo.getFirstName() == null) {
            statement.bindNull(6);
          } else {
            statement.bindString(6, _pojo.getFirstName());
          }
          if (_pojo.getLastName() == null) {
            statement.bindNull(7);
          } else {
            statement.bindString(7, _pojo.getLastName());
          }
          if (_pojo.getEmail() == null) {
            statement.bindNull(8);
          } else {
            statement.bindString(8, _pojo.getEmail());
          }
          if (_pojo.getLocale() == null) {
            statement.bindNull(9);
          } else {
            statement.bindString(9, _pojo.getLocale());
          }
          // Rights and visibility are stored as converter strings. On read, these two fields must
          // parse to non-null values, or loading the page throws.
          final String _tmp = __messageConverters.rightsEnumToString(_pojo.getRights());
          if (_tmp == null) {
            statement.bindNull(10);
          } else {
            statement.bindString(10, _tmp);
          }
          final String _tmp_1 = __messageConverters.accountVisibilityToString(_pojo.getVisibility());
          if (_tmp_1 == null) {
            statement.bindNull(11);
          } else {
            statement.bindString(11, _tmp_1);
          }
          if (_pojo.getTimeZone() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _pojo.getTimeZone());
          }
          if (_pojo.getActiveCompany() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _pojo.getActiveCompany());
          }
          // Communities, companies, image, functions, signup request, privacy, permissions and
          // roles are each stored as a single JSON or converter string. A null result from the
          // converter is stored as NULL.
          final String _tmp_2 = __messageConverters.communityEntityListToJson(_pojo.getCommunities());
          if (_tmp_2 == null) {
            statement.bindNull(14);
          } else {
            statement.bindString(14, _tmp_2);
          }
          final String _tmp_3 = __messageConverters.companyListToJson(_pojo.getCompanies());
          if (_tmp_3 == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmp_3);
          }
          final String _tmp_4 = __messageConverters.fileToJson(_pojo.getImage());
          if (_tmp_4 == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmp_4);
          }
          if (_pojo.getFunction() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _pojo.getFunction());
          }
          final String _tmp_5 = __messageConverters.companyFunctionListToJson(_pojo.getFunctions());
          if (_tmp_5 == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_5);
          }
          final String _tmp_6 = __messageConverters.signupRequestToJson(_pojo.getSignupRequest());
          if (_tmp_6 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_6);
          }
          final String _tmp_7 = __messageConverters.privacySettingListToJson(_pojo.getPrivacy());
          if (_tmp_7 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_7);
          }
          final String _tmp_8 = __messageConverters.stringListToJson(_pojo.getPermissions());
          if (_tmp_8 == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmp_8);
          }
          final String _tmp_9 = __messageConverters.companyRolesListToJson(_pojo.getRoles());
          if (_tmp_9 == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_9);
          }
          // Both flags are used as primitive booleans here, so these two columns always get 0 or 1
          // and are never NULL when an account is present.
          final int _tmp_10 = _pojo.getHasMFAEnabled() ? 1 : 0;
          statement.bindLong(23, _tmp_10);
          final int _tmp_11 = _pojo.getHasChatEnabled() ? 1 : 0;
          statement.bindLong(24, _tmp_11);
          // The active group is bound like any nullable string. It is not an Account constructor
          // argument, so the read path restores it through a setter after construction.
          if (_pojo.getActiveGroup() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _pojo.getActiveGroup());
          }
          // The contact fills columns 26 to 31. The web-shop flag uses the same 1, 0 or NULL
          // encoding as the company booleans.
          final Contact _pojo_1 = _pojo.getContact();
          if (_pojo_1 != null) {
            if (_pojo_1.getPhone() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _pojo_1.getPhone());
            }
            if (_pojo_1.getWebsite() == null) {
              statement.bindNull(27);
            } else {
              statement.bindString(27, _pojo_1.getWebsite());
            }
            // A null web-shop flag stays NULL, so on read it comes back as null rather than false.
            final Integer _tmp_12;
            if (_pojo_1.getIsWebshop() == null) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _pojo_1.getIsWebshop() ? 1 : 0;
            }
            if (_tmp_12 == null) {
              statement.bindNull(28);
            } else {
              statement.bindLong(28, _tmp_12);
            }
            if (_pojo_1.getEmail() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _pojo_1.getEmail());
            }
            if (_pojo_1.getRemark() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _pojo_1.getRemark());
            }
            final String _tmp_13 = __messageConverters.socialMediaProfilesToJson(_pojo_1.getSocialMedia());
            if (_tmp_13 == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmp_13);
            }
          } else {
            // No contact means all six contact columns are NULL. The readers then restore the
            // contact as null.
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
          }
        } else {
          // With no account, every column from 4 to 31 is NULL, including the two flag columns
          // that are otherwise always 0 or 1.
          statement.bindNull(4);
          statement.bindNull(5);
          statement.bindNull(6);
          statement.bindNull(7);
          statement.bindNull(8);
          statement.bindNull(9);
          statement.bindNull(10);
          statement.bindNull(11);
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
        }
      }
    };
    // Deletes only from search_companies. The one placeholder takes the converter string of an
    // entity type.
    this.__preparedStmtOfDeleteByEntityType = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_companies WHERE entityType = ?";
        return _query;
      }
    };
    // Removes every row of search_accounts and has no WHERE clause. search_companies is a
    // different table and is not affected by this statement.
    this.__preparedStmtOfClearSearch = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM search_accounts";
        return _query;
      }
    };
  }

  @Override
  public void insertCompanies(final List<CompanySearchResult> list) {
    // Checks with Room that the caller is not inside a suspending transaction, because this method
    // opens and blocks on a transaction of its own.
    __db.assertNotSuspendingTransaction();
    // The whole list is inserted in one transaction, so either every row is written or, if one
    // insert throws, none are.
    __db.beginTransaction();
    try {
      // Each element is bound and executed in list order. Later elements that clash on a key
      // replace rows written by earlier ones in the same list.
      __insertionAdapterOfCompanySearchResult.insert(list);
      // Marks the transaction to commit. If insert throws, this line is skipped, and
      // endTransaction rolls the work back instead.
      __db.setTransactionSuccessful();
    } finally {
      // Runs on both success and failure, so the transaction is always closed and the exception,
      // if any, still propagates.
      __db.endTransaction();
    }
  }

  @Override
  public void insertAccounts(final List<AccountSearchResult> list) {
    // Same structure as insertCompanies, but targeting search_accounts. An empty list opens and
    // commits a transaction that writes nothing.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAccountSearchResult.insert(list);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void deleteByEntityType(final EntityType entityType) {
    __db.assertNotSuspendingTransaction();
    // Borrows the shared compiled statement. It must be handed back in the finally block, or later
    // calls compile a fresh statement instead of reusing this one.
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteByEntityType.acquire();
    int _argIndex = 1;
    // The type is turned into the same string form the insert adapter stored in the entityType
    // column. If the converter returns null, NULL is bound, and under SQL rules entityType = NULL
    // matches no row, so nothing is deleted.
    final String _tmp = __messageConverters.entityTypeToString(entityType);
    if (_tmp == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, _tmp);
    }
    // The delete runs inside a transaction so it commits as one unit and paging sources watching
    // search_companies see a single change.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // Released only after the transaction ends, so the statement is never shared while it is
      // still executing.
      __preparedStmtOfDeleteByEntityType.release(_stmt);
    }
  }

  @Override
  public void clearSearch() {
    __db.assertNotSuspendingTransaction();
    // Has no parameters to bind. It executes the cached DELETE inside a transaction and releases
    // it in finally, like deleteByEntityType.
    final SupportSQLiteStatement _stmt = __preparedStmtOfClearSearch.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfClearSearch.release(_stmt);
    }
  }

  @Override
  public PagingSource<Integer, CompanySearchResult> observeCompanySearch(final String communityId) {
    // Returns companies of one community, excluding any whose id appears in alarm_recipients,
    // sorted by name with SQLite's default binary collation. For example, "Zeta" sorts before
    // "alpha", and rows with a NULL name come first.
    final String _sql = "SELECT * FROM search_companies  WHERE communityId = ? AND id NOT IN (SELECT id FROM alarm_recipients) ORDER BY name ASC";
    // Takes a pooled query object sized for one bound argument. The paging source then runs it
    // with limit and offset added for each page.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    // A null community id binds NULL. Because communityId = NULL is never true in SQL, the
    // resulting source returns no rows at all.
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // Both search_companies and alarm_recipients are watched, so a change to either table
    // invalidates this source and the pager reloads. Adding a recipient therefore drops that
    // company from the list.
    return new LimitOffsetPagingSource<CompanySearchResult>(_statement, __db, "search_companies", "alarm_recipients") {
      @Override
      protected List<CompanySearchResult> convertRows(final Cursor cursor) {
        // Columns are looked up by name once per page rather than per row. A missing column makes
        // getColumnIndexOrThrow throw instead of silently reading the wrong data.
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entityType");
        final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
        final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(cursor, "isDwelling");
        final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndexOrThrow(cursor, "logoResource");
        final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndexOrThrow(cursor, "logoResourceSquare");
        final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndexOrThrow(cursor, "appUsers");
        final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(cursor, "covers");
        final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine");
        final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(cursor, "customFields");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "indKey");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "indName");
        final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(cursor, "subindustries");
        final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(cursor, "subIndKey");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(cursor, "subIndName");
        final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(cursor, "retailKey");
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(cursor, "retailName");
        // The list is presized to the page's row count. It is filled in cursor order, which keeps
        // the ORDER BY name sort.
        final List<CompanySearchResult> _result = new ArrayList<CompanySearchResult>(cursor.getCount());
        // Each step builds one result. The cursor starts before the first row, so moveToNext both
        // advances and stops the loop once the page is exhausted.
        while (cursor.moveToNext()) {
          final CompanySearchResult _item;
          final float _tmpScore;
          // Score and index in response are read as primitives with no null check, unlike every
          // other column of this table.
          _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          final int _tmpIndexInResponse;
          _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final Company _tmpCompany;
          // A Company is created for every row, even one whose company columns are all NULL. Its
          // fields are then filled one at a time through setters.
          _tmpCompany = new Company();
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          _tmpCompany.setId(_tmpId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _tmpCompany.setName(_tmpName);
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfCreatedAt);
          }
          // The stored string is handed to the converter to turn it back into a date-time. A NULL
          // column passes null into parseOffsetDateTime.
          _tmpCompany.setCreatedAt(__messageConverters.parseOffsetDateTime(_tmp));
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCompanyType)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCompanyType);
          }
          _tmpCompany.setCompanyType(__messageConverters.parseCompanyType(_tmp_1));
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfEntityType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfEntityType);
          }
          final EntityType _tmpEntityType;
          // The entity type is rebuilt from its converter string, which is the same form that
          // deleteByEntityType and observeCompanySearchByType match against.
          _tmpEntityType = __messageConverters.parseEntityType(_tmp_2);
          _tmpCompany.setEntityType(_tmpEntityType);
          // Decodes the nullable group flag. NULL stays null, 0 becomes false and any other number
          // becomes true; for example, a stored 1 gives true.
          final Integer _tmp_3;
          if (cursor.isNull(_cursorIndexOfIsGroup)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getInt(_cursorIndexOfIsGroup);
          }
          final Boolean _tmpGroup;
          if (_tmp_3 == null) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _tmp_3 != 0;
          }
          _tmpCompany.setGroup(_tmpGroup);
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfIsDwelling)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfIsDwelling);
          }
          final Boolean _tmpDwelling;
          if (_tmp_4 == null) {
            _tmpDwelling = null;
          } else {
            _tmpDwelling = _tmp_4 != 0;
          }
          _tmpCompany.setDwelling(_tmpDwelling);
          final String _tmp_5;
          if (cursor.isNull(_cursorIndexOfLogoResource)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getString(_cursorIndexOfLogoResource);
          }
          final File _tmpLogoResource;
          _tmpLogoResource = __messageConverters.parseFile(_tmp_5);
          _tmpCompany.setLogoResource(_tmpLogoResource);
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfLogoResourceSquare);
          }
          final File _tmpLogoResourceSquare;
          _tmpLogoResourceSquare = __messageConverters.parseFile(_tmp_6);
          _tmpCompany.setLogoResourceSquare(_tmpLogoResourceSquare);
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfAppUsers)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfAppUsers);
          }
          _tmpCompany.setAppUsers(__messageConverters.parseAppUsers(_tmp_7));
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfCovers)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfCovers);
          }
          _tmpCompany.setCovers(__messageConverters.parseFileList(_tmp_8));
          final String _tmpAddressLine;
          if (cursor.isNull(_cursorIndexOfAddressLine)) {
            _tmpAddressLine = null;
          } else {
            _tmpAddressLine = cursor.getString(_cursorIndexOfAddressLine);
          }
          _tmpCompany.setAddressLine(_tmpAddressLine);
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfCustomFields);
          }
          _tmpCompany.setCustomFields(__messageConverters.parseCustomFieldEntryList(_tmp_9));
          final Industry _tmpSector;
          // A sector object is built only if at least one of its three columns is non-null. For
          // example, indKey "x" with indName and subindustries both NULL gives a sector with key
          // "x" and null name and sub-industries, but three NULLs give a null sector.
          if (!(cursor.isNull(_cursorIndexOfKey) && cursor.isNull(_cursorIndexOfName_1)
              && cursor.isNull(_cursorIndexOfSubindustries))) {
            _tmpSector = new Industry();
            final String _tmpKey;
            if (cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = cursor.getString(_cursorIndexOfKey);
            }
            _tmpSector.setKey(_tmpKey);
            final String _tmpName_1;
            if (cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
            }
            _tmpSector.setName(_tmpName_1);
            final String _tmp_10;
            if (cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = cursor.getString(_cursorIndexOfSubindustries);
            }
            _tmpSector.setSubindustries(__messageConverters.parseSubIndustryList(_tmp_10));
          } else {
            _tmpSector = null;
          }
          _tmpCompany.setSector(_tmpSector);
          final SubIndustry _tmpBranche;
          // The branche is rebuilt only if its key or its name is non-null. A branche that was
          // written with both fields null therefore reads back as null.
          if (!(cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfName_2))) {
            _tmpBranche = new SubIndustry();
            final String _tmpKey_1;
            if (cursor.isNull(_cursorIndexOfKey_1)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
            }
            _tmpBranche.setKey(_tmpKey_1);
            final String _tmpName_2;
            if (cursor.isNull(_cursorIndexOfName_2)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = cursor.getString(_cursorIndexOfName_2);
            }
            _tmpBranche.setName(_tmpName_2);
          } else {
            _tmpBranche = null;
          }
          _tmpCompany.setBranche(_tmpBranche);
          final RetailType _tmpRetail;
          // The retail type follows the same rule: if both retailKey and retailName are NULL, the
          // company gets a null retail.
          if (!(cursor.isNull(_cursorIndexOfKey_2) && cursor.isNull(_cursorIndexOfName_3))) {
            _tmpRetail = new RetailType();
            final String _tmpKey_2;
            if (cursor.isNull(_cursorIndexOfKey_2)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = cursor.getString(_cursorIndexOfKey_2);
            }
            _tmpRetail.setKey(_tmpKey_2);
            final String _tmpName_3;
            if (cursor.isNull(_cursorIndexOfName_3)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = cursor.getString(_cursorIndexOfName_3);
            }
            _tmpRetail.setName(_tmpName_3);
          } else {
            _tmpRetail = null;
          }
          _tmpCompany.setRetail(_tmpRetail);
          // The wrapper is built from the three scalar columns plus the assembled Company, in the
          // same order in which the insert adapter bound them.
          _item = new CompanySearchResult(_tmpScore,_tmpIndexInResponse,_tmpCommunityId,_tmpCompany);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  @Override
  public PagingSource<Integer, AccountSearchResult> observeAccountSearch(final String communityId) {
    // The account query filters only by community and sorts by name. Unlike the company search, it
    // applies no exclusion list.
    final String _sql = "SELECT * FROM search_accounts WHERE communityId = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // Watches only search_accounts, so inserts, clearSearch or any other change to that table
    // invalidates the source.
    return new LimitOffsetPagingSource<AccountSearchResult>(_statement, __db, "search_accounts") {
      @Override
      protected List<AccountSearchResult> convertRows(final Cursor cursor) {
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfFirstName = CursorUtil.getColumnIndexOrThrow(cursor, "firstName");
        final int _cursorIndexOfLastName = CursorUtil.getColumnIndexOrThrow(cursor, "lastName");
        final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(cursor, "email");
        final int _cursorIndexOfLocale = CursorUtil.getColumnIndexOrThrow(cursor, "locale");
        final int _cursorIndexOfRights = CursorUtil.getColumnIndexOrThrow(cursor, "rights");
        final int _cursorIndexOfVisibility = CursorUtil.getColumnIndexOrThrow(cursor, "visibility");
        final int _cursorIndexOfTimeZone = CursorUtil.getColumnIndexOrThrow(cursor, "timeZone");
        final int _cursorIndexOfActiveCompany = CursorUtil.getColumnIndexOrThrow(cursor, "activeCompany");
        final int _cursorIndexOfCommunities = CursorUtil.getColumnIndexOrThrow(cursor, "communities");
        final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(cursor, "companies");
        final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(cursor, "image");
        final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(cursor, "function");
        final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(cursor, "functions");
        final int _cursorIndexOfSignupRequest = CursorUtil.getColumnIndexOrThrow(cursor, "signupRequest");
        final int _cursorIndexOfPrivacy = CursorUtil.getColumnIndexOrThrow(cursor, "privacy");
        final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(cursor, "permissions");
        final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(cursor, "roles");
        final int _cursorIndexOfHasMFAEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "hasMFAEnabled");
        final int _cursorIndexOfHasChatEnabled = CursorUtil.getColumnIndexOrThrow(cursor, "hasChatEnabled");
        final int _cursorIndexOfActiveGroup = CursorUtil.getColumnIndexOrThrow(cursor, "activeGroup");
        final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(cursor, "c_phone");
        final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(cursor, "c_website");
        final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(cursor, "c_isWebshop");
        final int _cursorIndexOfEmail_1 = CursorUtil.getColumnIndexOrThrow(cursor, "c_email");
        final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(cursor, "c_remark");
        final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(cursor, "c_socialMedia");
        // One AccountSearchResult is added per cursor row. Every Account field is read into a
        // local first, because most of them are Account constructor arguments.
        final List<AccountSearchResult> _result = new ArrayList<AccountSearchResult>(cursor.getCount());
        while (cursor.moveToNext()) {
          final AccountSearchResult _item;
          final float _tmpScore;
          _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          final int _tmpIndexInResponse;
          _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final Account _tmpAccount;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          final String _tmpFirstName;
          if (cursor.isNull(_cursorIndexOfFirstName)) {
            _tmpFirstName = null;
          } else {
            _tmpFirstName = cursor.getString(_cursorIndexOfFirstName);
          }
          final String _tmpLastName;
          if (cursor.isNull(_cursorIndexOfLastName)) {
            _tmpLastName = null;
          } else {
            _tmpLastName = cursor.getString(_cursorIndexOfLastName);
          }
          final String _tmpEmail;
          if (cursor.isNull(_cursorIndexOfEmail)) {
            _tmpEmail = null;
          } else {
            _tmpEmail = cursor.getString(_cursorIndexOfEmail);
          }
          final String _tmpLocale;
          if (cursor.isNull(_cursorIndexOfLocale)) {
            _tmpLocale = null;
          } else {
            _tmpLocale = cursor.getString(_cursorIndexOfLocale);
          }
          final String _tmp;
          if (cursor.isNull(_cursorIndexOfRights)) {
            _tmp = null;
          } else {
            _tmp = cursor.getString(_cursorIndexOfRights);
          }
          // The converter result for rights must not be null. A null aborts the whole page load
          // with IllegalStateException rather than skipping the row.
          final Account.RightsEnum _tmpRights;
          _tmpRights = __messageConverters.parseRightsEnum(_tmp);
          if (_tmpRights == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account.RightsEnum, but it was null.");
          }
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfVisibility)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfVisibility);
          }
          final Account.Visibility _tmpVisibility;
          _tmpVisibility = __messageConverters.parseAccountVisibility(_tmp_1);
          // Visibility has the same rule as rights: a null parse result throws and fails the page.
          if (_tmpVisibility == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account.Visibility, but it was null.");
          }
          final String _tmpTimeZone;
          if (cursor.isNull(_cursorIndexOfTimeZone)) {
            _tmpTimeZone = null;
          } else {
            _tmpTimeZone = cursor.getString(_cursorIndexOfTimeZone);
          }
          final String _tmpActiveCompany;
          if (cursor.isNull(_cursorIndexOfActiveCompany)) {
            _tmpActiveCompany = null;
          } else {
            _tmpActiveCompany = cursor.getString(_cursorIndexOfActiveCompany);
          }
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfCommunities)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfCommunities);
          }
          final List<CommunityEntity> _tmpCommunities;
          _tmpCommunities = __messageConverters.parseCommunityEntityList(_tmp_2);
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfCompanies)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfCompanies);
          }
          final List<Company> _tmpCompanies;
          _tmpCompanies = __messageConverters.parseCompanyList(_tmp_3);
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfImage)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfImage);
          }
          final File _tmpImage;
          _tmpImage = __messageConverters.parseFile(_tmp_4);
          final String _tmpFunction;
          if (cursor.isNull(_cursorIndexOfFunction)) {
            _tmpFunction = null;
          } else {
            _tmpFunction = cursor.getString(_cursorIndexOfFunction);
          }
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfFunctions)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfFunctions);
          }
          final List<CompanyFunction> _tmpFunctions;
          _tmpFunctions = __messageConverters.parseCompanyFunctionList(_tmp_7);
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfSignupRequest)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfSignupRequest);
          }
          final SignupRequest _tmpSignupRequest;
          _tmpSignupRequest = __messageConverters.parseSignupRequest(_tmp_8);
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfPrivacy)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfPrivacy);
          }
          final List<PrivacySetting> _tmpPrivacy;
          _tmpPrivacy = __messageConverters.parsePrivacySettingList(_tmp_9);
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfPermissions)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfPermissions);
          }
          final List<String> _tmpPermissions;
          _tmpPermissions = __messageConverters.parseStringList(_tmp_10);
          final String _tmp_11;
          if (cursor.isNull(_cursorIndexOfRoles)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getString(_cursorIndexOfRoles);
          }
          final List<CompanyRoles> _tmpRoles;
          _tmpRoles = __messageConverters.parseCompanyRolesList(_tmp_11);
          // The two flags are decoded as primitives, with 0 meaning false and any other value
          // true, matching the constant 0 or 1 written by bind.
          final boolean _tmpHasMFAEnabled;
          final int _tmp_12;
          _tmp_12 = cursor.getInt(_cursorIndexOfHasMFAEnabled);
          _tmpHasMFAEnabled = _tmp_12 != 0;
          final boolean _tmpHasChatEnabled;
          final int _tmp_13;
          _tmp_13 = cursor.getInt(_cursorIndexOfHasChatEnabled);
          _tmpHasChatEnabled = _tmp_13 != 0;
          final Contact _tmpContact;
          // A contact is built only when at least one of the six c_ columns is non-null. For
          // example, a row with only c_phone set gives a contact whose other five fields are null.
          if (!(cursor.isNull(_cursorIndexOfPhone) && cursor.isNull(_cursorIndexOfWebsite)
              && cursor.isNull(_cursorIndexOfIsWebshop) && cursor.isNull(_cursorIndexOfEmail_1)
              && cursor.isNull(_cursorIndexOfRemark) && cursor.isNull(_cursorIndexOfSocialMedia))) {
            _tmpContact = new Contact();
            final String _tmpPhone;
            if (cursor.isNull(_cursorIndexOfPhone)) {
              _tmpPhone = null;
            } else {
              _tmpPhone = cursor.getString(_cursorIndexOfPhone);
            }
            _tmpContact.setPhone(_tmpPhone);
            final String _tmpWebsite;
            if (cursor.isNull(_cursorIndexOfWebsite)) {
              _tmpWebsite = null;
            } else {
              _tmpWebsite = cursor.getString(_cursorIndexOfWebsite);
            }
            _tmpContact.setWebsite(_tmpWebsite);
            final Integer _tmp_5;
            if (cursor.isNull(_cursorIndexOfIsWebshop)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = cursor.getInt(_cursorIndexOfIsWebshop);
            }
            final Boolean _tmpIsWebshop;
            if (_tmp_5 == null) {
              _tmpIsWebshop = null;
            } else {
              _tmpIsWebshop = _tmp_5 != 0;
            }
            _tmpContact.setIsWebshop(_tmpIsWebshop);
            final String _tmpEmail_1;
            if (cursor.isNull(_cursorIndexOfEmail_1)) {
              _tmpEmail_1 = null;
            } else {
              _tmpEmail_1 = cursor.getString(_cursorIndexOfEmail_1);
            }
            _tmpContact.setEmail(_tmpEmail_1);
            final String _tmpRemark;
            if (cursor.isNull(_cursorIndexOfRemark)) {
              _tmpRemark = null;
            } else {
              _tmpRemark = cursor.getString(_cursorIndexOfRemark);
            }
            _tmpContact.setRemark(_tmpRemark);
            final String _tmp_6;
            if (cursor.isNull(_cursorIndexOfSocialMedia)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = cursor.getString(_cursorIndexOfSocialMedia);
            }
            _tmpContact.setSocialMedia(__messageConverters.parseSocialMediaProfiles(_tmp_6));
          } else {
            _tmpContact = null;
          }
          // All fields except activeGroup go through the constructor in this exact argument order.
          // Reordering the locals would put values into the wrong fields without any compile
          // error, wherever adjacent parameters share a type.
          _tmpAccount = new Account(_tmpId,_tmpName,_tmpFirstName,_tmpLastName,_tmpEmail,_tmpLocale,_tmpRights,_tmpVisibility,_tmpTimeZone,_tmpActiveCompany,_tmpCommunities,_tmpCompanies,_tmpImage,_tmpContact,_tmpFunction,_tmpFunctions,_tmpSignupRequest,_tmpPrivacy,_tmpPermissions,_tmpRoles,_tmpHasMFAEnabled,_tmpHasChatEnabled);
          final String _tmpActiveGroup;
          if (cursor.isNull(_cursorIndexOfActiveGroup)) {
            _tmpActiveGroup = null;
          } else {
            _tmpActiveGroup = cursor.getString(_cursorIndexOfActiveGroup);
          }
          _tmpAccount.setActiveGroup(_tmpActiveGroup);
          // The account is wrapped with the row's score, response index and community id, the same
          // three values bound in columns 1 to 3.
          _item = new AccountSearchResult(_tmpScore,_tmpIndexInResponse,_tmpCommunityId,_tmpAccount);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Pages the companies of one entity type in a community, ordered by name.
   * @param communityId : used to filter based on communities
   * @param entityType : used to filter based on entity type
   */
  @Override
  public PagingSource<Integer, CompanySearchResult> observeCompanySearchByType(
      final String communityId, final EntityType entityType) {
    // Filters by community and by entity type. Unlike observeCompanySearch, it does not exclude
    // ids listed in alarm_recipients.
    final String _sql = "SELECT * FROM search_companies  WHERE communityId = ? AND entityType = ? ORDER BY name ASC";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 2);
    int _argIndex = 1;
    if (communityId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, communityId);
    }
    // The entity type takes the second placeholder, after the community id, matching the order of
    // the two ? marks in the SQL.
    _argIndex = 2;
    // Uses the same converter string that insert stored. A null converter result binds NULL, which
    // matches no row.
    final String _tmp = __messageConverters.entityTypeToString(entityType);
    if (_tmp == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, _tmp);
    }
    // Only search_companies is watched, because this query reads no other table.
    return new LimitOffsetPagingSource<CompanySearchResult>(_statement, __db, "search_companies") {
      @Override
      protected List<CompanySearchResult> convertRows(final Cursor cursor) {
        final int _cursorIndexOfScore = CursorUtil.getColumnIndexOrThrow(cursor, "score");
        final int _cursorIndexOfIndexInResponse = CursorUtil.getColumnIndexOrThrow(cursor, "indexInResponse");
        final int _cursorIndexOfCommunityId = CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(cursor, "name");
        final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(cursor, "companyType");
        final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(cursor, "entityType");
        final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(cursor, "isGroup");
        final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(cursor, "isDwelling");
        final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndexOrThrow(cursor, "logoResource");
        final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndexOrThrow(cursor, "logoResourceSquare");
        final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndexOrThrow(cursor, "appUsers");
        final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(cursor, "covers");
        final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(cursor, "addressLine");
        final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(cursor, "customFields");
        final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(cursor, "indKey");
        final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(cursor, "indName");
        final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(cursor, "subindustries");
        final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(cursor, "subIndKey");
        final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(cursor, "subIndName");
        final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(cursor, "retailKey");
        final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(cursor, "retailName");
        // Row conversion is identical to observeCompanySearch, including the rule that rebuilds a
        // nested object only when any of its columns is non-null. A change to one mapping has to
        // be made in both.
        final List<CompanySearchResult> _result = new ArrayList<CompanySearchResult>(cursor.getCount());
        while (cursor.moveToNext()) {
          final CompanySearchResult _item;
          final float _tmpScore;
          _tmpScore = cursor.getFloat(_cursorIndexOfScore);
          final int _tmpIndexInResponse;
          _tmpIndexInResponse = cursor.getInt(_cursorIndexOfIndexInResponse);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final Company _tmpCompany;
          _tmpCompany = new Company();
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          _tmpCompany.setId(_tmpId);
          final String _tmpName;
          if (cursor.isNull(_cursorIndexOfName)) {
            _tmpName = null;
          } else {
            _tmpName = cursor.getString(_cursorIndexOfName);
          }
          _tmpCompany.setName(_tmpName);
          final String _tmp_1;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp_1 = null;
          } else {
            _tmp_1 = cursor.getString(_cursorIndexOfCreatedAt);
          }
          _tmpCompany.setCreatedAt(__messageConverters.parseOffsetDateTime(_tmp_1));
          final String _tmp_2;
          if (cursor.isNull(_cursorIndexOfCompanyType)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getString(_cursorIndexOfCompanyType);
          }
          _tmpCompany.setCompanyType(__messageConverters.parseCompanyType(_tmp_2));
          final String _tmp_3;
          if (cursor.isNull(_cursorIndexOfEntityType)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getString(_cursorIndexOfEntityType);
          }
          final EntityType _tmpEntityType;
          _tmpEntityType = __messageConverters.parseEntityType(_tmp_3);
          _tmpCompany.setEntityType(_tmpEntityType);
          final Integer _tmp_4;
          if (cursor.isNull(_cursorIndexOfIsGroup)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getInt(_cursorIndexOfIsGroup);
          }
          final Boolean _tmpGroup;
          if (_tmp_4 == null) {
            _tmpGroup = null;
          } else {
            _tmpGroup = _tmp_4 != 0;
          }
          _tmpCompany.setGroup(_tmpGroup);
          final Integer _tmp_5;
          if (cursor.isNull(_cursorIndexOfIsDwelling)) {
            _tmp_5 = null;
          } else {
            _tmp_5 = cursor.getInt(_cursorIndexOfIsDwelling);
          }
          final Boolean _tmpDwelling;
          if (_tmp_5 == null) {
            _tmpDwelling = null;
          } else {
            _tmpDwelling = _tmp_5 != 0;
          }
          _tmpCompany.setDwelling(_tmpDwelling);
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfLogoResource)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfLogoResource);
          }
          final File _tmpLogoResource;
          _tmpLogoResource = __messageConverters.parseFile(_tmp_6);
          _tmpCompany.setLogoResource(_tmpLogoResource);
          final String _tmp_7;
          if (cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
            _tmp_7 = null;
          } else {
            _tmp_7 = cursor.getString(_cursorIndexOfLogoResourceSquare);
          }
          final File _tmpLogoResourceSquare;
          _tmpLogoResourceSquare = __messageConverters.parseFile(_tmp_7);
          _tmpCompany.setLogoResourceSquare(_tmpLogoResourceSquare);
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfAppUsers)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfAppUsers);
          }
          _tmpCompany.setAppUsers(__messageConverters.parseAppUsers(_tmp_8));
          final String _tmp_9;
          if (cursor.isNull(_cursorIndexOfCovers)) {
            _tmp_9 = null;
          } else {
            _tmp_9 = cursor.getString(_cursorIndexOfCovers);
          }
          _tmpCompany.setCovers(__messageConverters.parseFileList(_tmp_9));
          final String _tmpAddressLine;
          if (cursor.isNull(_cursorIndexOfAddressLine)) {
            _tmpAddressLine = null;
          } else {
            _tmpAddressLine = cursor.getString(_cursorIndexOfAddressLine);
          }
          _tmpCompany.setAddressLine(_tmpAddressLine);
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfCustomFields)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfCustomFields);
          }
          _tmpCompany.setCustomFields(__messageConverters.parseCustomFieldEntryList(_tmp_10));
          final Industry _tmpSector;
          // A sector exists only if indKey, indName or subindustries is non-null. Otherwise the
          // company's sector is null.
          if (!(cursor.isNull(_cursorIndexOfKey) && cursor.isNull(_cursorIndexOfName_1)
              && cursor.isNull(_cursorIndexOfSubindustries))) {
            _tmpSector = new Industry();
            final String _tmpKey;
            if (cursor.isNull(_cursorIndexOfKey)) {
              _tmpKey = null;
            } else {
              _tmpKey = cursor.getString(_cursorIndexOfKey);
            }
            _tmpSector.setKey(_tmpKey);
            final String _tmpName_1;
            if (cursor.isNull(_cursorIndexOfName_1)) {
              _tmpName_1 = null;
            } else {
              _tmpName_1 = cursor.getString(_cursorIndexOfName_1);
            }
            _tmpSector.setName(_tmpName_1);
            final String _tmp_11;
            if (cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = cursor.getString(_cursorIndexOfSubindustries);
            }
            _tmpSector.setSubindustries(__messageConverters.parseSubIndustryList(_tmp_11));
          } else {
            _tmpSector = null;
          }
          _tmpCompany.setSector(_tmpSector);
          final SubIndustry _tmpBranche;
          if (!(cursor.isNull(_cursorIndexOfKey_1) && cursor.isNull(_cursorIndexOfName_2))) {
            _tmpBranche = new SubIndustry();
            final String _tmpKey_1;
            if (cursor.isNull(_cursorIndexOfKey_1)) {
              _tmpKey_1 = null;
            } else {
              _tmpKey_1 = cursor.getString(_cursorIndexOfKey_1);
            }
            _tmpBranche.setKey(_tmpKey_1);
            final String _tmpName_2;
            if (cursor.isNull(_cursorIndexOfName_2)) {
              _tmpName_2 = null;
            } else {
              _tmpName_2 = cursor.getString(_cursorIndexOfName_2);
            }
            _tmpBranche.setName(_tmpName_2);
          } else {
            _tmpBranche = null;
          }
          _tmpCompany.setBranche(_tmpBranche);
          final RetailType _tmpRetail;
          if (!(cursor.isNull(_cursorIndexOfKey_2) && cursor.isNull(_cursorIndexOfName_3))) {
            _tmpRetail = new RetailType();
            final String _tmpKey_2;
            if (cursor.isNull(_cursorIndexOfKey_2)) {
              _tmpKey_2 = null;
            } else {
              _tmpKey_2 = cursor.getString(_cursorIndexOfKey_2);
            }
            _tmpRetail.setKey(_tmpKey_2);
            final String _tmpName_3;
            if (cursor.isNull(_cursorIndexOfName_3)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = cursor.getString(_cursorIndexOfName_3);
            }
            _tmpRetail.setName(_tmpName_3);
          } else {
            _tmpRetail = null;
          }
          _tmpCompany.setRetail(_tmpRetail);
          _item = new CompanySearchResult(_tmpScore,_tmpIndexInResponse,_tmpCommunityId,_tmpCompany);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  /**
   * Empty because GsonConverters is created directly by this class.
   */
  public static List<Class<?>> getRequiredConverters() {
    // Returns a new empty list from the library each call; it holds no converter classes.
    return Collections.emptyList();
  }
}
