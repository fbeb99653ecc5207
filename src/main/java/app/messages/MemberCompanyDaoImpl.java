/*
 * Stores member-company records in SQLite through Room and reads them back, flattening each
 * MemberCompanyEntity into 44 columns of the memberCompanies table. Nested About, Contact,
 * Address, Industry, SubIndustry and RetailType values spread over fixed column groups, and values
 * without a direct SQLite type pass through one shared converter instance as strings. The
 * constructor only defines SQL text and binding logic; insert and delete run inside their own
 * transactions, getCompanyName reads one value on the calling thread, and findById returns
 * LiveData that re-queries whenever memberCompanies changes. Binding positions in each adapter
 * must match the column order of its SQL string.
 */
package app.messages;

import android.database.Cursor;

import com.ixretec.ixretec.api.model.About;
import com.ixretec.ixretec.api.model.Address;
import com.ixretec.ixretec.api.model.ChainMeta;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.MemberCompanyEntity;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SubIndustry;

import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.lifecycle.LiveData;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Implements MemberCompanyDao against a single RoomDatabase. All adapters and shared statements
 * are created once per instance in the constructor and reused by every call, and they all read and
 * write through the same converter field, so one instance serves the whole lifetime of its
 * database.
 */
@SuppressWarnings({"unchecked", "deprecation"})
public final class MemberCompanyDaoImpl implements MemberCompanyDao {
  // Database that every statement compiles against and every transaction begins on. Each public
  // method checks with assertNotSuspendingTransaction before using it, so these blocking calls are
  // kept out of a suspending Room transaction.
  private final RoomDatabase __db;

  // Writes one MemberCompanyEntity as a full row of memberCompanies. Because the SQL uses INSERT
  // OR REPLACE, a row that conflicts on a unique key is removed and the new row takes its place,
  // so inserting the same id twice leaves one row holding the later values.
  private final EntityInsertionAdapter<MemberCompanyEntity> __insertionAdapterOfMemberCompanyEntity;

  // Writes ChainMeta values into the separate members table, binding only id and chainType. It
  // also uses INSERT OR REPLACE, so a ChainMeta with an id already present overwrites that row
  // instead of failing.
  private final EntityInsertionAdapter<ChainMeta> __deletionAdapterOfChainMeta;

  // Rewrites every column of the memberCompanies row whose id matches the entity's id. With OR
  // ABORT, a constraint conflict aborts just that statement and reports the error rather than
  // replacing or ignoring rows.
  private final EntityDeletionOrUpdateAdapter<MemberCompanyEntity> __updateAdapterOfMemberCompanyEntity;

  // Reusable statement that empties the members table in one step; it has no parameters, so the
  // same compiled statement can be acquired again without rebinding.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMembers;

  // Reusable statement that removes every row of memberCompanies with no WHERE clause, so it
  // clears all member companies at once regardless of id.
  private final SharedSQLiteStatement __preparedStmtOfDeleteMemberCompanies;

  // Single converter instance shared by all bind and read paths. It turns lists, maps, file
  // values, the creation time and the type fields into strings before binding, and parses those
  // strings back when findById rebuilds an entity; a null string from it is stored as SQL NULL.
  private final GsonConverters __gsonConverters = new GsonConverters();

  // Only builds the adapters and statements and keeps the database reference; no SQL runs here.
  // Each anonymous class supplies its SQL text and, for the adapters, how an object's values map
  // onto the numbered placeholders.
  public MemberCompanyDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfMemberCompanyEntity = new EntityInsertionAdapter<MemberCompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // The order of names in this column list fixes the placeholder numbers used by bind below:
        // chainId is 1, id is 3, aboutText is 16, phone is 22, street is 28, indKey is 38,
        // subIndKey is 41 and retailName is 44. Adding or moving a column means changing this
        // list, the bind numbering and the update SQL together, or values land in the wrong
        // columns.
        return "INSERT OR REPLACE INTO `memberCompanies` (`chainId`,`permissions`,`id`,`name`,`createdAt`,`companyType`,`entityType`,`isGroup`,`isDwelling`,`logoResource`,`logoResourceSquare`,`appUsers`,`covers`,`addressLine`,`customFields`,`aboutText`,`mission`,`founded`,`hours`,`specialHours`,`hoursComment`,`phone`,`website`,`isWebshop`,`email`,`remark`,`socialMedia`,`street`,`number`,`unit`,`zipcode`,`city`,`state`,`countryCode`,`latitude`,`longitude`,`geohash`,`indKey`,`indName`,`subindustries`,`subIndKey`,`subIndName`,`retailKey`,`retailName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberCompanyEntity value) {
        if (value.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChainId());
        }
        // Permissions is a list, which SQLite cannot hold directly, so the converter turns it into
        // a single string for column 2.
        final String _tmp = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        // createdAt is stored as the converter's string form; findById parses it back with the
        // matching parse method, so both directions must use the same format.
        final String _tmp_1 = __gsonConverters.offsetDateTimeToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __gsonConverters.companyTypeToString(value.getCompanyType());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __gsonConverters.entityTypeToString(value.getEntityType());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        // Nullable Boolean kept in three states: true becomes 1, false becomes 0 and null stays
        // NULL. For example a group flag of false binds 0 to column 8, and findById turns 0 back
        // into false rather than null.
        final Integer _tmp_4;
        if (value.getGroup() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getGroup() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        // Same three-state Boolean mapping as isGroup, bound to column 9 for the dwelling flag.
        final Integer _tmp_5;
        if (value.getDwelling() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getDwelling() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        // Both logo fields use the same file converter, so columns 10 and 11 hold the same kind of
        // string and are parsed back by the same parseFile method.
        final String _tmp_6 = __gsonConverters.fileToJson(value.getLogoResource());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __gsonConverters.fileToJson(value.getLogoResourceSquare());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        final String _tmp_8 = __gsonConverters.appUsersToJson(value.getAppUsers());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_8);
        }
        // Covers is a list of file values, turned into one string for column 13 and parsed back
        // with parseFileList on read.
        final String _tmp_9 = __gsonConverters.fileListToJson(value.getCovers());
        if (_tmp_9 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_9);
        }
        if (value.getAddressLine() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAddressLine());
        }
        final String _tmp_10 = __gsonConverters.customFieldEntryListToJson(value.getCustomFields());
        if (_tmp_10 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_10);
        }
        // About is flattened into columns 16 to 21. When About itself is null all six columns bind
        // NULL. On read, findById rebuilds an About only if at least one of those six columns is
        // non-null, so an About whose fields are all null is stored and then read back as null.
        final About _tmpAbout = value.getAbout();
        if (_tmpAbout != null) {
          if (_tmpAbout.getAboutText() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpAbout.getAboutText());
          }
          if (_tmpAbout.getMission() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpAbout.getMission());
          }
          // founded is an integer value bound with bindLong, which widens it; findById reads it
          // back with getInt.
          if (_tmpAbout.getFounded() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpAbout.getFounded());
          }
          // Opening hours are a map and special hours a list; the converter stores each as a
          // string in columns 19 and 20, and findById parses them back with the matching parse
          // methods.
          final String _tmp_11 = __gsonConverters.aboutHoursMapToJson(_tmpAbout.getHours());
          if (_tmp_11 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_11);
          }
          final String _tmp_12 = __gsonConverters.aboutHoursListToJson(_tmpAbout.getSpecialHours());
          if (_tmp_12 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_12);
          }
          if (_tmpAbout.getHoursComment() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAbout.getHoursComment());
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        // Contact is flattened into columns 22 to 27 with the same rule as About: a null Contact
        // binds NULL to all six, and on read a Contact is created only when at least one of those
        // columns holds a value.
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpContact.getWebsite());
          }
          // isWebshop follows the Boolean mapping: true is 1, false is 0, null is NULL, bound at
          // column 24.
          final Integer _tmp_13;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmp_13);
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpContact.getRemark());
          }
          // Social media profiles are stored as one converted string in column 27 and parsed back
          // with parseSocialMediaProfiles.
          final String _tmp_14 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_14 == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_14);
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
        }
        // Address occupies columns 28 to 37. Latitude and longitude are bound as doubles, the rest
        // as text; a null Address binds NULL to all ten, which findById reads back as a null
        // Address.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getStreet() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getNumber() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpAddress.getNumber());
          }
          if (_tmpAddress.getUnit() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpAddress.getUnit());
          }
          if (_tmpAddress.getZipcode() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpAddress.getZipcode());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpAddress.getCity());
          }
          if (_tmpAddress.getState() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpAddress.getState());
          }
          if (_tmpAddress.getCountryCode() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpAddress.getCountryCode());
          }
          if (_tmpAddress.getLatitude() == null) {
            statement.bindNull(35);
          } else {
            statement.bindDouble(35, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            statement.bindNull(36);
          } else {
            statement.bindDouble(36, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getGeohash() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpAddress.getGeohash());
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        // Industry, read back as the sector, occupies columns 38 to 40; its key and name are
        // stored as text under indKey and indName, and its subindustry list is converted to one
        // string.
        final Industry _tmpSector = value.getSector();
        if (_tmpSector != null) {
          if (_tmpSector.getKey() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpSector.getKey());
          }
          if (_tmpSector.getName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpSector.getName());
          }
          final String _tmp_15 = __gsonConverters.subIndustryListToJson(_tmpSector.getSubindustries());
          if (_tmp_15 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_15);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        // SubIndustry, read back as the branche, occupies columns 41 and 42 as subIndKey and
        // subIndName; a null value binds NULL to both.
        final SubIndustry _tmpBranche = value.getBranche();
        if (_tmpBranche != null) {
          if (_tmpBranche.getKey() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpBranche.getKey());
          }
          if (_tmpBranche.getName() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpBranche.getName());
          }
        } else {
          statement.bindNull(41);
          statement.bindNull(42);
        }
        // RetailType occupies the last two columns, 43 and 44, under retailKey and retailName,
        // with both NULL when the value is null.
        final RetailType _tmpRetail = value.getRetail();
        if (_tmpRetail != null) {
          if (_tmpRetail.getKey() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpRetail.getKey());
          }
          if (_tmpRetail.getName() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpRetail.getName());
          }
        } else {
          statement.bindNull(43);
          statement.bindNull(44);
        }
      }
    };
    // Adapter for the members table with two placeholders: id at position 1 and the converted
    // chainType at position 2, bound with the same null-to-NULL rule as the entity columns.
    this.__deletionAdapterOfChainMeta = new EntityInsertionAdapter<ChainMeta>(__db) {
      @Override
      public String createQuery() {
        return "INSERT OR REPLACE INTO `members` (`id`,`chainType`) VALUES (?,?)";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, ChainMeta value) {
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // chainType goes through the converter to a string; a null result binds NULL to column 2.
        final String _tmp = __gsonConverters.chainTypeToString(value.getChainType());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
      }
    };
    // Update adapter that binds the same 44 positions as the insert adapter, then the entity's id
    // once more at position 45 for the WHERE clause.
    this.__updateAdapterOfMemberCompanyEntity = new EntityDeletionOrUpdateAdapter<MemberCompanyEntity>(__db) {
      @Override
      public String createQuery() {
        // The SET list includes id, so id is written back with the same value the WHERE clause
        // matched on. Only the row whose current id equals position 45 is changed.
        return "UPDATE OR ABORT `memberCompanies` SET `chainId` = ?,`permissions` = ?,`id` = ?,`name` = ?,`createdAt` = ?,`companyType` = ?,`entityType` = ?,`isGroup` = ?,`isDwelling` = ?,`logoResource` = ?,`logoResourceSquare` = ?,`appUsers` = ?,`covers` = ?,`addressLine` = ?,`customFields` = ?,`aboutText` = ?,`mission` = ?,`founded` = ?,`hours` = ?,`specialHours` = ?,`hoursComment` = ?,`phone` = ?,`website` = ?,`isWebshop` = ?,`email` = ?,`remark` = ?,`socialMedia` = ?,`street` = ?,`number` = ?,`unit` = ?,`zipcode` = ?,`city` = ?,`state` = ?,`countryCode` = ?,`latitude` = ?,`longitude` = ?,`geohash` = ?,`indKey` = ?,`indName` = ?,`subindustries` = ?,`subIndKey` = ?,`subIndName` = ?,`retailKey` = ?,`retailName` = ? WHERE `id` = ?";
      }

      @Override
      public void bind(SupportSQLiteStatement statement, MemberCompanyEntity value) {
        // Positions 1 to 44 are bound in exactly the same way as in the insert adapter; changing
        // the binding of one column means changing it in both adapters, or inserts and updates
        // store the value differently.
        if (value.getChainId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getChainId());
        }
        final String _tmp = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindString(2, _tmp);
        }
        if (value.getId() == null) {
          statement.bindNull(3);
        } else {
          statement.bindString(3, value.getId());
        }
        if (value.getName() == null) {
          statement.bindNull(4);
        } else {
          statement.bindString(4, value.getName());
        }
        final String _tmp_1 = __gsonConverters.offsetDateTimeToString(value.getCreatedAt());
        if (_tmp_1 == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, _tmp_1);
        }
        final String _tmp_2 = __gsonConverters.companyTypeToString(value.getCompanyType());
        if (_tmp_2 == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, _tmp_2);
        }
        final String _tmp_3 = __gsonConverters.entityTypeToString(value.getEntityType());
        if (_tmp_3 == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, _tmp_3);
        }
        final Integer _tmp_4;
        if (value.getGroup() == null) {
          _tmp_4 = null;
        } else {
          _tmp_4 = value.getGroup() ? 1 : 0;
        }
        if (_tmp_4 == null) {
          statement.bindNull(8);
        } else {
          statement.bindLong(8, _tmp_4);
        }
        final Integer _tmp_5;
        if (value.getDwelling() == null) {
          _tmp_5 = null;
        } else {
          _tmp_5 = value.getDwelling() ? 1 : 0;
        }
        if (_tmp_5 == null) {
          statement.bindNull(9);
        } else {
          statement.bindLong(9, _tmp_5);
        }
        final String _tmp_6 = __gsonConverters.fileToJson(value.getLogoResource());
        if (_tmp_6 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_6);
        }
        final String _tmp_7 = __gsonConverters.fileToJson(value.getLogoResourceSquare());
        if (_tmp_7 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_7);
        }
        final String _tmp_8 = __gsonConverters.appUsersToJson(value.getAppUsers());
        if (_tmp_8 == null) {
          statement.bindNull(12);
        } else {
          statement.bindString(12, _tmp_8);
        }
        final String _tmp_9 = __gsonConverters.fileListToJson(value.getCovers());
        if (_tmp_9 == null) {
          statement.bindNull(13);
        } else {
          statement.bindString(13, _tmp_9);
        }
        if (value.getAddressLine() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, value.getAddressLine());
        }
        final String _tmp_10 = __gsonConverters.customFieldEntryListToJson(value.getCustomFields());
        if (_tmp_10 == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, _tmp_10);
        }
        final About _tmpAbout = value.getAbout();
        if (_tmpAbout != null) {
          if (_tmpAbout.getAboutText() == null) {
            statement.bindNull(16);
          } else {
            statement.bindString(16, _tmpAbout.getAboutText());
          }
          if (_tmpAbout.getMission() == null) {
            statement.bindNull(17);
          } else {
            statement.bindString(17, _tmpAbout.getMission());
          }
          if (_tmpAbout.getFounded() == null) {
            statement.bindNull(18);
          } else {
            statement.bindLong(18, _tmpAbout.getFounded());
          }
          final String _tmp_11 = __gsonConverters.aboutHoursMapToJson(_tmpAbout.getHours());
          if (_tmp_11 == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_11);
          }
          final String _tmp_12 = __gsonConverters.aboutHoursListToJson(_tmpAbout.getSpecialHours());
          if (_tmp_12 == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, _tmp_12);
          }
          if (_tmpAbout.getHoursComment() == null) {
            statement.bindNull(21);
          } else {
            statement.bindString(21, _tmpAbout.getHoursComment());
          }
        } else {
          statement.bindNull(16);
          statement.bindNull(17);
          statement.bindNull(18);
          statement.bindNull(19);
          statement.bindNull(20);
          statement.bindNull(21);
        }
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmpContact.getWebsite());
          }
          final Integer _tmp_13;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_13 = null;
          } else {
            _tmp_13 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_13 == null) {
            statement.bindNull(24);
          } else {
            statement.bindLong(24, _tmp_13);
          }
          if (_tmpContact.getEmail() == null) {
            statement.bindNull(25);
          } else {
            statement.bindString(25, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            statement.bindNull(26);
          } else {
            statement.bindString(26, _tmpContact.getRemark());
          }
          final String _tmp_14 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_14 == null) {
            statement.bindNull(27);
          } else {
            statement.bindString(27, _tmp_14);
          }
        } else {
          statement.bindNull(22);
          statement.bindNull(23);
          statement.bindNull(24);
          statement.bindNull(25);
          statement.bindNull(26);
          statement.bindNull(27);
        }
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getStreet() == null) {
            statement.bindNull(28);
          } else {
            statement.bindString(28, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getNumber() == null) {
            statement.bindNull(29);
          } else {
            statement.bindString(29, _tmpAddress.getNumber());
          }
          if (_tmpAddress.getUnit() == null) {
            statement.bindNull(30);
          } else {
            statement.bindString(30, _tmpAddress.getUnit());
          }
          if (_tmpAddress.getZipcode() == null) {
            statement.bindNull(31);
          } else {
            statement.bindString(31, _tmpAddress.getZipcode());
          }
          if (_tmpAddress.getCity() == null) {
            statement.bindNull(32);
          } else {
            statement.bindString(32, _tmpAddress.getCity());
          }
          if (_tmpAddress.getState() == null) {
            statement.bindNull(33);
          } else {
            statement.bindString(33, _tmpAddress.getState());
          }
          if (_tmpAddress.getCountryCode() == null) {
            statement.bindNull(34);
          } else {
            statement.bindString(34, _tmpAddress.getCountryCode());
          }
          if (_tmpAddress.getLatitude() == null) {
            statement.bindNull(35);
          } else {
            statement.bindDouble(35, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            statement.bindNull(36);
          } else {
            statement.bindDouble(36, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getGeohash() == null) {
            statement.bindNull(37);
          } else {
            statement.bindString(37, _tmpAddress.getGeohash());
          }
        } else {
          statement.bindNull(28);
          statement.bindNull(29);
          statement.bindNull(30);
          statement.bindNull(31);
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
          statement.bindNull(35);
          statement.bindNull(36);
          statement.bindNull(37);
        }
        final Industry _tmpSector = value.getSector();
        if (_tmpSector != null) {
          if (_tmpSector.getKey() == null) {
            statement.bindNull(38);
          } else {
            statement.bindString(38, _tmpSector.getKey());
          }
          if (_tmpSector.getName() == null) {
            statement.bindNull(39);
          } else {
            statement.bindString(39, _tmpSector.getName());
          }
          final String _tmp_15 = __gsonConverters.subIndustryListToJson(_tmpSector.getSubindustries());
          if (_tmp_15 == null) {
            statement.bindNull(40);
          } else {
            statement.bindString(40, _tmp_15);
          }
        } else {
          statement.bindNull(38);
          statement.bindNull(39);
          statement.bindNull(40);
        }
        final SubIndustry _tmpBranche = value.getBranche();
        if (_tmpBranche != null) {
          if (_tmpBranche.getKey() == null) {
            statement.bindNull(41);
          } else {
            statement.bindString(41, _tmpBranche.getKey());
          }
          if (_tmpBranche.getName() == null) {
            statement.bindNull(42);
          } else {
            statement.bindString(42, _tmpBranche.getName());
          }
        } else {
          statement.bindNull(41);
          statement.bindNull(42);
        }
        final RetailType _tmpRetail = value.getRetail();
        if (_tmpRetail != null) {
          if (_tmpRetail.getKey() == null) {
            statement.bindNull(43);
          } else {
            statement.bindString(43, _tmpRetail.getKey());
          }
          if (_tmpRetail.getName() == null) {
            statement.bindNull(44);
          } else {
            statement.bindString(44, _tmpRetail.getName());
          }
        } else {
          statement.bindNull(43);
          statement.bindNull(44);
        }
        // Position 45 feeds the WHERE clause. If the entity's id is null it binds NULL, and in SQL
        // `id = NULL` is never true, so the update then changes no row.
        if (value.getId() == null) {
          statement.bindNull(45);
        } else {
          statement.bindString(45, value.getId());
        }
      }
    };
    // Statement text for clearing members; as a shared statement it is compiled once and then
    // reused each time it is acquired.
    this.__preparedStmtOfDeleteMembers = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM members";
        return _query;
      }
    };
    // Statement text for clearing memberCompanies, likewise compiled once and reused.
    this.__preparedStmtOfDeleteMemberCompanies = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM memberCompanies";
        return _query;
      }
    };
  }

  // Inserts or replaces one row inside its own transaction. setTransactionSuccessful runs only
  // after the insert returns, so if binding or the insert throws, endTransaction in finally rolls
  // the change back; on success it commits.
  @Override
  public void insert(MemberCompanyEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfMemberCompanyEntity.insert(member);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Removes the row whose id equals member's id, inside one transaction. If no row has that id,
  // nothing changes. The changed-row count is not returned.
  @Override
  public void delete(MemberCompanyEntity member) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      // The delete statement is compiled on each call. A null id binds NULL, and because `id =
      // NULL` is never true in SQL, no row is removed in that case.
      final SupportSQLiteStatement _stmt = __db.compileStatement("DELETE FROM `memberCompanies` WHERE `id` = ?");
      if (member.getId() == null) {
        _stmt.bindNull(1);
      } else {
        _stmt.bindString(1, member.getId());
      }
      _stmt.executeUpdateDelete();
      // Marks the transaction successful only after the delete ran, so endTransaction commits it;
      // an exception skips this line and the delete is rolled back.
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns the chainId column of the row whose id equals the argument, running the query
  // synchronously on the calling thread. It yields null when no row matches, when the stored
  // chainId is NULL, or when the argument is null, since a NULL parameter never equals any id.
  @Override
  public String getCompanyName(final String chainId) {
    final String _sql = "SELECT chainId FROM memberCompanies WHERE id = ?";
    // Takes a query object with room for one argument from Room's pool; it must be released after
    // use, which the finally block below does.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    __db.assertNotSuspendingTransaction();
    // Runs the query and blocks until the cursor is ready; the single selected column is read at
    // index 0.
    final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
    try {
      final String _result;
      // moveToFirst is false for an empty result, so no match gives null. If several rows shared
      // an id, only the first would be read.
      if (_cursor.moveToFirst()) {
        if (_cursor.isNull(0)) {
          _result = null;
        } else {
          _result = _cursor.getString(0);
        }
      } else {
        _result = null;
      }
      return _result;
    } finally {
      // Closes the cursor before releasing the query object, and both run in finally, so they
      // happen even when reading throws.
      _cursor.close();
      _statement.release();
    }
  }

  // Returns LiveData holding the row whose id equals the argument, or null when none matches. The
  // query runs when the LiveData is observed and again after any change to memberCompanies, so
  // observers see updates from insert, delete and the update adapter.
  @Override
  public LiveData<MemberCompanyEntity> findById(final String chainId) {
    final String _sql = "SELECT * FROM memberCompanies WHERE id = ?";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (chainId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, chainId);
    }
    // memberCompanies is the only table watched, so writes to other tables, such as members, do
    // not trigger a re-query. The false argument means the query is not run inside a transaction.
    return __db.getInvalidationTracker().createLiveData(new String[]{"memberCompanies"}, false, new Callable<MemberCompanyEntity>() {
      @Override
      public MemberCompanyEntity call() throws Exception {
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name on each run; getColumnIndexOrThrow throws if a
          // column is missing, so every column written by the adapters must be present in the
          // table selected with `SELECT *`.
          final int _cursorIndexOfChainId = CursorUtil.getColumnIndexOrThrow(_cursor, "chainId");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
          final int _cursorIndexOfLogoResource = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResource");
          final int _cursorIndexOfLogoResourceSquare = CursorUtil.getColumnIndexOrThrow(_cursor, "logoResourceSquare");
          final int _cursorIndexOfAppUsers = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsers");
          final int _cursorIndexOfCovers = CursorUtil.getColumnIndexOrThrow(_cursor, "covers");
          final int _cursorIndexOfAddressLine = CursorUtil.getColumnIndexOrThrow(_cursor, "addressLine");
          final int _cursorIndexOfCustomFields = CursorUtil.getColumnIndexOrThrow(_cursor, "customFields");
          final int _cursorIndexOfAboutText = CursorUtil.getColumnIndexOrThrow(_cursor, "aboutText");
          final int _cursorIndexOfMission = CursorUtil.getColumnIndexOrThrow(_cursor, "mission");
          final int _cursorIndexOfFounded = CursorUtil.getColumnIndexOrThrow(_cursor, "founded");
          final int _cursorIndexOfHours = CursorUtil.getColumnIndexOrThrow(_cursor, "hours");
          final int _cursorIndexOfSpecialHours = CursorUtil.getColumnIndexOrThrow(_cursor, "specialHours");
          final int _cursorIndexOfHoursComment = CursorUtil.getColumnIndexOrThrow(_cursor, "hoursComment");
          final int _cursorIndexOfPhone = CursorUtil.getColumnIndexOrThrow(_cursor, "phone");
          final int _cursorIndexOfWebsite = CursorUtil.getColumnIndexOrThrow(_cursor, "website");
          final int _cursorIndexOfIsWebshop = CursorUtil.getColumnIndexOrThrow(_cursor, "isWebshop");
          final int _cursorIndexOfEmail = CursorUtil.getColumnIndexOrThrow(_cursor, "email");
          final int _cursorIndexOfRemark = CursorUtil.getColumnIndexOrThrow(_cursor, "remark");
          final int _cursorIndexOfSocialMedia = CursorUtil.getColumnIndexOrThrow(_cursor, "socialMedia");
          final int _cursorIndexOfStreet = CursorUtil.getColumnIndexOrThrow(_cursor, "street");
          final int _cursorIndexOfNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "number");
          final int _cursorIndexOfUnit = CursorUtil.getColumnIndexOrThrow(_cursor, "unit");
          final int _cursorIndexOfZipcode = CursorUtil.getColumnIndexOrThrow(_cursor, "zipcode");
          final int _cursorIndexOfCity = CursorUtil.getColumnIndexOrThrow(_cursor, "city");
          final int _cursorIndexOfState = CursorUtil.getColumnIndexOrThrow(_cursor, "state");
          final int _cursorIndexOfCountryCode = CursorUtil.getColumnIndexOrThrow(_cursor, "countryCode");
          final int _cursorIndexOfLatitude = CursorUtil.getColumnIndexOrThrow(_cursor, "latitude");
          final int _cursorIndexOfLongitude = CursorUtil.getColumnIndexOrThrow(_cursor, "longitude");
          final int _cursorIndexOfGeohash = CursorUtil.getColumnIndexOrThrow(_cursor, "geohash");
          final int _cursorIndexOfKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfName_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfKey_1 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfName_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfKey_2 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfName_3 = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          final MemberCompanyEntity _result;
          // Only the first row is turned into an entity; an empty result leaves the result null.
          if (_cursor.moveToFirst()) {
            final About _tmpAbout;
            // About is created only when at least one of its six columns is non-null. For example,
            // if only mission holds a value, the result is an About with that mission and the
            // other five fields null; if all six are NULL the entity gets a null About.
            if (_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment)) {
              _tmpAbout = null;
            } else {
              _tmpAbout = new About();
              final String _tmpAboutText;
              if (_cursor.isNull(_cursorIndexOfAboutText)) {
                _tmpAboutText = null;
              } else {
                _tmpAboutText = _cursor.getString(_cursorIndexOfAboutText);
              }
              _tmpAbout.setAboutText(_tmpAboutText);
              final String _tmpMission;
              if (_cursor.isNull(_cursorIndexOfMission)) {
                _tmpMission = null;
              } else {
                _tmpMission = _cursor.getString(_cursorIndexOfMission);
              }
              _tmpAbout.setMission(_tmpMission);
              final Integer _tmpFounded;
              if (_cursor.isNull(_cursorIndexOfFounded)) {
                _tmpFounded = null;
              } else {
                _tmpFounded = _cursor.getInt(_cursorIndexOfFounded);
              }
              _tmpAbout.setFounded(_tmpFounded);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHours);
              }
              // The hours string is handed to the converter even when the column is NULL, so the
              // converter's handling of null decides what the map becomes.
              _tmpAbout.setHours(__gsonConverters.parseAboutHoursMap(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSpecialHours)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSpecialHours);
              }
              _tmpAbout.setSpecialHours(__gsonConverters.parseAboutHoursList(_tmp_1));
              final String _tmpHoursComment;
              if (_cursor.isNull(_cursorIndexOfHoursComment)) {
                _tmpHoursComment = null;
              } else {
                _tmpHoursComment = _cursor.getString(_cursorIndexOfHoursComment);
              }
              _tmpAbout.setHoursComment(_tmpHoursComment);
            }
            final Contact _tmpContact;
            // Contact follows the same rule over its six columns: all NULL gives a null Contact,
            // any value gives a new Contact with the NULL fields left null.
            if (_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia)) {
              _tmpContact = null;
            } else {
              _tmpContact = new Contact();
              final String _tmpPhone;
              if (_cursor.isNull(_cursorIndexOfPhone)) {
                _tmpPhone = null;
              } else {
                _tmpPhone = _cursor.getString(_cursorIndexOfPhone);
              }
              _tmpContact.setPhone(_tmpPhone);
              final String _tmpWebsite;
              if (_cursor.isNull(_cursorIndexOfWebsite)) {
                _tmpWebsite = null;
              } else {
                _tmpWebsite = _cursor.getString(_cursorIndexOfWebsite);
              }
              _tmpContact.setWebsite(_tmpWebsite);
              // isWebshop is read as an integer and turned into a Boolean: any non-zero value
              // becomes true, so a stored 1 or 2 both read as true, 0 reads as false and NULL
              // stays null.
              final Integer _tmp_2;
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_2 == null) {
                _tmpIsWebshop = null;
              } else {
                _tmpIsWebshop = _tmp_2 != 0;
              }
              _tmpContact.setIsWebshop(_tmpIsWebshop);
              final String _tmpEmail;
              if (_cursor.isNull(_cursorIndexOfEmail)) {
                _tmpEmail = null;
              } else {
                _tmpEmail = _cursor.getString(_cursorIndexOfEmail);
              }
              _tmpContact.setEmail(_tmpEmail);
              final String _tmpRemark;
              if (_cursor.isNull(_cursorIndexOfRemark)) {
                _tmpRemark = null;
              } else {
                _tmpRemark = _cursor.getString(_cursorIndexOfRemark);
              }
              _tmpContact.setRemark(_tmpRemark);
              final String _tmp_3;
              if (_cursor.isNull(_cursorIndexOfSocialMedia)) {
                _tmp_3 = null;
              } else {
                _tmp_3 = _cursor.getString(_cursorIndexOfSocialMedia);
              }
              _tmpContact.setSocialMedia(__gsonConverters.parseSocialMediaProfiles(_tmp_3));
            }
            final Address _tmpAddress;
            // Address is created only when at least one of its ten columns is non-null; a row with
            // only latitude and longitude set still gets an Address with street, city and the
            // other text fields null.
            if (_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = new Address();
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfStreet);
              }
              _tmpAddress.setStreet(_tmpStreet);
              final String _tmpNumber;
              if (_cursor.isNull(_cursorIndexOfNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(_cursorIndexOfNumber);
              }
              _tmpAddress.setNumber(_tmpNumber);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfUnit);
              }
              _tmpAddress.setUnit(_tmpUnit);
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfZipcode);
              }
              _tmpAddress.setZipcode(_tmpZipcode);
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfCity);
              }
              _tmpAddress.setCity(_tmpCity);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfState);
              }
              _tmpAddress.setState(_tmpState);
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfCountryCode);
              }
              _tmpAddress.setCountryCode(_tmpCountryCode);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfLatitude)) {
                _tmpLatitude = null;
              } else {
                // Latitude and longitude come back through getDouble, mirroring the bindDouble
                // calls on write.
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfLatitude);
              }
              _tmpAddress.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfLongitude);
              }
              _tmpAddress.setLongitude(_tmpLongitude);
              final String _tmpGeohash;
              if (_cursor.isNull(_cursorIndexOfGeohash)) {
                _tmpGeohash = null;
              } else {
                _tmpGeohash = _cursor.getString(_cursorIndexOfGeohash);
              }
              _tmpAddress.setGeohash(_tmpGeohash);
            }
            final Industry _tmpSector;
            // The sector is rebuilt from indKey, indName and subindustries; a null sector is
            // produced only when all three are NULL.
            if (_cursor.isNull(_cursorIndexOfKey) && _cursor.isNull(_cursorIndexOfName_1) && _cursor.isNull(_cursorIndexOfSubindustries)) {
              _tmpSector = null;
            } else {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfName_1)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfName_1);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(__gsonConverters.parseSubIndustryList(_tmp_4));
            }
            final SubIndustry _tmpBranche;
            // The branche needs at least one of subIndKey or subIndName to be non-null; otherwise
            // it stays null.
            if (_cursor.isNull(_cursorIndexOfKey_1) && _cursor.isNull(_cursorIndexOfName_2)) {
              _tmpBranche = null;
            } else {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfKey_1)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfKey_1);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfName_2)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfName_2);
              }
              _tmpBranche.setName(_tmpName_1);
            }
            final RetailType _tmpRetail;
            // The retail type needs at least one of retailKey or retailName to be non-null;
            // otherwise it stays null.
            if (_cursor.isNull(_cursorIndexOfKey_2) && _cursor.isNull(_cursorIndexOfName_3)) {
              _tmpRetail = null;
            } else {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfKey_2)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfKey_2);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfName_3)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfName_3);
              }
              _tmpRetail.setName(_tmpName_2);
            }
            // The entity is created after its nested values are built; they are attached at the
            // end, after the top-level fields are set.
            _result = new MemberCompanyEntity();
            final String _tmpChainId;
            if (_cursor.isNull(_cursorIndexOfChainId)) {
              _tmpChainId = null;
            } else {
              _tmpChainId = _cursor.getString(_cursorIndexOfChainId);
            }
            _result.setChainId(_tmpChainId);
            final String _tmp_5;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_5 = null;
            } else {
              _tmp_5 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // Permissions come back by parsing the stored string; a NULL column passes null to the
            // converter.
            _result.setPermissions(__gsonConverters.parseStringList(_tmp_5));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _result.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _result.setName(_tmpName_3);
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _result.setCreatedAt(__gsonConverters.parseOffsetDateTime(_tmp_6));
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _result.setCompanyType(__gsonConverters.parseCompanyType(_tmp_7));
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _result.setEntityType(__gsonConverters.parseEntityType(_tmp_8));
            // The group flag is read as an integer and mapped back to a three-state Boolean: NULL
            // is null, 0 is false and any other value is true.
            final Integer _tmp_9;
            if (_cursor.isNull(_cursorIndexOfGroup)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getInt(_cursorIndexOfGroup);
            }
            final Boolean _tmpGroup;
            if (_tmp_9 == null) {
              _tmpGroup = null;
            } else {
              _tmpGroup = _tmp_9 != 0;
            }
            _result.setGroup(_tmpGroup);
            // The dwelling flag uses the same integer-to-Boolean mapping as the group flag.
            final Integer _tmp_10;
            if (_cursor.isNull(_cursorIndexOfDwelling)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getInt(_cursorIndexOfDwelling);
            }
            final Boolean _tmpDwelling;
            if (_tmp_10 == null) {
              _tmpDwelling = null;
            } else {
              _tmpDwelling = _tmp_10 != 0;
            }
            _result.setDwelling(_tmpDwelling);
            final String _tmp_11;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            _result.setLogoResource(__gsonConverters.parseFile(_tmp_11));
            final String _tmp_12;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _result.setLogoResourceSquare(__gsonConverters.parseFile(_tmp_12));
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            _result.setAppUsers(__gsonConverters.parseAppUsers(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfCovers);
            }
            _result.setCovers(__gsonConverters.parseFileList(_tmp_14));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _result.setAddressLine(_tmpAddressLine);
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _result.setCustomFields(__gsonConverters.parseCustomFieldEntryList(_tmp_15));
            // Nested values are attached as built above, so each is null exactly when every column
            // of its group was NULL.
            _result.setAbout(_tmpAbout);
            _result.setContact(_tmpContact);
            _result.setAddress(_tmpAddress);
            _result.setSector(_tmpSector);
            _result.setBranche(_tmpBranche);
            _result.setRetail(_tmpRetail);
          } else {
            // With no matching row the LiveData receives null, so observers have to handle a
            // missing company.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed after every run, while the query object stays alive for the next
          // re-query.
          _cursor.close();
        }
      }

      // The query stays bound for every re-run of the LiveData, so it is only released here
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports that this DAO needs no converter instances supplied from outside; the converter it
  // uses is created by its own field initializer.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
