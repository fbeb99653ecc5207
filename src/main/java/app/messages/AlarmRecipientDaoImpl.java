/*
 * Stores AlarmRecipientCompany objects in the SQLite table alarm_recipients through Room, and
 * reads them back as observable lists and as one summed count. Each write flattens the object's
 * nested About, Contact, Address, Industry, SubIndustry and RetailType parts into 46 positional
 * columns. Booleans become 1 or 0, and lists, maps, files, enums and timestamps become text
 * through one shared converter instance. Reads reverse the mapping row by row and rebuild a nested
 * part only when at least one of its columns is non-null. Every write runs in its own database
 * transaction, and the three list queries and the count are recomputed after Room reports a change
 * to alarm_recipients.
 */
package app.messages;

import android.database.Cursor;

import androidx.lifecycle.LiveData;
import androidx.room.CoroutinesRoom;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;
import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteStatement;

import com.ixretec.ixretec.api.model.About;
import com.ixretec.ixretec.api.model.Address;
import com.ixretec.ixretec.api.model.AlarmRecipientCompany;
import com.ixretec.ixretec.api.model.Contact;
import com.ixretec.ixretec.api.model.Industry;
import com.ixretec.ixretec.api.model.RetailType;
import com.ixretec.ixretec.api.model.SubIndustry;

import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

/**
 * Concrete DAO for the abstract AlarmRecipientCompanyDao. Each overridden method runs one fixed
 * SQL statement against alarm_recipients, and the two replace methods wrap the base class logic in
 * a transaction. An instance keeps no row data of its own: every list or count it hands out is
 * read from the database, and only the compiled write statements are kept and reused between
 * calls.
 */
@SuppressWarnings({"unchecked","deprecation","all"})
public final class AlarmRecipientDaoImpl extends AlarmRecipientCompanyDao {
  // The Room database that every statement, transaction and invalidation observer in this class
  // goes through. It is passed in once and never replaced, so all methods share the same
  // connection handling and the same invalidation tracker that drives the LiveData and Flow
  // refreshes.
  private final RoomDatabase __db;

  // Writes one row per AlarmRecipientCompany, using the INSERT OR REPLACE text and the bind method
  // defined in the constructor. insertRecipient and insertRecipients both delegate to it, each
  // inside its own transaction.
  private final EntityInsertionAdapter<AlarmRecipientCompany> __insertionAdapterOfAlarmRecipientCompany;

  // One converter instance shared by the bind code and by all three list readers. A value written
  // through one of its ...ToJson or ...ToString methods is read back through the matching parse
  // method of the same object, so a format change on one side must be mirrored on the other, or
  // rows already stored will be read with a format they were not written in.
  private final GsonConverters __gsonConverters = new GsonConverters();

  // Reusable DELETE keyed on the id column. deleteRecipient acquires it, binds the single
  // argument, runs it and hands it back.
  private final SharedSQLiteStatement __preparedStmtOfDeleteRecipient;

  // Reusable DELETE of every row whose isPersonal flag is stored as 1, run by
  // clearAlarmRecipients.
  private final SharedSQLiteStatement __preparedStmtOfDeletePersonalRecipients;

  // Reusable DELETE with no WHERE clause. Running it empties alarm_recipients, whatever the two
  // flag columns hold.
  private final SharedSQLiteStatement __preparedStmtOfDeleteAll;

  // Reusable DELETE of every row whose isDefault flag is stored as 1, run by clearRecipients. A
  // row with both flags set matches this statement and the personal one alike.
  private final SharedSQLiteStatement __preparedStmtOfDeleteDefaultRecipients;

  // Only creates the statement objects, and no SQL is compiled here. Each SharedSQLiteStatement,
  // the insertion adapter included, compiles its query text when first acquired, so constructing
  // the DAO does not yet run anything against the database.
  public AlarmRecipientDaoImpl(RoomDatabase __db) {
    this.__db = __db;
    this.__insertionAdapterOfAlarmRecipientCompany = new EntityInsertionAdapter<AlarmRecipientCompany>(__db) {
      @Override
      public String createQuery() {
        // The 46 column names fix the meaning of placeholders 1 to 46. bind must write the
        // matching field at each position, so adding, removing or reordering a column means
        // editing this list and every bind index below together. OR REPLACE makes a row that
        // collides with an existing one on a unique or primary key constraint replace it instead
        // of failing the insert.
        return "INSERT OR REPLACE INTO `alarm_recipients` (`isPersonal`,`isDefault`,`appUsersCount`,`permissions`,`id`,`name`,`createdAt`,`companyType`,`entityType`,`isGroup`,`isDwelling`,`logoResource`,`logoResourceSquare`,`appUsers`,`covers`,`addressLine`,`customFields`,`aboutText`,`mission`,`founded`,`hours`,`specialHours`,`hoursComment`,`phone`,`website`,`isWebshop`,`email`,`remark`,`socialMedia`,`street`,`number`,`unit`,`zipcode`,`city`,`state`,`countryCode`,`latitude`,`longitude`,`geohash`,`indKey`,`indName`,`subindustries`,`subIndKey`,`subIndName`,`retailKey`,`retailName`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Copies one object into the compiled INSERT, position by position. Every one of the 46
      // positions is bound on every path, with SQL NULL where a value or a whole nested part is
      // missing, so no placeholder keeps an argument from a previous row when the adapter reuses
      // the statement across a list.
      @Override
      public void bind(SupportSQLiteStatement stmt, AlarmRecipientCompany value) {
        // A primitive boolean is always stored as 1 or 0, never NULL. Both flag-based DELETE
        // statements and countRecipients compare against 1, and the readers turn any non-zero
        // value back into true.
        final int _tmp = value.isPersonal() ? 1 : 0;
        stmt.bindLong(1, _tmp);
        final int _tmp_1 = value.isDefault() ? 1 : 0;
        stmt.bindLong(2, _tmp_1);
        // appUsersCount is a primitive int and is always bound. countRecipients sums this column,
        // so a row with a count of 0 adds nothing to that total even when its flags select it.
        stmt.bindLong(3, value.getAppUsersCount());
        // The permissions list is stored as one text value from the converter. A null result from
        // stringListToJson is stored as SQL NULL, and on the read side parseStringList receives
        // that same null.
        final String _tmp_2 = __gsonConverters.stringListToJson(value.getPermissions());
        if (_tmp_2 == null) {
          stmt.bindNull(4);
        } else {
          stmt.bindString(4, _tmp_2);
        }
        // id and name are plain strings bound as they are. A null id is written as NULL here
        // rather than rejected, so any constraint on that column is left to the table definition.
        if (value.getId() == null) {
          stmt.bindNull(5);
        } else {
          stmt.bindString(5, value.getId());
        }
        if (value.getName() == null) {
          stmt.bindNull(6);
        } else {
          stmt.bindString(6, value.getName());
        }
        // The timestamp is stored as the text that offsetDateTimeToString produces and is read
        // back with parseOffsetDateTime, so the two converter methods must agree on one text
        // format.
        final String _tmp_3 = __gsonConverters.offsetDateTimeToString(value.getCreatedAt());
        if (_tmp_3 == null) {
          stmt.bindNull(7);
        } else {
          stmt.bindString(7, _tmp_3);
        }
        // companyType and, just below, entityType are stored as converter text and parsed back on
        // read with parseCompanyType and parseEntityType. A null converter result becomes NULL.
        final String _tmp_4 = __gsonConverters.companyTypeToString(value.getCompanyType());
        if (_tmp_4 == null) {
          stmt.bindNull(8);
        } else {
          stmt.bindString(8, _tmp_4);
        }
        final String _tmp_5 = __gsonConverters.entityTypeToString(value.getEntityType());
        if (_tmp_5 == null) {
          stmt.bindNull(9);
        } else {
          stmt.bindString(9, _tmp_5);
        }
        // A nullable Boolean maps to three stored states: null becomes NULL, true becomes 1 and
        // false becomes 0. Going through a nullable Integer keeps null apart from false, and the
        // readers reverse this, so an unset group flag comes back as null, not false.
        final Integer _tmp_6;
        if (value.getGroup() == null) {
          _tmp_6 = null;
        } else {
          _tmp_6 = value.getGroup() ? 1 : 0;
        }
        if (_tmp_6 == null) {
          stmt.bindNull(10);
        } else {
          stmt.bindLong(10, _tmp_6);
        }
        // The same three-state mapping for the dwelling flag, stored at position 11.
        final Integer _tmp_7;
        if (value.getDwelling() == null) {
          _tmp_7 = null;
        } else {
          _tmp_7 = value.getDwelling() ? 1 : 0;
        }
        if (_tmp_7 == null) {
          stmt.bindNull(11);
        } else {
          stmt.bindLong(11, _tmp_7);
        }
        // Both logo fields, here and at position 13, go through fileToJson. Whenever the converter
        // returns null, the column is stored as NULL.
        final String _tmp_8 = __gsonConverters.fileToJson(value.getLogoResource());
        if (_tmp_8 == null) {
          stmt.bindNull(12);
        } else {
          stmt.bindString(12, _tmp_8);
        }
        final String _tmp_9 = __gsonConverters.fileToJson(value.getLogoResourceSquare());
        if (_tmp_9 == null) {
          stmt.bindNull(13);
        } else {
          stmt.bindString(13, _tmp_9);
        }
        // The app user collection is stored as converter text at position 14. appUsersCount at
        // position 3 is written separately from its own getter, and this bind code does not derive
        // one from the other.
        final String _tmp_10 = __gsonConverters.appUsersToJson(value.getAppUsers());
        if (_tmp_10 == null) {
          stmt.bindNull(14);
        } else {
          stmt.bindString(14, _tmp_10);
        }
        // Cover files are a list turned into one text value by fileListToJson at position 15 and
        // read back by parseFileList.
        final String _tmp_11 = __gsonConverters.fileListToJson(value.getCovers());
        if (_tmp_11 == null) {
          stmt.bindNull(15);
        } else {
          stmt.bindString(15, _tmp_11);
        }
        // addressLine is a top-level string, kept apart from the embedded Address columns 30 to
        // 39. The two are written and read independently of each other.
        if (value.getAddressLine() == null) {
          stmt.bindNull(16);
        } else {
          stmt.bindString(16, value.getAddressLine());
        }
        // Custom field entries are stored as one text value at position 17 and are restored by
        // parseCustomFieldEntryList.
        final String _tmp_12 = __gsonConverters.customFieldEntryListToJson(value.getCustomFields());
        if (_tmp_12 == null) {
          stmt.bindNull(17);
        } else {
          stmt.bindString(17, _tmp_12);
        }
        // The About part is flattened into columns 18 to 23. When it is present, each of its
        // fields is bound on its own, so an About with some null fields keeps just those columns
        // NULL.
        final About _tmpAbout = value.getAbout();
        if (_tmpAbout != null) {
          if (_tmpAbout.getAboutText() == null) {
            stmt.bindNull(18);
          } else {
            stmt.bindString(18, _tmpAbout.getAboutText());
          }
          if (_tmpAbout.getMission() == null) {
            stmt.bindNull(19);
          } else {
            stmt.bindString(19, _tmpAbout.getMission());
          }
          // founded is a nullable number stored in an integer column. The readers restore it with
          // getInt, and a NULL stays null.
          if (_tmpAbout.getFounded() == null) {
            stmt.bindNull(20);
          } else {
            stmt.bindLong(20, _tmpAbout.getFounded());
          }
          // The opening hours map and, at position 22, the special hours list each become one text
          // value through their own converter methods.
          final String _tmp_13 = __gsonConverters.aboutHoursMapToJson(_tmpAbout.getHours());
          if (_tmp_13 == null) {
            stmt.bindNull(21);
          } else {
            stmt.bindString(21, _tmp_13);
          }
          final String _tmp_14 = __gsonConverters.aboutHoursListToJson(_tmpAbout.getSpecialHours());
          if (_tmp_14 == null) {
            stmt.bindNull(22);
          } else {
            stmt.bindString(22, _tmp_14);
          }
          if (_tmpAbout.getHoursComment() == null) {
            stmt.bindNull(23);
          } else {
            stmt.bindString(23, _tmpAbout.getHoursComment());
          }
        } else {
          // A missing About binds NULL into all six of its columns. The readers treat six NULLs as
          // no About at all, so an About whose fields are all null is also read back as null
          // rather than as an empty object.
          stmt.bindNull(18);
          stmt.bindNull(19);
          stmt.bindNull(20);
          stmt.bindNull(21);
          stmt.bindNull(22);
          stmt.bindNull(23);
        }
        // The Contact part is flattened into columns 24 to 29, with the same per-field null
        // handling as About.
        final Contact _tmpContact = value.getContact();
        if (_tmpContact != null) {
          if (_tmpContact.getPhone() == null) {
            stmt.bindNull(24);
          } else {
            stmt.bindString(24, _tmpContact.getPhone());
          }
          if (_tmpContact.getWebsite() == null) {
            stmt.bindNull(25);
          } else {
            stmt.bindString(25, _tmpContact.getWebsite());
          }
          // The webshop flag uses the three-state mapping: null becomes NULL, true becomes 1 and
          // false becomes 0.
          final Integer _tmp_15;
          if (_tmpContact.getIsWebshop() == null) {
            _tmp_15 = null;
          } else {
            _tmp_15 = _tmpContact.getIsWebshop() ? 1 : 0;
          }
          if (_tmp_15 == null) {
            stmt.bindNull(26);
          } else {
            stmt.bindLong(26, _tmp_15);
          }
          if (_tmpContact.getEmail() == null) {
            stmt.bindNull(27);
          } else {
            stmt.bindString(27, _tmpContact.getEmail());
          }
          if (_tmpContact.getRemark() == null) {
            stmt.bindNull(28);
          } else {
            stmt.bindString(28, _tmpContact.getRemark());
          }
          // Social media profiles are stored as one text value at position 29 and are restored by
          // parseSocialMediaProfiles.
          final String _tmp_16 = __gsonConverters.socialMediaProfilesToJson(_tmpContact.getSocialMedia());
          if (_tmp_16 == null) {
            stmt.bindNull(29);
          } else {
            stmt.bindString(29, _tmp_16);
          }
        } else {
          // Without a Contact, all six contact columns are NULL, which the readers turn back into
          // a null Contact.
          stmt.bindNull(24);
          stmt.bindNull(25);
          stmt.bindNull(26);
          stmt.bindNull(27);
          stmt.bindNull(28);
          stmt.bindNull(29);
        }
        // The Address part fills columns 30 to 39: seven strings, two coordinates and a geohash.
        final Address _tmpAddress = value.getAddress();
        if (_tmpAddress != null) {
          if (_tmpAddress.getStreet() == null) {
            stmt.bindNull(30);
          } else {
            stmt.bindString(30, _tmpAddress.getStreet());
          }
          if (_tmpAddress.getNumber() == null) {
            stmt.bindNull(31);
          } else {
            stmt.bindString(31, _tmpAddress.getNumber());
          }
          if (_tmpAddress.getUnit() == null) {
            stmt.bindNull(32);
          } else {
            stmt.bindString(32, _tmpAddress.getUnit());
          }
          if (_tmpAddress.getZipcode() == null) {
            stmt.bindNull(33);
          } else {
            stmt.bindString(33, _tmpAddress.getZipcode());
          }
          if (_tmpAddress.getCity() == null) {
            stmt.bindNull(34);
          } else {
            stmt.bindString(34, _tmpAddress.getCity());
          }
          if (_tmpAddress.getState() == null) {
            stmt.bindNull(35);
          } else {
            stmt.bindString(35, _tmpAddress.getState());
          }
          if (_tmpAddress.getCountryCode() == null) {
            stmt.bindNull(36);
          } else {
            stmt.bindString(36, _tmpAddress.getCountryCode());
          }
          // Latitude and longitude are nullable Doubles bound with bindDouble. A missing one stays
          // NULL instead of becoming 0.0, which would read back as a real coordinate.
          if (_tmpAddress.getLatitude() == null) {
            stmt.bindNull(37);
          } else {
            stmt.bindDouble(37, _tmpAddress.getLatitude());
          }
          if (_tmpAddress.getLongitude() == null) {
            stmt.bindNull(38);
          } else {
            stmt.bindDouble(38, _tmpAddress.getLongitude());
          }
          if (_tmpAddress.getGeohash() == null) {
            stmt.bindNull(39);
          } else {
            stmt.bindString(39, _tmpAddress.getGeohash());
          }
        } else {
          // Without an Address, all ten address columns are NULL, and the readers return a null
          // Address for such a row.
          stmt.bindNull(30);
          stmt.bindNull(31);
          stmt.bindNull(32);
          stmt.bindNull(33);
          stmt.bindNull(34);
          stmt.bindNull(35);
          stmt.bindNull(36);
          stmt.bindNull(37);
          stmt.bindNull(38);
          stmt.bindNull(39);
        }
        // The sector is an Industry, of which only the key, the name and a converter text of its
        // subindustries are written, into columns 40 to 42.
        final Industry _tmpSector = value.getSector();
        if (_tmpSector != null) {
          if (_tmpSector.getKey() == null) {
            stmt.bindNull(40);
          } else {
            stmt.bindString(40, _tmpSector.getKey());
          }
          if (_tmpSector.getName() == null) {
            stmt.bindNull(41);
          } else {
            stmt.bindString(41, _tmpSector.getName());
          }
          // The subindustry list is turned into one text value at position 42 and is restored by
          // parseSubIndustryList.
          final String _tmp_17 = __gsonConverters.subIndustryListToJson(_tmpSector.getSubindustries());
          if (_tmp_17 == null) {
            stmt.bindNull(42);
          } else {
            stmt.bindString(42, _tmp_17);
          }
        } else {
          // All three sector columns are NULL when there is no sector.
          stmt.bindNull(40);
          stmt.bindNull(41);
          stmt.bindNull(42);
        }
        // The branche, a SubIndustry, keeps only its key and name, in columns 43 and 44.
        final SubIndustry _tmpBranche = value.getBranche();
        if (_tmpBranche != null) {
          if (_tmpBranche.getKey() == null) {
            stmt.bindNull(43);
          } else {
            stmt.bindString(43, _tmpBranche.getKey());
          }
          if (_tmpBranche.getName() == null) {
            stmt.bindNull(44);
          } else {
            stmt.bindString(44, _tmpBranche.getName());
          }
        } else {
          stmt.bindNull(43);
          stmt.bindNull(44);
        }
        // The retail type keeps only its key and name, in the last two columns, 45 and 46.
        final RetailType _tmpRetail = value.getRetail();
        if (_tmpRetail != null) {
          if (_tmpRetail.getKey() == null) {
            stmt.bindNull(45);
          } else {
            stmt.bindString(45, _tmpRetail.getKey());
          }
          if (_tmpRetail.getName() == null) {
            stmt.bindNull(46);
          } else {
            stmt.bindString(46, _tmpRetail.getName());
          }
        } else {
          // Both retail columns are NULL when there is no retail type.
          stmt.bindNull(45);
          stmt.bindNull(46);
        }
      }
    };
    // Deletes by the text id bound at index 1. The statement text never changes, so one compiled
    // copy can be reused for every id.
    this.__preparedStmtOfDeleteRecipient = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients WHERE id = ?";
        return _query;
      }
    };
    // Fixed text with no arguments, so the compiled copy is reused as is on every call.
    this.__preparedStmtOfDeletePersonalRecipients = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients WHERE isPersonal = 1";
        return _query;
      }
    };
    // Fixed text with no arguments and no WHERE clause.
    this.__preparedStmtOfDeleteAll = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients";
        return _query;
      }
    };
    // Fixed text with no arguments, deleting default rows only.
    this.__preparedStmtOfDeleteDefaultRecipients = new SharedSQLiteStatement(__db) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM alarm_recipients WHERE isDefault = 1";
        return _query;
      }
    };
  }

  // Writes a single recipient, replacing a conflicting row through OR REPLACE.
  // assertNotSuspendingTransaction throws instead of starting this blocking transaction inside a
  // coroutine-based Room transaction.
  @Override
  public void insertRecipient(final AlarmRecipientCompany recipient) {
    __db.assertNotSuspendingTransaction();
    // The insert runs in its own transaction. setTransactionSuccessful is reached only if insert
    // returns normally, and endTransaction in finally then commits, or after an exception rolls
    // back and lets the exception propagate, so a failed insert leaves the table unchanged.
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmRecipientCompany.insert(recipient);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Writes a whole list inside one transaction, so it is all or nothing. If the tenth row fails,
  // the nine before it are rolled back too. An empty list runs no inserts and commits an empty
  // transaction. Two entries that collide on a unique key leave the later one in the table,
  // through OR REPLACE.
  @Override
  public void insertRecipients(final List<? extends AlarmRecipientCompany> recipients) {
    __db.assertNotSuspendingTransaction();
    __db.beginTransaction();
    try {
      __insertionAdapterOfAlarmRecipientCompany.insert(recipients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Deletes the row whose id equals recipientId. A null id is bound as NULL, and since id = NULL
  // is never true in SQL, that call deletes nothing rather than failing. The affected-row count
  // from executeUpdateDelete is discarded, so a caller cannot tell a missing id from a successful
  // delete.
  @Override
  public void deleteRecipient(final String recipientId) {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRecipient.acquire();
    // SQLite placeholder positions start at 1, matching the single ? in the DELETE text.
    int _argIndex = 1;
    if (recipientId == null) {
      _stmt.bindNull(_argIndex);
    } else {
      _stmt.bindString(_argIndex, recipientId);
    }
    // The argument is bound before the transaction begins. Only the execution needs to sit inside
    // it.
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      // The statement goes back to the shared slot in finally, after the transaction has ended, so
      // it is returned even if the delete throws. A statement that is never released stays marked
      // as in use, and later acquires would each compile a fresh copy.
      __preparedStmtOfDeleteRecipient.release(_stmt);
    }
  }

  // Removes only rows stored with isPersonal = 1, so default rows that are not personal remain.
  // Example: from rows A (personal), B (default) and C (both), only B is left afterwards.
  @Override
  public void clearAlarmRecipients() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeletePersonalRecipients.acquire();
    __db.beginTransaction();
    try {
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeletePersonalRecipients.release(_stmt);
    }
  }

  // The mirror case removes rows stored with isDefault = 1. With the same rows A (personal), B
  // (default) and C (both), only A is left afterwards.
  @Override
  public void clearRecipients() {
    __db.assertNotSuspendingTransaction();
    final SupportSQLiteStatement _stmt = __preparedStmtOfDeleteDefaultRecipients.acquire();
    __db.beginTransaction();
    try {
      // executeUpdateDelete runs inside the transaction, so a failure leaves every default row in
      // place.
      _stmt.executeUpdateDelete();
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
      __preparedStmtOfDeleteDefaultRecipients.release(_stmt);
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void replaceRecipients(final List<? extends AlarmRecipientCompany> recipients) {
    // If the base method throws, setTransactionSuccessful is skipped and endTransaction rolls back
    // every write it made. On success, all its changes commit together, so observers never see a
    // table that is only partly replaced.
    __db.beginTransaction();
    try {
      super.replaceRecipients(recipients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Runs the base implementation inside a single transaction.
  @Override
  public void replaceRecipientsWith(final List<? extends AlarmRecipientCompany> recipients) {
    // The same commit-or-roll-back wrapping for the second base method. Whatever writes it
    // performs become visible together when the transaction ends, or not at all if it throws.
    __db.beginTransaction();
    try {
      super.replaceRecipientsWith(recipients);
      __db.setTransactionSuccessful();
    } finally {
      __db.endTransaction();
    }
  }

  // Returns every row in alarm_recipients, with no filter on either flag and no ORDER BY clause.
  // The query is not run here: it runs when the LiveData becomes active and again each time Room
  // reports that alarm_recipients changed.
  @Override
  public LiveData<List<AlarmRecipientCompany>> observeRecipients() {
    final String _sql = "SELECT * FROM alarm_recipients";
    // Zero bind arguments. Since the SQL is fixed, the same query object can be executed again on
    // every refresh without rebinding.
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The table array tells the invalidation tracker which writes should trigger a new query, and
    // false means the callable does not run inside a transaction. Each insert and delete in this
    // class targets this table, so each one leads to a refresh.
    return __db.getInvalidationTracker().createLiveData(new String[] {"alarm_recipients"}, false, new Callable<List<AlarmRecipientCompany>>() {
      @Override
      public List<AlarmRecipientCompany> call() throws Exception {
        // Runs the SELECT on the thread that computes the LiveData value. false requests a plain
        // cursor, and null means no cancellation signal.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Column positions are looked up by name once per run, before the row loop.
          // getColumnIndexOrThrow fails the whole query if the table lacks any of these 46
          // columns, instead of reading from a wrong position.
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAppUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsersCount");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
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
          final int _cursorIndexOfIndKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfIndName = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfSubIndKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfSubIndName = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfRetailKey = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfRetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          // The list is sized to the row count, so an empty table gives an empty list, never null.
          final List<AlarmRecipientCompany> _result = new ArrayList<AlarmRecipientCompany>(_cursor.getCount());
          // Each pass builds one new AlarmRecipientCompany from the current row. Nothing is shared
          // between items, so editing one returned item does not touch another.
          while (_cursor.moveToNext()) {
            final AlarmRecipientCompany _item;
            final About _tmpAbout;
            // An About is rebuilt only when at least one of its six columns is non-null. Example:
            // if only mission holds text, a new About gets that mission and null for the other
            // five fields, and if all six are NULL the item gets a null About.
            if (!(_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment))) {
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
              // founded keeps its null. Only a stored number becomes an Integer through getInt.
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
              // The stored text goes to parseAboutHoursMap even when it is null, so that converter
              // decides what a missing hours map becomes.
              _tmpAbout.setHours(__gsonConverters.parseAboutHoursMap(_tmp));
              final String _tmp_1;
              if (_cursor.isNull(_cursorIndexOfSpecialHours)) {
                _tmp_1 = null;
              } else {
                _tmp_1 = _cursor.getString(_cursorIndexOfSpecialHours);
              }
              // Special hours are parsed from their own column, independently of the regular hours
              // map.
              _tmpAbout.setSpecialHours(__gsonConverters.parseAboutHoursList(_tmp_1));
              final String _tmpHoursComment;
              if (_cursor.isNull(_cursorIndexOfHoursComment)) {
                _tmpHoursComment = null;
              } else {
                _tmpHoursComment = _cursor.getString(_cursorIndexOfHoursComment);
              }
              _tmpAbout.setHoursComment(_tmpHoursComment);
            } else {
              _tmpAbout = null;
            }
            final Contact _tmpContact;
            // A Contact is created only if any of its six columns, including the webshop flag and
            // the social media text, is non-null.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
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
              final Integer _tmp_2;
              // isWebshop is first read as a nullable int, so a NULL column stays distinct from a
              // stored 0.
              if (_cursor.isNull(_cursorIndexOfIsWebshop)) {
                _tmp_2 = null;
              } else {
                _tmp_2 = _cursor.getInt(_cursorIndexOfIsWebshop);
              }
              final Boolean _tmpIsWebshop;
              if (_tmp_2 == null) {
                _tmpIsWebshop = null;
              } else {
                // Any non-zero value reads as true. The writer stores only 1 or 0, so this gives
                // back exactly the flag that was saved.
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
              // The social media text, which may be null, is passed to parseSocialMediaProfiles,
              // and the Contact gets whatever it returns.
              _tmpContact.setSocialMedia(__gsonConverters.parseSocialMediaProfiles(_tmp_3));
            } else {
              _tmpContact = null;
            }
            final Address _tmpAddress;
            // Address is the widest embedded part: all ten of its columns must be NULL for the
            // item to get a null Address. A row with only a city, or only coordinates, still
            // yields an Address with the remaining fields left null.
            if (!(_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash))) {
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
                // Coordinates are read with getDouble, the counterpart of bindDouble on the write
                // side, so no precision is lost between text and number.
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
            } else {
              _tmpAddress = null;
            }
            final Industry _tmpSector;
            // A sector exists if its key, its name or its subindustries text is non-null. Example:
            // a row holding only subindustries text still yields an Industry with a null key and
            // name.
            if (!(_cursor.isNull(_cursorIndexOfIndKey) && _cursor.isNull(_cursorIndexOfIndName) && _cursor.isNull(_cursorIndexOfSubindustries))) {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfIndKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfIndKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfIndName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfIndName);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              // The subindustries text, possibly null, is turned back into a list by
              // parseSubIndustryList.
              _tmpSector.setSubindustries(__gsonConverters.parseSubIndustryList(_tmp_4));
            } else {
              _tmpSector = null;
            }
            final SubIndustry _tmpBranche;
            // The branche needs only one of its two columns to be non-null to be rebuilt.
            if (!(_cursor.isNull(_cursorIndexOfSubIndKey) && _cursor.isNull(_cursorIndexOfSubIndName))) {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSubIndKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSubIndKey);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfSubIndName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfSubIndName);
              }
              _tmpBranche.setName(_tmpName_1);
            } else {
              _tmpBranche = null;
            }
            final RetailType _tmpRetail;
            // The retail type is rebuilt the same way, from retailKey and retailName.
            if (!(_cursor.isNull(_cursorIndexOfRetailKey) && _cursor.isNull(_cursorIndexOfRetailName))) {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfRetailKey)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfRetailKey);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfRetailName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfRetailName);
              }
              _tmpRetail.setName(_tmpName_2);
            } else {
              _tmpRetail = null;
            }
            // The item is created after its embedded parts, which are attached only at the end.
            // The scalar columns are filled in between.
            _item = new AlarmRecipientCompany();
            final boolean _tmpIsPersonal;
            final int _tmp_5;
            // isPersonal and isDefault are read as plain ints and turned into primitive booleans,
            // where only 0 reads as false. The writer always stores 1 or 0 here.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_5 != 0;
            _item.setPersonal(_tmpIsPersonal);
            final boolean _tmpIsDefault;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_6 != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpAppUsersCount;
            // appUsersCount is read straight into a primitive int, matching the always-bound value
            // on the write side.
            _tmpAppUsersCount = _cursor.getInt(_cursorIndexOfAppUsersCount);
            _item.setAppUsersCount(_tmpAppUsersCount);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // Permissions, created time, company and entity type below each pass their
            // possibly-null text to the matching parse method of the shared converter.
            _item.setPermissions(__gsonConverters.parseStringList(_tmp_7));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_3);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__gsonConverters.parseOffsetDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(__gsonConverters.parseCompanyType(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _item.setEntityType(__gsonConverters.parseEntityType(_tmp_10));
            // isGroup and isDwelling use the three-state reverse mapping: NULL becomes null, 0
            // becomes false and anything else becomes true.
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final Boolean _tmpIsGroup;
            if (_tmp_11 == null) {
              _tmpIsGroup = null;
            } else {
              _tmpIsGroup = _tmp_11 != 0;
            }
            _item.setGroup(_tmpIsGroup);
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfIsDwelling)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsDwelling);
            }
            final Boolean _tmpIsDwelling;
            if (_tmp_12 == null) {
              _tmpIsDwelling = null;
            } else {
              _tmpIsDwelling = _tmp_12 != 0;
            }
            _item.setDwelling(_tmpIsDwelling);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            // Both logo columns are parsed with parseFile, the counterpart of fileToJson used when
            // binding.
            _item.setLogoResource(__gsonConverters.parseFile(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _item.setLogoResourceSquare(__gsonConverters.parseFile(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            // The app users text is parsed independently of appUsersCount. The two are never
            // checked against each other here.
            _item.setAppUsers(__gsonConverters.parseAppUsers(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfCovers);
            }
            _item.setCovers(__gsonConverters.parseFileList(_tmp_16));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _item.setAddressLine(_tmpAddressLine);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            // Custom fields are parsed last among the scalar columns, just before the nested parts
            // are attached.
            _item.setCustomFields(__gsonConverters.parseCustomFieldEntryList(_tmp_17));
            // The six nested parts built above are attached here, each of them possibly null
            // according to its all-NULL check.
            _item.setAbout(_tmpAbout);
            _item.setContact(_tmpContact);
            _item.setAddress(_tmpAddress);
            _item.setSector(_tmpSector);
            _item.setBranche(_tmpBranche);
            _item.setRetail(_tmpRetail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed in finally, so a converter that throws while parsing a row does
          // not leave it open. The exception still leaves call and the list is not produced.
          _cursor.close();
        }
      }

      // The same query object is executed on every refresh, so it cannot be released after one
      // run. It goes back to Room's pool only when this callable is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only rows stored with isDefault = 1. Personal rows appear only when they are also
  // default. Like the unfiltered query, it runs when the LiveData becomes active and after each
  // change to alarm_recipients.
  @Override
  public LiveData<List<AlarmRecipientCompany>> observeAllRecipients() {
    // The flag filter is part of the fixed SQL, so there are still no bind arguments.
    final String _sql = "SELECT * FROM alarm_recipients WHERE isDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Invalidation is per table, not per row. A change to a non-default row also triggers a new
    // query, which may produce a list equal to the previous one.
    return __db.getInvalidationTracker().createLiveData(new String[] {"alarm_recipients"}, false, new Callable<List<AlarmRecipientCompany>>() {
      @Override
      public List<AlarmRecipientCompany> call() throws Exception {
        // Each refresh opens a fresh cursor over the current contents of the table.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // The column indexes are looked up again on every run rather than cached, so they always
          // match the cursor being read.
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAppUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsersCount");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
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
          final int _cursorIndexOfIndKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfIndName = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfSubIndKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfSubIndName = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfRetailKey = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfRetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          // Sized to the number of default rows, which may be zero.
          final List<AlarmRecipientCompany> _result = new ArrayList<AlarmRecipientCompany>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmRecipientCompany _item;
            final About _tmpAbout;
            // The About rule is the same as in the unfiltered query: at least one of the six
            // columns must be non-null.
            if (!(_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment))) {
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
                // A stored founded value comes back as an Integer, and NULL stays null.
                _tmpFounded = _cursor.getInt(_cursorIndexOfFounded);
              }
              _tmpAbout.setFounded(_tmpFounded);
              final String _tmp;
              if (_cursor.isNull(_cursorIndexOfHours)) {
                _tmp = null;
              } else {
                _tmp = _cursor.getString(_cursorIndexOfHours);
              }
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
            } else {
              _tmpAbout = null;
            }
            final Contact _tmpContact;
            // The Contact is rebuilt only when a contact column holds a value.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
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
                // A non-zero webshop value reads as true, 0 as false, NULL as null.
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
            } else {
              _tmpContact = null;
            }
            final Address _tmpAddress;
            // All ten address columns are checked before the Address is dropped for this row.
            if (!(_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash))) {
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
                // The latitude here and the longitude below each stay null when their column is
                // NULL, rather than becoming 0.0.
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
            } else {
              _tmpAddress = null;
            }
            final Industry _tmpSector;
            // The sector presence check also counts the subindustries text, not only the key and
            // name.
            if (!(_cursor.isNull(_cursorIndexOfIndKey) && _cursor.isNull(_cursorIndexOfIndName) && _cursor.isNull(_cursorIndexOfSubindustries))) {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfIndKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfIndKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfIndName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfIndName);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(__gsonConverters.parseSubIndustryList(_tmp_4));
            } else {
              _tmpSector = null;
            }
            final SubIndustry _tmpBranche;
            // The branche needs its key or its name to be present.
            if (!(_cursor.isNull(_cursorIndexOfSubIndKey) && _cursor.isNull(_cursorIndexOfSubIndName))) {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSubIndKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSubIndKey);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfSubIndName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfSubIndName);
              }
              _tmpBranche.setName(_tmpName_1);
            } else {
              _tmpBranche = null;
            }
            final RetailType _tmpRetail;
            // The retail type needs its key or its name to be present.
            if (!(_cursor.isNull(_cursorIndexOfRetailKey) && _cursor.isNull(_cursorIndexOfRetailName))) {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfRetailKey)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfRetailKey);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfRetailName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfRetailName);
              }
              _tmpRetail.setName(_tmpName_2);
            } else {
              _tmpRetail = null;
            }
            // The item is assembled the same way as in the unfiltered query, so both lists hold
            // objects with identical field handling.
            _item = new AlarmRecipientCompany();
            final boolean _tmpIsPersonal;
            final int _tmp_5;
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_5 != 0;
            _item.setPersonal(_tmpIsPersonal);
            final boolean _tmpIsDefault;
            final int _tmp_6;
            // Rows here all have isDefault stored as 1, so every item in this list has the default
            // flag set to true.
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_6 != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpAppUsersCount;
            _tmpAppUsersCount = _cursor.getInt(_cursorIndexOfAppUsersCount);
            _item.setAppUsersCount(_tmpAppUsersCount);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // A null permissions text is passed to parseStringList rather than skipped.
            _item.setPermissions(__gsonConverters.parseStringList(_tmp_7));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_3);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            // A NULL createdAt column is passed to parseOffsetDateTime as null.
            _item.setCreatedAt(__gsonConverters.parseOffsetDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(__gsonConverters.parseCompanyType(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _item.setEntityType(__gsonConverters.parseEntityType(_tmp_10));
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final Boolean _tmpIsGroup;
            if (_tmp_11 == null) {
              _tmpIsGroup = null;
            } else {
              _tmpIsGroup = _tmp_11 != 0;
            }
            // Group and dwelling keep their three states through the nullable Integer step.
            _item.setGroup(_tmpIsGroup);
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfIsDwelling)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsDwelling);
            }
            final Boolean _tmpIsDwelling;
            if (_tmp_12 == null) {
              _tmpIsDwelling = null;
            } else {
              _tmpIsDwelling = _tmp_12 != 0;
            }
            _item.setDwelling(_tmpIsDwelling);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            _item.setLogoResource(__gsonConverters.parseFile(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _item.setLogoResourceSquare(__gsonConverters.parseFile(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            // The app users text is parsed independently of appUsersCount.
            _item.setAppUsers(__gsonConverters.parseAppUsers(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfCovers);
            }
            _item.setCovers(__gsonConverters.parseFileList(_tmp_16));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _item.setAddressLine(_tmpAddressLine);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            _item.setCustomFields(__gsonConverters.parseCustomFieldEntryList(_tmp_17));
            // Nested parts are attached after all scalar setters, exactly as in the other readers.
            _item.setAbout(_tmpAbout);
            _item.setContact(_tmpContact);
            _item.setAddress(_tmpAddress);
            _item.setSector(_tmpSector);
            _item.setBranche(_tmpBranche);
            _item.setRetail(_tmpRetail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed even when parsing fails partway through the rows.
          _cursor.close();
        }
      }

      // The query object is released only when this callable is finalized, because every refresh
      // executes it again.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Returns only rows stored with isPersonal = 1, default ones included when they are also
  // personal. The SQL has no ORDER BY clause, so the list comes back in whatever order SQLite
  // yields the rows.
  @Override
  public LiveData<List<AlarmRecipientCompany>> observeRecipientsOrdered() {
    // The personal filter is fixed in the SQL text, so nothing is bound at execution.
    final String _sql = "SELECT * FROM alarm_recipients WHERE isPersonal = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // Refreshes after any change to alarm_recipients, personal rows or not.
    return __db.getInvalidationTracker().createLiveData(new String[] {"alarm_recipients"}, false, new Callable<List<AlarmRecipientCompany>>() {
      @Override
      public List<AlarmRecipientCompany> call() throws Exception {
        // Opens a fresh cursor over the personal rows on each refresh.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          // Each of the 46 columns must exist, or the refresh fails before any row is read.
          final int _cursorIndexOfIsPersonal = CursorUtil.getColumnIndexOrThrow(_cursor, "isPersonal");
          final int _cursorIndexOfIsDefault = CursorUtil.getColumnIndexOrThrow(_cursor, "isDefault");
          final int _cursorIndexOfAppUsersCount = CursorUtil.getColumnIndexOrThrow(_cursor, "appUsersCount");
          final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
          final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfName = CursorUtil.getColumnIndexOrThrow(_cursor, "name");
          final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfCompanyType = CursorUtil.getColumnIndexOrThrow(_cursor, "companyType");
          final int _cursorIndexOfEntityType = CursorUtil.getColumnIndexOrThrow(_cursor, "entityType");
          final int _cursorIndexOfIsGroup = CursorUtil.getColumnIndexOrThrow(_cursor, "isGroup");
          final int _cursorIndexOfIsDwelling = CursorUtil.getColumnIndexOrThrow(_cursor, "isDwelling");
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
          final int _cursorIndexOfIndKey = CursorUtil.getColumnIndexOrThrow(_cursor, "indKey");
          final int _cursorIndexOfIndName = CursorUtil.getColumnIndexOrThrow(_cursor, "indName");
          final int _cursorIndexOfSubindustries = CursorUtil.getColumnIndexOrThrow(_cursor, "subindustries");
          final int _cursorIndexOfSubIndKey = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndKey");
          final int _cursorIndexOfSubIndName = CursorUtil.getColumnIndexOrThrow(_cursor, "subIndName");
          final int _cursorIndexOfRetailKey = CursorUtil.getColumnIndexOrThrow(_cursor, "retailKey");
          final int _cursorIndexOfRetailName = CursorUtil.getColumnIndexOrThrow(_cursor, "retailName");
          // Empty when no personal rows exist, never null.
          final List<AlarmRecipientCompany> _result = new ArrayList<AlarmRecipientCompany>(_cursor.getCount());
          while (_cursor.moveToNext()) {
            final AlarmRecipientCompany _item;
            final About _tmpAbout;
            // The About part is dropped only if all six of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfAboutText) && _cursor.isNull(_cursorIndexOfMission) && _cursor.isNull(_cursorIndexOfFounded) && _cursor.isNull(_cursorIndexOfHours) && _cursor.isNull(_cursorIndexOfSpecialHours) && _cursor.isNull(_cursorIndexOfHoursComment))) {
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
            } else {
              _tmpAbout = null;
            }
            final Contact _tmpContact;
            // The Contact part is dropped only if all six of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfPhone) && _cursor.isNull(_cursorIndexOfWebsite) && _cursor.isNull(_cursorIndexOfIsWebshop) && _cursor.isNull(_cursorIndexOfEmail) && _cursor.isNull(_cursorIndexOfRemark) && _cursor.isNull(_cursorIndexOfSocialMedia))) {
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
            } else {
              _tmpContact = null;
            }
            final Address _tmpAddress;
            // The Address part is dropped only if all ten of its columns are NULL.
            if (!(_cursor.isNull(_cursorIndexOfStreet) && _cursor.isNull(_cursorIndexOfNumber) && _cursor.isNull(_cursorIndexOfUnit) && _cursor.isNull(_cursorIndexOfZipcode) && _cursor.isNull(_cursorIndexOfCity) && _cursor.isNull(_cursorIndexOfState) && _cursor.isNull(_cursorIndexOfCountryCode) && _cursor.isNull(_cursorIndexOfLatitude) && _cursor.isNull(_cursorIndexOfLongitude) && _cursor.isNull(_cursorIndexOfGeohash))) {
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
            } else {
              _tmpAddress = null;
            }
            final Industry _tmpSector;
            // The sector is dropped only if its key, its name and its subindustries text are all
            // NULL.
            if (!(_cursor.isNull(_cursorIndexOfIndKey) && _cursor.isNull(_cursorIndexOfIndName) && _cursor.isNull(_cursorIndexOfSubindustries))) {
              _tmpSector = new Industry();
              final String _tmpKey;
              if (_cursor.isNull(_cursorIndexOfIndKey)) {
                _tmpKey = null;
              } else {
                _tmpKey = _cursor.getString(_cursorIndexOfIndKey);
              }
              _tmpSector.setKey(_tmpKey);
              final String _tmpName;
              if (_cursor.isNull(_cursorIndexOfIndName)) {
                _tmpName = null;
              } else {
                _tmpName = _cursor.getString(_cursorIndexOfIndName);
              }
              _tmpSector.setName(_tmpName);
              final String _tmp_4;
              if (_cursor.isNull(_cursorIndexOfSubindustries)) {
                _tmp_4 = null;
              } else {
                _tmp_4 = _cursor.getString(_cursorIndexOfSubindustries);
              }
              _tmpSector.setSubindustries(__gsonConverters.parseSubIndustryList(_tmp_4));
            } else {
              _tmpSector = null;
            }
            final SubIndustry _tmpBranche;
            if (!(_cursor.isNull(_cursorIndexOfSubIndKey) && _cursor.isNull(_cursorIndexOfSubIndName))) {
              _tmpBranche = new SubIndustry();
              final String _tmpKey_1;
              if (_cursor.isNull(_cursorIndexOfSubIndKey)) {
                _tmpKey_1 = null;
              } else {
                _tmpKey_1 = _cursor.getString(_cursorIndexOfSubIndKey);
              }
              _tmpBranche.setKey(_tmpKey_1);
              final String _tmpName_1;
              if (_cursor.isNull(_cursorIndexOfSubIndName)) {
                _tmpName_1 = null;
              } else {
                _tmpName_1 = _cursor.getString(_cursorIndexOfSubIndName);
              }
              _tmpBranche.setName(_tmpName_1);
            } else {
              _tmpBranche = null;
            }
            final RetailType _tmpRetail;
            if (!(_cursor.isNull(_cursorIndexOfRetailKey) && _cursor.isNull(_cursorIndexOfRetailName))) {
              _tmpRetail = new RetailType();
              final String _tmpKey_2;
              if (_cursor.isNull(_cursorIndexOfRetailKey)) {
                _tmpKey_2 = null;
              } else {
                _tmpKey_2 = _cursor.getString(_cursorIndexOfRetailKey);
              }
              _tmpRetail.setKey(_tmpKey_2);
              final String _tmpName_2;
              if (_cursor.isNull(_cursorIndexOfRetailName)) {
                _tmpName_2 = null;
              } else {
                _tmpName_2 = _cursor.getString(_cursorIndexOfRetailName);
              }
              _tmpRetail.setName(_tmpName_2);
            } else {
              _tmpRetail = null;
            }
            _item = new AlarmRecipientCompany();
            final boolean _tmpIsPersonal;
            final int _tmp_5;
            // Every row here has isPersonal stored as 1, so this flag reads true for each item in
            // the list.
            _tmp_5 = _cursor.getInt(_cursorIndexOfIsPersonal);
            _tmpIsPersonal = _tmp_5 != 0;
            _item.setPersonal(_tmpIsPersonal);
            final boolean _tmpIsDefault;
            final int _tmp_6;
            _tmp_6 = _cursor.getInt(_cursorIndexOfIsDefault);
            _tmpIsDefault = _tmp_6 != 0;
            _item.setDefault(_tmpIsDefault);
            final int _tmpAppUsersCount;
            _tmpAppUsersCount = _cursor.getInt(_cursorIndexOfAppUsersCount);
            _item.setAppUsersCount(_tmpAppUsersCount);
            final String _tmp_7;
            if (_cursor.isNull(_cursorIndexOfPermissions)) {
              _tmp_7 = null;
            } else {
              _tmp_7 = _cursor.getString(_cursorIndexOfPermissions);
            }
            // The converter decides what a NULL permissions column becomes.
            _item.setPermissions(__gsonConverters.parseStringList(_tmp_7));
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            _item.setId(_tmpId);
            final String _tmpName_3;
            if (_cursor.isNull(_cursorIndexOfName)) {
              _tmpName_3 = null;
            } else {
              _tmpName_3 = _cursor.getString(_cursorIndexOfName);
            }
            _item.setName(_tmpName_3);
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfCreatedAt);
            }
            _item.setCreatedAt(__gsonConverters.parseOffsetDateTime(_tmp_8));
            final String _tmp_9;
            if (_cursor.isNull(_cursorIndexOfCompanyType)) {
              _tmp_9 = null;
            } else {
              _tmp_9 = _cursor.getString(_cursorIndexOfCompanyType);
            }
            _item.setCompanyType(__gsonConverters.parseCompanyType(_tmp_9));
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfEntityType)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfEntityType);
            }
            _item.setEntityType(__gsonConverters.parseEntityType(_tmp_10));
            // The group flag is read as a nullable int before it becomes a Boolean.
            final Integer _tmp_11;
            if (_cursor.isNull(_cursorIndexOfIsGroup)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getInt(_cursorIndexOfIsGroup);
            }
            final Boolean _tmpIsGroup;
            if (_tmp_11 == null) {
              _tmpIsGroup = null;
            } else {
              _tmpIsGroup = _tmp_11 != 0;
            }
            _item.setGroup(_tmpIsGroup);
            final Integer _tmp_12;
            if (_cursor.isNull(_cursorIndexOfIsDwelling)) {
              _tmp_12 = null;
            } else {
              _tmp_12 = _cursor.getInt(_cursorIndexOfIsDwelling);
            }
            final Boolean _tmpIsDwelling;
            if (_tmp_12 == null) {
              _tmpIsDwelling = null;
            } else {
              _tmpIsDwelling = _tmp_12 != 0;
            }
            _item.setDwelling(_tmpIsDwelling);
            final String _tmp_13;
            if (_cursor.isNull(_cursorIndexOfLogoResource)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getString(_cursorIndexOfLogoResource);
            }
            _item.setLogoResource(__gsonConverters.parseFile(_tmp_13));
            final String _tmp_14;
            if (_cursor.isNull(_cursorIndexOfLogoResourceSquare)) {
              _tmp_14 = null;
            } else {
              _tmp_14 = _cursor.getString(_cursorIndexOfLogoResourceSquare);
            }
            _item.setLogoResourceSquare(__gsonConverters.parseFile(_tmp_14));
            final String _tmp_15;
            if (_cursor.isNull(_cursorIndexOfAppUsers)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getString(_cursorIndexOfAppUsers);
            }
            _item.setAppUsers(__gsonConverters.parseAppUsers(_tmp_15));
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfCovers)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfCovers);
            }
            _item.setCovers(__gsonConverters.parseFileList(_tmp_16));
            final String _tmpAddressLine;
            if (_cursor.isNull(_cursorIndexOfAddressLine)) {
              _tmpAddressLine = null;
            } else {
              _tmpAddressLine = _cursor.getString(_cursorIndexOfAddressLine);
            }
            _item.setAddressLine(_tmpAddressLine);
            final String _tmp_17;
            if (_cursor.isNull(_cursorIndexOfCustomFields)) {
              _tmp_17 = null;
            } else {
              _tmp_17 = _cursor.getString(_cursorIndexOfCustomFields);
            }
            // Custom fields come back through parseCustomFieldEntryList, the counterpart of
            // customFieldEntryListToJson.
            _item.setCustomFields(__gsonConverters.parseCustomFieldEntryList(_tmp_17));
            // The nested parts are attached last, each possibly null.
            _item.setAbout(_tmpAbout);
            _item.setContact(_tmpContact);
            _item.setAddress(_tmpAddress);
            _item.setSector(_tmpSector);
            _item.setBranche(_tmpBranche);
            _item.setRetail(_tmpRetail);
            _result.add(_item);
          }
          return _result;
        } finally {
          // The cursor is closed whether the row loop finishes or throws.
          _cursor.close();
        }
      }

      // The query object is released when the callable is finalized, not after one run.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Emits the total of appUsersCount over rows that are personal, default or both, as a Kotlin
  // Flow that queries again after changes to alarm_recipients. Example: rows with counts 3
  // (personal), 5 (default and personal) and 7 (neither flag) give 3 + 5 = 8. The row with both
  // flags is counted once, because the WHERE clause selects rows, not flag matches.
  @Override
  public Flow<Integer> countRecipients() {
    // OR picks each qualifying row once, so a row with both flags contributes its count a single
    // time.
    final String _sql = "SELECT SUM(appUsersCount) FROM alarm_recipients WHERE isPersonal = 1 OR isDefault = 1";
    final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 0);
    // The Flow runs the callable once when collected and again after each invalidation of
    // alarm_recipients. false means the query is not wrapped in a transaction.
    return CoroutinesRoom.createFlow(__db, false, new String[] {"alarm_recipients"}, new Callable<Integer>() {
      @Override
      public Integer call() throws Exception {
        // Each emission reads the current sum from a fresh cursor.
        final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
        try {
          final Integer _result;
          // An aggregate without GROUP BY yields exactly one row, so moveToFirst succeeds even on
          // an empty table. In SQLite, SUM over no rows is NULL, and that NULL reaches getInt
          // here. The 0 in the else branch applies only if the cursor comes back with no row.
          if (_cursor.moveToFirst()) {
            // The sum is read from column 0, the only column the SELECT returns, as a Java int.
            _result = _cursor.getInt(0);
          } else {
            _result = 0;
          }
          return _result;
        } finally {
          // The cursor is closed after each emission, including when reading fails.
          _cursor.close();
        }
      }

      // The query object is executed for every emission, so it is released only when the callable
      // is finalized.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  // Reports no converter classes that have to be supplied from outside. The converter object used
  // throughout is created by this DAO itself.
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
