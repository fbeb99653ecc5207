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

import r2.i_2;
import r2.j_2;
import r2.r_2;
import r2.u_2;
import r2.z_2;

import v2.a_2;
import v2.b_2;

import x2.k_2;

/**
 * Reads and writes MemberAccount rows in the member_accounts table. Scalar fields map to their own
 * columns. The list and file fields are stored as JSON text through GsonConverters. The Contact is
 * flattened into the six c_-prefixed columns.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberAccountDaoImpl extends MemberAccountDao {
  private final r_2 __db;

  private final j_2<MemberAccount> __insertionAdapterOfMemberAccount;

  // One converter instance serves the insert adapter, the update adapter and both queries. Text
  // written by one of its ...ToJson methods is read back by the matching parse... method of the
  // same object.
  private final GsonConverters __gsonConverters = new GsonConverters();

  private final i_2<MemberAccount> __updateAdapterOfMemberAccount;

  private final z_2 __preparedStmtOfDeleteMembersForCompany;

  private final z_2 __preparedStmtOfDeleteAllMembers;

  public MemberAccountDaoImpl(final r_2 __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberAccount = new j_2<MemberAccount>(__db) {
      @Override
      public String e() {
        // OR REPLACE means a row that conflicts with the new one is replaced by it rather than
        // kept. The column list fixes the parameter order: the n-th ? takes the n-th column named
        // here, and the binder below must follow that order.
        return "INSERT OR REPLACE INTO `member_accounts` (`id`,`companyId`,`name`,`email`,`function`,`functions`,`image`,`companies`,`communities`,`roles`,`permissions`,`c_phone`,`c_website`,`c_isWebshop`,`c_email`,`c_remark`,`c_socialMedia`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void i(final k_2 statement,
          final MemberAccount value) {
        // Positions 1 to 17 follow the column list above. Every position is set on each call,
        // whichever branch each null check takes. This includes all six contact positions when the
        // contact itself is null.
        if (value.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.d1(2);
        } else {
          statement.B0(2, value.getCompanyId());
        }
        if (value.getName() == null) {
          statement.d1(3);
        } else {
          statement.B0(3, value.getName());
        }
        if (value.getEmail() == null) {
          statement.d1(4);
        } else {
          statement.B0(4, value.getEmail());
        }
        if (value.getFunction() == null) {
          statement.d1(5);
        } else {
          statement.B0(5, value.getFunction());
        }
        final String _tmp = __gsonConverters.companyFunctionListToJson(value.getFunctions());
        if (_tmp == null) {
          statement.d1(6);
        } else {
          statement.B0(6, _tmp);
        }
        final String _tmp_1 = __gsonConverters.fileToJson(value.getImage());
        if (_tmp_1 == null) {
          statement.d1(7);
        } else {
          statement.B0(7, _tmp_1);
        }
        final String _tmp_2 = __gsonConverters.companyListToJson(value.getCompanies());
        if (_tmp_2 == null) {
          statement.d1(8);
        } else {
          statement.B0(8, _tmp_2);
        }
        final String _tmp_3 = __gsonConverters.communityEntityListToJson(value.getCommunities());
        if (_tmp_3 == null) {
          statement.d1(9);
        } else {
          statement.B0(9, _tmp_3);
        }
        final String _tmp_4 = __gsonConverters.companyRolesListToJson(value.getRoles());
        if (_tmp_4 == null) {
          statement.d1(10);
        } else {
          statement.B0(10, _tmp_4);
        }
        final String _tmp_5 = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp_5 == null) {
          statement.d1(11);
        } else {
          statement.B0(11, _tmp_5);
        }
        // A null contact and a contact whose six values are all null are written the same way, as
        // six NULL columns.
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.d1(12);
          } else {
            statement.B0(12, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.d1(13);
          } else {
            statement.B0(13, _tmpContact.getWebsite());
          }
          // The Boolean is stored as an integer: true becomes 1, false becomes 0, and null stays
          // null, so all three states stay distinct in the column.
          final Integer _tmp_6;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.d1(14);
          } else {
            statement.M0(14, _tmp_6);
          }
          if (_tmpContact.getEmail() == null) {
            statement.d1(15);
          } else {
            statement.B0(15, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.d1(16);
          } else {
            statement.B0(16, _tmpContact.getRemark());
          }
          final String _tmp_7 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_7 == null) {
            statement.d1(17);
          } else {
            statement.B0(17, _tmp_7);
          }
        } else {
          // Positions 12 to 17 are still set here so that no contact column is left without a
          // value for this row.
          statement.d1(12);
          statement.d1(13);
          statement.d1(14);
          statement.d1(15);
          statement.d1(16);
          statement.d1(17);
        }
      }
    };
    this.__updateAdapterOfMemberAccount = new i_2<MemberAccount>(__db) {
      @Override
      public String e() {
        // The row is matched on both id and companyId (positions 18 and 19), so a row with the
        // same id under a different companyId is not touched. The key columns are also in the SET
        // list with the same values as in the WHERE clause, so they are rewritten unchanged. OR
        // ABORT makes a constraint conflict fail this statement instead of replacing rows.
        return "UPDATE OR ABORT `member_accounts` SET `id` = ?,`companyId` = ?,`name` = ?,`email` = ?,`function` = ?,`functions` = ?,`image` = ?,`companies` = ?,`communities` = ?,`roles` = ?,`permissions` = ?,`c_phone` = ?,`c_website` = ?,`c_isWebshop` = ?,`c_email` = ?,`c_remark` = ?,`c_socialMedia` = ? WHERE `id` = ? AND `companyId` = ?";
      }

      @Override
      public void i(final k_2 statement,
          final MemberAccount value) {
        if (value.getId() == null) {
          statement.d1(1);
        } else {
          statement.B0(1, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.d1(2);
        } else {
          statement.B0(2, value.getCompanyId());
        }
        if (value.getName() == null) {
          statement.d1(3);
        } else {
          statement.B0(3, value.getName());
        }
        if (value.getEmail() == null) {
          statement.d1(4);
        } else {
          statement.B0(4, value.getEmail());
        }
        if (value.getFunction() == null) {
          statement.d1(5);
        } else {
          statement.B0(5, value.getFunction());
        }
        final String _tmp = __gsonConverters.companyFunctionListToJson(value.getFunctions());
        if (_tmp == null) {
          statement.d1(6);
        } else {
          statement.B0(6, _tmp);
        }
        final String _tmp_1 = __gsonConverters.fileToJson(value.getImage());
        if (_tmp_1 == null) {
          statement.d1(7);
        } else {
          statement.B0(7, _tmp_1);
        }
        final String _tmp_2 = __gsonConverters.companyListToJson(value.getCompanies());
        if (_tmp_2 == null) {
          statement.d1(8);
        } else {
          statement.B0(8, _tmp_2);
        }
        final String _tmp_3 = __gsonConverters.communityEntityListToJson(value.getCommunities());
        if (_tmp_3 == null) {
          statement.d1(9);
        } else {
          statement.B0(9, _tmp_3);
        }
        final String _tmp_4 = __gsonConverters.companyRolesListToJson(value.getRoles());
        if (_tmp_4 == null) {
          statement.d1(10);
        } else {
          statement.B0(10, _tmp_4);
        }
        final String _tmp_5 = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp_5 == null) {
          statement.d1(11);
        } else {
          statement.B0(11, _tmp_5);
        }
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.d1(12);
          } else {
            statement.B0(12, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.d1(13);
          } else {
            statement.B0(13, _tmpContact.getWebsite());
          }
          final Integer _tmp_6;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_6 = null;
          } else {
            _tmp_6 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_6 == null) {
            statement.d1(14);
          } else {
            statement.M0(14, _tmp_6);
          }
          if (_tmpContact.getEmail() == null) {
            statement.d1(15);
          } else {
            statement.B0(15, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.d1(16);
          } else {
            statement.B0(16, _tmpContact.getRemark());
          }
          final String _tmp_7 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_7 == null) {
            statement.d1(17);
          } else {
            statement.B0(17, _tmp_7);
          }
        } else {
          statement.d1(12);
          statement.d1(13);
          statement.d1(14);
          statement.d1(15);
          statement.d1(16);
          statement.d1(17);
        }
        // WHERE clause keys
        if (value.getId() == null) {
          statement.d1(18);
        } else {
          statement.B0(18, value.getId());
        }
        if (value.getCompanyId() == null) {
          statement.d1(19);
        } else {
          statement.B0(19, value.getCompanyId());
        }
      }
    };
    this.__preparedStmtOfDeleteMembersForCompany = new z_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM member_accounts WHERE companyId = ?";
        return _query;
      }
    };
    this.__preparedStmtOfDeleteAllMembers = new z_2(__db) {
      @Override
      public String e() {
        final String _query = "DELETE FROM member_accounts";
        return _query;
      }
    };
  }

  // F is reached only if k returns normally. j runs from the finally block whether or not k
  // throws.
  @Override
  public void insertMember(final MemberAccount member) {
    __db.d();
    __db.e();
    try {
      __insertionAdapterOfMemberAccount.k(member);
      __db.F();
    } finally {
      __db.j();
    }
  }

  @Override
  public void insertMembers(final List<MemberAccount> members) {
    __db.d();
    __db.e();
    try {
      // The whole list is handled inside one try. A failure on any element therefore skips F for
      // all of them, not just for the one that failed.
      __insertionAdapterOfMemberAccount.j(members);
      __db.F();
    } finally {
      __db.j();
    }
  }

  // This is the same write as insertMember, but run through androidx.room.a_2.c with $completion.
  // It returns kotlin.Unit.INSTANCE once k and F have run. Unlike insertMember, it does not call d() first.
  @Override
  public Object saveMember(final MemberAccount member,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.a_2.c(__db, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        __db.e();
        try {
          __insertionAdapterOfMemberAccount.k(member);
          __db.F();
          return kotlin.Unit.INSTANCE;
        } finally {
          __db.j();
        }
      }
    }, $completion);
  }

  @Override
  public void deleteMembersForCompany(final String companyId) {
    __db.d();
    final k_2 _stmt = __preparedStmtOfDeleteMembersForCompany.b();
    // A null companyId is bound as well, but companyId = NULL is never true in SQL, so no rows are
    // deleted in that case.
    if (companyId == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, companyId);
    }
    __db.e();
    try {
      _stmt.x();
      __db.F();
    } finally {
      __db.j();
      // h runs after j in the same finally block, so it is reached even when x or F throws.
      __preparedStmtOfDeleteMembersForCompany.h(_stmt);
    }
  }

  // Runs the inherited implementation inside a single transaction.
  @Override
  public void replaceMembersForMessage(final String companyId, final List<MemberAccount> members) {
    __db.e();
    try {
      super.replaceMembersForMessage(companyId, members);
      __db.F();
    } finally {
      __db.j();
    }
  }

  // Each run of call below re-reads every row for companyId, ordered by id. With a null companyId
  // the condition never matches and the list is empty.
  @Override
  public androidx.lifecycle.LiveData<List<MemberAccount>> observeMembersForCompany(final String companyId) {
    // ORDER BY id gives the list a fixed order across runs, independent of insertion order.
    final String _sql = "SELECT * FROM member_accounts WHERE companyId = ? ORDER BY id";
    final u_2 _statement = u_2.d(_sql, 1);
    if (companyId == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, companyId);
    }
    // _statement and its bound companyId are created once here, outside call, so every re-run of
    // the query uses the same argument.
    return __db.n().e(new String[]{"member_accounts"}, false, new Callable<List<MemberAccount>>() {
      @Override
      public List<MemberAccount> call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the loop. The order in
          // which SELECT * returns columns therefore does not matter.
          final int _cursorIndexOfId = a_2.d(_cursor, "id");
          final int _cursorIndexOfCompanyId = a_2.d(_cursor, "companyId");
          final int _cursorIndexOfName = a_2.d(_cursor, "name");
          final int _cursorIndexOfEmail = a_2.d(_cursor, "email");
          final int _cursorIndexOfFunction = a_2.d(_cursor, "function");
          final int _cursorIndexOfFunctions = a_2.d(_cursor, "functions");
          final int _cursorIndexOfImage = a_2.d(_cursor, "image");
          final int _cursorIndexOfCompanies = a_2.d(_cursor, "companies");
          final int _cursorIndexOfCommunities = a_2.d(_cursor, "communities");
          final int _cursorIndexOfRoles = a_2.d(_cursor, "roles");
          final int _cursorIndexOfPermissions = a_2.d(_cursor, "permissions");
          final int _cursorIndexOfCPhone = a_2.d(_cursor, "c_phone");
          final int _cursorIndexOfCWebsite = a_2.d(_cursor, "c_website");
          final int _cursorIndexOfCIsWebshop = a_2.d(_cursor, "c_isWebshop");
          final int _cursorIndexOfCEmail = a_2.d(_cursor, "c_email");
          final int _cursorIndexOfCRemark = a_2.d(_cursor, "c_remark");
          final int _cursorIndexOfCSocialMedia = a_2.d(_cursor, "c_socialMedia");
          // The list starts with room for exactly the cursor's row count. An empty result gives an
          // empty list, never null.
          final List<MemberAccount> _result = new ArrayList<MemberAccount>(_cursor.getCount());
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
            // A stored contact whose six values were all null reads back as a null contact, not as
            // an empty Contact. One non-null column is enough to build a Contact, with the rest
            // left null.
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
              // Any non-zero integer reads as true: 1 gives true, 0 gives false, and a NULL column
              // gives null.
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
            // The constructor takes the contact fifth, between email and function, which differs
            // from the column order. This call must stay in step with MemberAccount's constructor.
            _item = new MemberAccount(_tmpId,_tmpCompanyId,_tmpName,_tmpEmail,_tmpContact,_tmpFunction,_tmpFunctions,_tmpImage,_tmpCompanies,_tmpCommunities,_tmpRoles,_tmpPermissions);
            _result.add(_item);
          }
          return _result;
        } finally {
          _cursor.close();
        }
      }

      // The statement outlives each run of call. i is applied to it only when this callable is
      // finalized.
      @Override
      protected void finalize() {
        _statement.i();
      }
    });
  }

  // This uses the same mapping as observeMembersForCompany, for at most one row selected by id.
  @Override
  public androidx.lifecycle.LiveData<MemberAccount> observeMember(final String id) {
    final String _sql = "SELECT * FROM member_accounts WHERE id = ? LIMIT 1";
    final u_2 _statement = u_2.d(_sql, 1);
    if (id == null) {
      _statement.d1(1);
    } else {
      _statement.B0(1, id);
    }
    return __db.n().e(new String[]{"member_accounts"}, false, new Callable<MemberAccount>() {
      @Override
      public MemberAccount call() throws Exception {
        final Cursor _cursor = b_2.c(__db, _statement, false, null);
        try {
          final int _cursorIndexOfId = a_2.d(_cursor, "id");
          final int _cursorIndexOfCompanyId = a_2.d(_cursor, "companyId");
          final int _cursorIndexOfName = a_2.d(_cursor, "name");
          final int _cursorIndexOfEmail = a_2.d(_cursor, "email");
          final int _cursorIndexOfFunction = a_2.d(_cursor, "function");
          final int _cursorIndexOfFunctions = a_2.d(_cursor, "functions");
          final int _cursorIndexOfImage = a_2.d(_cursor, "image");
          final int _cursorIndexOfCompanies = a_2.d(_cursor, "companies");
          final int _cursorIndexOfCommunities = a_2.d(_cursor, "communities");
          final int _cursorIndexOfRoles = a_2.d(_cursor, "roles");
          final int _cursorIndexOfPermissions = a_2.d(_cursor, "permissions");
          final int _cursorIndexOfCPhone = a_2.d(_cursor, "c_phone");
          final int _cursorIndexOfCWebsite = a_2.d(_cursor, "c_website");
          final int _cursorIndexOfCIsWebshop = a_2.d(_cursor, "c_isWebshop");
          final int _cursorIndexOfCEmail = a_2.d(_cursor, "c_email");
          final int _cursorIndexOfCRemark = a_2.d(_cursor, "c_remark");
          final int _cursorIndexOfCSocialMedia = a_2.d(_cursor, "c_socialMedia");
          final MemberAccount _result;
          // When no row matches, including when id is null, the result is null rather than an
          // exception.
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
            // The argument order matches the call in observeMembersForCompany, with the contact
            // fifth.
            _result = new MemberAccount(_tmpId,_tmpCompanyId,_tmpName,_tmpEmail,_tmpContact,_tmpFunction,_tmpFunctions,_tmpImage,_tmpCompanies,_tmpCommunities,_tmpRoles,_tmpPermissions);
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
        _statement.i();
      }
    });
  }

  // The list is empty. GsonConverters is created directly in a field of this class.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
