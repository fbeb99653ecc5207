/*
 * Stores and reads MemberAccount rows in the member_accounts SQLite table through androidx.room.
 * The constructor prepares reusable statements on one RoomDatabase. Each write method wraps its
 * statement in beginTransaction, setTransactionSuccessful and endTransaction, so a throw leaves
 * the transaction unmarked. Lists, the image and the contact's social media are written as strings
 * by one shared GsonConverters instance and parsed back by that same instance, while the embedded
 * Contact is spread over six c_-prefixed columns. The two observe methods bind their argument once
 * and return LiveData whose query reruns whenever the invalidation tracker reports a change to
 * member_accounts.
 */
package app.messages;

import android.database.Cursor;

import com.ixretec.ixretec.api.model.CommunityEntity;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.CompanyFunction;
import com.ixretec.ixretec.api.model.CompanyRoles;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.MemberAccount;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Subclasses MemberAccountDao, so the DAO methods below are overrides of it.
 * replaceMembersForMessage wraps the parent's own body in a transaction rather than replacing it.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberAccountDaoImpl extends MemberAccountDao {
  // Every adapter, shared statement and LiveData query in this class is created against this one
  // database, which also provides the transactions and the invalidation tracker used below.
  private final RoomDatabase __db;

  // Writes use INSERT OR REPLACE, so inserting an account that collides with an existing row on a
  // unique or primary key replaces that row instead of failing. insertMember, insertMembers and
  // saveMember all go through this one adapter.
  private final EntityInsertionAdapter<MemberAccount> __insertionAdapterOfMemberAccount;

  // The same instance serves the bind methods and the read callables, so each column is written by
  // one converter method and read by its pair, for example companyFunctionListToJson and
  // parseCompanyFunctionList for functions. A change to one side's format has to be matched on the
  // other, or stored rows stop parsing.
  private final GsonConverters __gsonConverters = new GsonConverters();

  // Builds an UPDATE OR ABORT that finds the row by both id and companyId, so a row matching only
  // one of them is left untouched.
  private final EntityDeletionOrUpdateAdapter<MemberAccount> __updateAdapterOfMemberAccount;

  // Reused DELETE for one company's rows. Each use acquires it, binds, executes and then releases
  // it so the next call can take it again.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMembersForCompany;

  // Reused DELETE with no WHERE clause, which empties member_accounts.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAllMembers;

  // Only prepares SQL text and binding logic. Nothing touches the database until one of the
  // methods below runs.
  public MemberAccountDaoImpl(final RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberAccount = new EntityInsertionAdapter<MemberAccount>(__db) {
      @Override
      public String createQuery() {
        // The column order here fixes the bind indexes: id is 1, companyId is 2, and so on up to
        // c_socialMedia at 17. A new column means changing this list, both bind methods, the
        // update query and the read code together.
        return "INSERT OR REPLACE INTO `member_accounts` (`id`,`companyId`,`name`,`email`,`function`,`functions`,`image`,`companies`,`communities`,`roles`,`permissions`,`c_phone`,`c_website`,`c_isWebshop`,`c_email`,`c_remark`,`c_socialMedia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Each nullable value is checked first and sent through bindNull, because bindString and
      // bindLong take only a value. The contact fields at 12 to 17 follow the same pattern inside
      // the contact branch.
      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MemberAccount value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCompanyId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmail());
        }
        if (value.getFunction() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFunction());
        }
        // The null check comes after conversion, so the converter decides whether a null or empty
        // list ends up as SQL NULL or as a string.
        final String _tmp = __gsonConverters.companyFunctionListToJson(value.getFunctions());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        // The image is a single File rather than a list, but it is handled the same way. Its
        // string is later given to parseFile on read.
        final String _tmp_1 = __gsonConverters.fileToJson(value.getImage());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __gsonConverters.companyListToJson(value.getCompanies());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __gsonConverters.communityEntityListToJson(value.getCommunities());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __gsonConverters.companyRolesListToJson(value.getRoles());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        // Permissions are plain strings but still pass through a converter, so the column holds
        // one string for the whole list rather than one row per permission.
        final String _tmp_5 = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        // A null contact stores NULL in all six contact columns. On read, a row with all six NULL
        // yields a null contact, so a non-null Contact whose six fields are all null also comes
        // back as null.
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpContact.getWebsite());
          }
          // The Boolean is stored as an integer: true binds 1, false binds 0 and null binds NULL.
          // The read side turns these back into the same three values.
          final Integer _tmp_6;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_6);
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpContact.getRemark());
          }
          // Social media is the only contact field that passes through a converter; the other five
          // are stored as they are.
          final String _tmp_7 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_7 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_7);
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
      }
    };
    // Binds the same 17 values as the insert adapter, in the same order. It then binds the
    // account's id and companyId again as 18 and 19 for the WHERE clause.
    this.__updateAdapterOfMemberAccount = new EntityDeletionOrUpdateAdapter<MemberAccount>(__db) {
      @Override
      public String createQuery() {
        // SET assigns id and companyId the same values the WHERE clause matches on, so an update
        // never moves a row to different keys. With OR ABORT, a constraint violation aborts this
        // statement.
        return "UPDATE OR ABORT `member_accounts` SET `id` = ?,`companyId` = ?,`name` = ?,`email` = ?,`function` = ?,`functions` = ?,`image` = ?,`companies` = ?,`communities` = ?,`roles` = ?,`permissions` = ?,`c_phone` = ?,`c_website` = ?,`c_isWebshop` = ?,`c_email` = ?,`c_remark` = ?,`c_socialMedia` = ? WHERE `id` = ? AND `companyId` = ?";
      }

      @Override
      public void bind(final SupportSQLiteStatement statement,
          final MemberAccount value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, value.getCompanyId());
        }
        if (value.getName() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getName());
        }
        if (value.getEmail() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getEmail());
        }
        if (value.getFunction() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getFunction());
        }
        final String _tmp = __gsonConverters.companyFunctionListToJson(value.getFunctions());
        if (_tmp == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp);
        }
        final String _tmp_1 = __gsonConverters.fileToJson(value.getImage());
        if (_tmp_1 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_1);
        }
        final String _tmp_2 = __gsonConverters.companyListToJson(value.getCompanies());
        if (_tmp_2 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_2);
        }
        final String _tmp_3 = __gsonConverters.communityEntityListToJson(value.getCommunities());
        if (_tmp_3 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_3);
        }
        final String _tmp_4 = __gsonConverters.companyRolesListToJson(value.getRoles());
        if (_tmp_4 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_4);
        }
        final String _tmp_5 = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp_5 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_5);
        }
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(12);
          } else {
            statement.bindString(12, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.bindNull(13);
          } else {
            statement.bindString(13, _tmpContact.getWebsite());
          }
          final Integer _tmp_6;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.bindNull(14);
          } else {
            statement.bindLong(14, _tmp_6);
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(15);
          } else {
            statement.bindString(15, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpContact.getRemark());
          }
          final String _tmp_7 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_7 == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmp_7);
          }
        } else {
          statement.bindNull(12);
          statement.bindNull(13);
          statement.bindNull(14);
          statement.bindNull(15);
          statement.bindNull(16);
          statement.bindNull(17);
        }
        // WHERE clause keys
        if (value.getId() == null) {
          // A null id or companyId binds NULL here. In SQL, id = NULL is never true, so an account
          // with either key null updates no row.
          statement.bindNull(18);
        } else {
          statement.bindString(18, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.bindNull(19);
        } else {
          statement.bindString(19, value.getCompanyId());
        }
      }
    };
    // Created once and reused by deleteMembersForCompany; its single placeholder is the company
    // id.
    this.__preparedStmtOfDeleteMembersForCompany = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_accounts WHERE companyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM member_accounts";
        return _query;
      }
    };
  }

  // setTransactionSuccessful is reached only if insert returns normally. endTransaction runs from
  // the finally block whether or not insert throws.
  @Override
  public void insertMember(final MemberAccount member) {
    // Room's check that this blocking method is not running inside a suspending transaction; it
    // throws if it is.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberAccount.insert(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public void insertMembers(final List<MemberAccount> members) {
    // An empty list begins and commits a transaction that writes nothing. If two elements share a
    // unique key, the later one replaces the earlier, so only the later one stays stored.
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The whole list is handled inside one try. A failure on any element therefore skips
      // setTransactionSuccessful for all of them, not just for the one that failed.
      __insertionAdapterOfMemberAccount.insert(members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // This is the same write as insertMember, but run through androidx.room.CoroutinesRoom.execute
  // with $completion. It returns kotlin.Unit.INSTANCE once insert and setTransactionSuccessful have
  // run. Unlike insertMember, it does not call assertNotSuspendingTransaction() first.
  @Override
  public Object saveMember(final MemberAccount member,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // The true argument marks this as a transactional call. The returned value is what
    // CoroutinesRoom.execute hands back for the suspended caller.
    return androidx.room.CoroutinesRoom.execute(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.beginTransaction();
        try {
          __insertionAdapterOfMemberAccount.insert(member);
          __db.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.endTransaction();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteMembersForCompany(final String companyId) {
    // The statement is acquired and bound before the transaction begins. A null companyId binds
    // NULL, and companyId = NULL matches no rows in SQL, so passing null deletes nothing rather
    // than removing rows with a null company.
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteMembersForCompany.acquire();
    if (companyId == null) {
      _stmt.bindNull(1);
    } else {
      _stmt.bindString(1, companyId);
    }
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // release runs after endTransaction in the same finally block, so it is reached even when
      // executeUpdateDelete or setTransactionSuccessful throws.
      __preparedStmtOfDeleteMembersForCompany.release(_stmt);
    }
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void replaceMembersForMessage(final String companyId, final List<MemberAccount> members) {
    // If the parent body throws, setTransactionSuccessful is skipped, so endTransaction closes the
    // transaction without marking it successful and its changes are not committed.
    __db.beginTransaction();
    try {
      super.replaceMembersForMessage(companyId, members);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  @Override
  public androidx.lifecycle.LiveData<List<MemberAccount>> observeMembersForCompany(final String companyId) {
    // The argument is bound once here, so the returned LiveData always follows the companyId given
    // at this call. ORDER BY id keeps the list in the same order between reruns.
    final String _sql = "SELECT * FROM member_accounts WHERE companyId = ? ORDER BY id";
    // One argument slot, matching the single placeholder in the query.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (companyId == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, companyId);
    }
    // The callable reruns whenever member_accounts is invalidated, so every write in this class
    // produces a new list for active observers. The false argument runs the query outside a
    // transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_accounts"}, false, new Callable<List<MemberAccount>>() {
      @Override
      public List<MemberAccount> call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run and throw if a column is missing,
          // so a mismatch between the table and this code fails at once. The loop then reads by
          // position.
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfCommunities = CursorUtil.getColumnIndexOrThrow(_cursor, "communities");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfCWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfCIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfCEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfCRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfCSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          // Sized from the row count. No matching rows gives an empty list, never null.
          final List<MemberAccount> _result = new ArrayList<MemberAccount>(_cursor.getCount());
          // moveToNext returns false on an empty cursor right away, so the loop body never runs
          // and the empty list is returned.
          while (_cursor.moveToNext()) {
            final MemberAccount _item;
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final List<CompanyFunction> _tmpFunctions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFunctions);
            }
            // The converter is called even when the column was NULL, so parseCompanyFunctionList
            // decides what a NULL functions column becomes.
            _tmpFunctions = __gsonConverters.parseCompanyFunctionList(_tmp);
            final File _tmpImage;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __gsonConverters.parseFile(_tmp_1);
            final List<Company> _tmpCompanies;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            _tmpCompanies = __gsonConverters.parseCompanyList(_tmp_2);
            final List<CommunityEntity> _tmpCommunities;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCommunities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCommunities);
            }
            _tmpCommunities = __gsonConverters.parseCommunityEntityList(_tmp_3);
            final List<CompanyRoles> _tmpRoles;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = __gsonConverters.parseCompanyRolesList(_tmp_4);
            final List<String> _tmpPermissions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __gsonConverters.parseStringList(_tmp_5);
            final Contact _tmpContact;
            // The embedded contact is absent when all of its columns are null.
            final boolean _tmp_6 = _cursor.isNull(_cursorIndexOfCPhone) && _cursor.isNull(_cursorIndexOfCWebsite) && _cursor.isNull(_cursorIndexOfCIsWebshop) && _cursor.isNull(_cursorIndexOfCEmail) && _cursor.isNull(_cursorIndexOfCRemark) && _cursor.isNull(_cursorIndexOfCSocialMedia);
            if (_tmp_6) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              if (_cursor.isNull(_cursorIndexOfCPhone)) {
                _tmpContact.setPhone(null);
              } else {
                _tmpContact.setPhone(_cursor.getString(_cursorIndexOfCPhone));
              }
              if (_cursor.isNull(_cursorIndexOfCWebsite)) {
                _tmpContact.setWebsite(null);
              } else {
                _tmpContact.setWebsite(_cursor.getString(_cursorIndexOfCWebsite));
              }
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCIsWebshop)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCIsWebshop);
              }
              // Any nonzero integer reads back as true, so a stored 1 or 2 gives true and 0 gives
              // false. NULL keeps isWebshop null.
              _tmpContact.setIsWebshop(_tmp_7 == null ? null : _tmp_7 != 0);
              if (_cursor.isNull(_cursorIndexOfCEmail)) {
                _tmpContact.setEmail(null);
              } else {
                _tmpContact.setEmail(_cursor.getString(_cursorIndexOfCEmail));
              }
              if (_cursor.isNull(_cursorIndexOfCRemark)) {
                _tmpContact.setRemark(null);
              } else {
                _tmpContact.setRemark(_cursor.getString(_cursorIndexOfCRemark));
              }
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCSocialMedia)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfCSocialMedia);
              }
              _tmpContact.setSocialMedia(__gsonConverters.parseSocialMediaProfiles(_tmp_8));
            }
            // The constructor takes the contact fifth, after email and before function, which
            // differs from the column order. Any change to MemberAccount's constructor must be
            // mirrored here and at the single-row read.
            _item = new MemberAccount(_tmpId,_tmpCompanyId,_tmpName,_tmpEmail,_tmpContact,_tmpFunction,_tmpFunctions,_tmpImage,_tmpCompanies,_tmpCommunities,_tmpRoles,_tmpPermissions);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed on every path, including a throw from a converter. The statement
          // itself stays bound for the next rerun.
          _cursor.close();
        }
      }

      // The statement outlives each run of call. release is applied to it only when this callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  @Override
  public androidx.lifecycle.LiveData<MemberAccount> observeMember(final String id) {
    // LIMIT 1 stops after the first match. The LiveData emits null when no row has this id, which
    // includes a null id, because id = NULL matches nothing.
    final String _sql = "SELECT * FROM member_accounts WHERE id = ? LIMIT 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    if (id == null) {
      _statement.bindNull(1);
    } else {
      _statement.bindString(1, id);
    }
    return __db.getInvalidationTracker().createLiveData(new String[]{"member_accounts"}, false, new Callable<MemberAccount>() {
      @Override
      public MemberAccount call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCompanyId = CursorUtil.getColumnIndexOrThrow(_cursor, "companyId");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfFunction = CursorUtil.getColumnIndexOrThrow(_cursor, "function");
          final int _cursorIndexOfFunctions = CursorUtil.getColumnIndexOrThrow(_cursor, "functions");
          final int _cursorIndexOfImage = CursorUtil.getColumnIndexOrThrow(_cursor, "image");
          final int _cursorIndexOfCompanies = CursorUtil.getColumnIndexOrThrow(_cursor, "companies");
          final int _cursorIndexOfCommunities = CursorUtil.getColumnIndexOrThrow(_cursor, "communities");
          final int _cursorIndexOfRoles = CursorUtil.getColumnIndexOrThrow(_cursor, "roles");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfCPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "c_phone");
          final int _cursorIndexOfCWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "c_website");
          final int _cursorIndexOfCIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "c_isWebshop");
          final int _cursorIndexOfCEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "c_email");
          final int _cursorIndexOfCRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "c_remark");
          final int _cursorIndexOfCSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "c_socialMedia");
          final MemberAccount _result;
          // moveToFirst is false on an empty result, which sends control to the null branch
          // instead of building an account.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final String _tmpCompanyId;
            if (_cursor.isNull(_cursorIndexOfCompanyId)) {
              _tmpCompanyId = null;
            } else {
              _tmpCompanyId = _cursor.getString(_cursorIndexOfCompanyId);
            }
            final String _tmpName;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName = null;
            } else {
              _tmpName = _cursor.getString(_cursorIndexOfName);
            }
            final String _tmpEmail;
            if (_cursor.isNull(_cursorIndexOfEmail)) {
              _tmpEmail = null;
            } else {
              _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
            }
            final String _tmpFunction;
            if (_cursor.isNull(_cursorIndexOfFunction)) {
              _tmpFunction = null;
            } else {
              _tmpFunction = _cursor.getString(_cursorIndexOfFunction);
            }
            final List<CompanyFunction> _tmpFunctions;
            final String _tmp;
            if (_cursor.isNull(_cursorIndexOfFunctions)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getString(_cursorIndexOfFunctions);
            }
            _tmpFunctions = __gsonConverters.parseCompanyFunctionList(_tmp);
            final File _tmpImage;
            final String _tmp_1;
            if (_cursor.isNull(_cursorIndexOfImage)) {
              _tmp_1 = null;
            } else {
              _tmp_1 = _cursor.getString(_cursorIndexOfImage);
            }
            _tmpImage = __gsonConverters.parseFile(_tmp_1);
            final List<Company> _tmpCompanies;
            final String _tmp_2;
            if (_cursor.isNull(_cursorIndexOfCompanies)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getString(_cursorIndexOfCompanies);
            }
            _tmpCompanies = __gsonConverters.parseCompanyList(_tmp_2);
            final List<CommunityEntity> _tmpCommunities;
            final String _tmp_3;
            if (_cursor.isNull(_cursorIndexOfCommunities)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getString(_cursorIndexOfCommunities);
            }
            _tmpCommunities = __gsonConverters.parseCommunityEntityList(_tmp_3);
            final List<CompanyRoles> _tmpRoles;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfRoles)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfRoles);
            }
            _tmpRoles = __gsonConverters.parseCompanyRolesList(_tmp_4);
            final List<String> _tmpPermissions;
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermissions);
            }
            _tmpPermissions = __gsonConverters.parseStringList(_tmp_5);
            final Contact _tmpContact;
            // The embedded contact is absent when all of its columns are null.
            final boolean _tmp_6 = _cursor.isNull(_cursorIndexOfCPhone) && _cursor.isNull(_cursorIndexOfCWebsite) && _cursor.isNull(_cursorIndexOfCIsWebshop) && _cursor.isNull(_cursorIndexOfCEmail) && _cursor.isNull(_cursorIndexOfCRemark) && _cursor.isNull(_cursorIndexOfCSocialMedia);
            if (_tmp_6) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              if (_cursor.isNull(_cursorIndexOfCPhone)) {
                _tmpContact.setPhone(null);
              } else {
                _tmpContact.setPhone(_cursor.getString(_cursorIndexOfCPhone));
              }
              if (_cursor.isNull(_cursorIndexOfCWebsite)) {
                _tmpContact.setWebsite(null);
              } else {
                _tmpContact.setWebsite(_cursor.getString(_cursorIndexOfCWebsite));
              }
              final Integer _tmp_7;
              if (_cursor.isNull(_cursorIndexOfCIsWebshop)) {
                _tmp_7 = null;
              } else {
                _tmp_7 = _cursor.getInt(_cursorIndexOfCIsWebshop);
              }
              _tmpContact.setIsWebshop(_tmp_7 == null ? null : _tmp_7 != 0);
              if (_cursor.isNull(_cursorIndexOfCEmail)) {
                _tmpContact.setEmail(null);
              } else {
                _tmpContact.setEmail(_cursor.getString(_cursorIndexOfCEmail));
              }
              if (_cursor.isNull(_cursorIndexOfCRemark)) {
                _tmpContact.setRemark(null);
              } else {
                _tmpContact.setRemark(_cursor.getString(_cursorIndexOfCRemark));
              }
              final String _tmp_8;
              if (_cursor.isNull(_cursorIndexOfCSocialMedia)) {
                _tmp_8 = null;
              } else {
                _tmp_8 = _cursor.getString(_cursorIndexOfCSocialMedia);
              }
              _tmpContact.setSocialMedia(__gsonConverters.parseSocialMediaProfiles(_tmp_8));
            }
            // Same argument order as the list query, with the contact fifth.
            _result = new MemberAccount(_tmpId,_tmpCompanyId,_tmpName,_tmpEmail,_tmpContact,_tmpFunction,_tmpFunctions,_tmpImage,_tmpCompanies,_tmpCommunities,_tmpRoles,_tmpPermissions);
          } else {
            _result = null;
          }
          return _result;
        } finally {
          // Closing here on every path frees the cursor after each rerun, while the bound
          // statement is kept.
          _cursor.close();
        }
      }

      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns an empty list. The converters this class uses are held in its own GsonConverters field
  // and called directly.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
