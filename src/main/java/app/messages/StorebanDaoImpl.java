/*
 * Keeps ban records of type Storeban in a SQLite table named storebans through Room, and reads
 * them back. On write, each Storeban is flattened into 34 columns. Dates become longs, company,
 * account, attachment and image objects become text through the shared converters object, enum
 * values become their constant names, and the nested person and address fields fill
 * person_-prefixed columns of the same row. On read, the same columns are walked in reverse to
 * rebuild Storeban, BannedPerson and Address objects, either a page at a time for one serviceId or
 * as a LiveData for one id. insertAll and deleteAll run on Room's coroutine path inside a
 * transaction, while insert blocks the calling thread.
 */
package app.messages;

import android.database.Cursor;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Address;
import com.ixretec.ixretec.api.model.BanType;
import com.ixretec.ixretec.api.model.BannedPerson;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.File;
import com.ixretec.ixretec.api.model.Gender;
import com.ixretec.ixretec.api.model.Storeban;

import java.util.ArrayList;
import java.util.Collections;
import java.util.Date;
import java.util.List;
import java.util.concurrent.Callable;

import androidx.room.SharedSQLiteStatement;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Keeps no state per call beyond two statement holders, which are built once in the constructor
 * and reused by every write. Each read method acquires its own pooled query object.
 */
public final class StorebanDaoImpl implements StorebanDao {
  /**
   * Every statement, transaction and invalidation observer in this class goes through this one
   * database, so writes here are what wake up the paging source and the LiveData returned below.
   */
  private final androidx.room.RoomDatabase database;

  /**
   * Turns Storeban objects into rows through the createQuery and bind methods defined in the
   * constructor. Both insertAll and insert use it, so the two share the same OR REPLACE behaviour
   * and the same column layout.
   */
  private final androidx.room.EntityInsertionAdapter<Storeban> insertionAdapter;

  /**
   * One instance serves the insert binding and both read paths. A value written with dateToLong,
   * companyToJson, accountToJson, fileListToJson or fileToJson is read back with longToDate,
   * parseCompany, parseAccount, parseFileList or parseFile of the same object, so each pair must
   * stay mutually inverse.
   */
  private final GsonConverters converters = new GsonConverters();

  /**
   * Holds the compiled DELETE. deleteAll borrows it with acquire() and hands it back with
   * release(), so the statement is reused across calls instead of being prepared each time.
   */
  private final SharedSQLiteStatement deleteAdapter;

  /**
   * Only creates the two statement holders around the given database. No row is read or written
   * until one of the DAO methods runs.
   */
  public StorebanDaoImpl(androidx.room.RoomDatabase database) {
    this.database = database;
    this.insertionAdapter = new androidx.room.EntityInsertionAdapter<Storeban>(database) {
      @Override
      public String createQuery() {
        // With OR REPLACE, a row that conflicts on a unique key is replaced instead of making the
        // insert fail. The 34 column names and the 34 placeholders must stay in the same order as
        // the positions used in bind() below. For example, banType is the 14th column and is set at
        // position 14, and person_geohash is the 34th.
        return "INSERT OR REPLACE INTO `storebans` (`id`,`createdAt`,`lastEdit`,`lastActivity`,`communityId`,`serviceId`,`content`,`company`,`account`,`bannedAtCompany`,`attachments`,`date`,`endDate`,`banType`,`banTypeLabel`,`category`,`categoryLabel`,`person_givenName`,`person_surname`,`person_gender`,`person_birthdate`,`person_birthplace`,`person_comments`,`person_image`,`person_street`,`person_number`,`person_unit`,`person_zipcode`,`person_city`,`person_state`,`person_countryCode`,`person_latitude`,`person_longitude`,`person_geohash`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
      }

      // Called once for each Storeban being inserted. On every branch all 34 placeholders are
      // bound, either to a value or with bindNull, so no slot keeps a value from the previous
      // entity when the same statement is reused for the next element of a batch.
      @Override
      public void bind(SupportSQLiteStatement statement, Storeban value) {
        // Positions are 1-based and follow the column list in createQuery(). Inserting or removing a
        // column shifts every later position in this method and in both null-fill blocks below.
        if (value.getId() == null) {
          statement.bindNull(1);
        } else {
          statement.bindString(1, value.getId());
        }
        // A date is stored as the Long from dateToLong. When that result is null, SQL NULL is
        // bound rather than any number, and the read side turns NULL back into a null Date before
        // its own null checks.
        final Long _tmp = converters.dateToLong(value.getCreatedAt());
        if (_tmp == null) {
          statement.bindNull(2);
        } else {
          statement.bindLong(2, _tmp);
        }
        final Long _tmp_1 = converters.dateToLong(value.getLastEdit());
        if (_tmp_1 == null) {
          statement.bindNull(3);
        } else {
          statement.bindLong(3, _tmp_1);
        }
        final Long _tmp_2 = converters.dateToLong(value.getLastActivity());
        if (_tmp_2 == null) {
          statement.bindNull(4);
        } else {
          statement.bindLong(4, _tmp_2);
        }
        // Plain string fields are bound as text. A null getter result becomes SQL NULL, which the
        // reading code maps back to null with isNull.
        if (value.getCommunityId() == null) {
          statement.bindNull(5);
        } else {
          statement.bindString(5, value.getCommunityId());
        }
        if (value.getServiceId() == null) {
          statement.bindNull(6);
        } else {
          statement.bindString(6, value.getServiceId());
        }
        if (value.getContent() == null) {
          statement.bindNull(7);
        } else {
          statement.bindString(7, value.getContent());
        }
        // company, account and bannedAtCompany are each stored as one text column produced by the
        // converters. bannedAtCompany uses the same companyToJson as company, so the two columns
        // share one format and both go back through parseCompany on read.
        final String _tmp_3 = converters.companyToJson(value.getCompany());
        if (_tmp_3 == null) {
          statement.bindNull(8);
        } else {
          statement.bindString(8, _tmp_3);
        }

        final String _tmp_4 = converters.accountToJson(value.getAccount());
        if (_tmp_4 == null) {
          statement.bindNull(9);
        } else {
          statement.bindString(9, _tmp_4);
        }
        final String _tmp_5 = converters.companyToJson(value.getBannedAtCompany());
        if (_tmp_5 == null) {
          statement.bindNull(10);
        } else {
          statement.bindString(10, _tmp_5);
        }
        // The whole attachments list is stored as a single text value, not as separate rows. The
        // read side rebuilds it with parseFileList and allows a null result.
        final String _tmp_6 = converters.fileListToJson(value.getAttachments());
        if (_tmp_6 == null) {
          statement.bindNull(11);
        } else {
          statement.bindString(11, _tmp_6);
        }
        // date and endDate use the same Long encoding as createdAt. On read, both are required to
        // come back as non-null dates.
        final Long _tmp_7 = converters.dateToLong(value.getDate());
        if (_tmp_7 == null) {
          statement.bindNull(12);
        } else {
          statement.bindLong(12, _tmp_7);
        }
        final Long _tmp_8 = converters.dateToLong(value.getEndDate());
        if (_tmp_8 == null) {
          statement.bindNull(13);
        } else {
          statement.bindLong(13, _tmp_8);
        }
        // The enum is stored as its constant name, so BanType.CHO_6_MONTHS becomes the text
        // CHO_6_MONTHS. A null banType is caught here first, so banTypeToString's own null branch
        // is never reached from this path.
        if (value.getBanType() == null) {
          statement.bindNull(14);
        } else {
          statement.bindString(14, banTypeToString(value.getBanType()));
        }
        if (value.getBanTypeLabel() == null) {
          statement.bindNull(15);
        } else {
          statement.bindString(15, value.getBanTypeLabel());
        }
        if (value.getCategory() == null) {
          statement.bindNull(16);
        } else {
          statement.bindString(16, value.getCategory());
        }
        if (value.getCategoryLabel() == null) {
          statement.bindNull(17);
        } else {
          statement.bindString(17, value.getCategoryLabel());
        }
        // The person has no table of its own. Its fields fill positions 18 to 34 of the same row,
        // and its address takes the last ten of those, 25 to 34.
        final BannedPerson _tmp_9 = value.getPerson();
        if (_tmp_9 != null) {
          if (_tmp_9.getGivenName() == null) {
            statement.bindNull(18);
          } else {
            statement.bindString(18, _tmp_9.getGivenName());
          }
          if (_tmp_9.getSurname() == null) {
            statement.bindNull(19);
          } else {
            statement.bindString(19, _tmp_9.getSurname());
          }
          // Gender is stored by constant name, MALE or FEMALE. Any other constant throws
          // IllegalArgumentException from genderToString and aborts the insert of this entity.
          if (_tmp_9.getGender() == null) {
            statement.bindNull(20);
          } else {
            statement.bindString(20, genderToString(_tmp_9.getGender()));
          }
          // The birthdate uses the same dateToLong encoding as the top-level dates, but unlike
          // createdAt it may read back as null.
          final Long _tmp_10 = converters.dateToLong(_tmp_9.getBirthdate());
          if (_tmp_10 == null) {
            statement.bindNull(21);
          } else {
            statement.bindLong(21, _tmp_10);
          }
          if (_tmp_9.getBirthplace() == null) {
            statement.bindNull(22);
          } else {
            statement.bindString(22, _tmp_9.getBirthplace());
          }
          if (_tmp_9.getComments() == null) {
            statement.bindNull(23);
          } else {
            statement.bindString(23, _tmp_9.getComments());
          }
          // The image is a single File object stored as text through fileToJson, and parseFile
          // reverses it on read.
          final String _tmp_11 = converters.fileToJson(_tmp_9.getImage());
          if (_tmp_11 == null) {
            statement.bindNull(24);
          } else {
            statement.bindString(24, _tmp_11);
          }
          // A present address is spread over ten columns. Strings go through bindString and the
          // two coordinates through bindDouble, so latitude and longitude are stored as
          // floating-point numbers rather than text.
          final Address _tmp_12 = _tmp_9.getAddress();
          if (_tmp_12 != null) {
            if (_tmp_12.getStreet() == null) {
              statement.bindNull(25);
            } else {
              statement.bindString(25, _tmp_12.getStreet());
            }
            if (_tmp_12.getNumber() == null) {
              statement.bindNull(26);
            } else {
              statement.bindString(26, _tmp_12.getNumber());
            }
            if (_tmp_12.getUnit() == null) {
              statement.bindNull(27);
            } else {
              statement.bindString(27, _tmp_12.getUnit());
            }
            if (_tmp_12.getZipcode() == null) {
              statement.bindNull(28);
            } else {
              statement.bindString(28, _tmp_12.getZipcode());
            }
            if (_tmp_12.getCity() == null) {
              statement.bindNull(29);
            } else {
              statement.bindString(29, _tmp_12.getCity());
            }
            if (_tmp_12.getState() == null) {
              statement.bindNull(30);
            } else {
              statement.bindString(30, _tmp_12.getState());
            }
            if (_tmp_12.getCountryCode() == null) {
              statement.bindNull(31);
            } else {
              statement.bindString(31, _tmp_12.getCountryCode());
            }
            // getLatitude and getLongitude are nullable boxed values here, checked for null before
            // being unboxed into bindDouble.
            if (_tmp_12.getLatitude() == null) {
              statement.bindNull(32);
            } else {
              statement.bindDouble(32, _tmp_12.getLatitude());
            }
            if (_tmp_12.getLongitude() == null) {
              statement.bindNull(33);
            } else {
              statement.bindDouble(33, _tmp_12.getLongitude());
            }
            if (_tmp_12.getGeohash() == null) {
              statement.bindNull(34);
            } else {
              statement.bindString(34, _tmp_12.getGeohash());
            }
          } else {
            // With no address, positions 25 to 34 are nulled explicitly. On read, all ten of these
            // being null is exactly what turns the address back into null.
            statement.bindNull(25);
            statement.bindNull(26);
            statement.bindNull(27);
            statement.bindNull(28);
            statement.bindNull(29);
            statement.bindNull(30);
            statement.bindNull(31);
            statement.bindNull(32);
            statement.bindNull(33);
            statement.bindNull(34);
          }
        } else {
          // With no person, all 17 person columns from 18 to 34 are nulled. The read side still
          // builds a BannedPerson for such a row, with every field null, so a stored null person
          // never comes back as null.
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
          statement.bindNull(32);
          statement.bindNull(33);
          statement.bindNull(34);
        }
      }
    };
    // This DELETE has no WHERE clause, so one execution removes every row of storebans regardless
    // of serviceId or id.
    this.deleteAdapter = new SharedSQLiteStatement(database) {
      @Override
      public String createQuery() {
        final String _query = "DELETE FROM storebans";
        return _query;
      }
    };
  }

  /**
   * Maps each of the nine listed BanType constants to its exact name, and is the reverse of
   * parseBanType. Both switches must list the same names, or a value written here would fail to
   * read back. A constant with no case throws IllegalArgumentException, which aborts the insert
   * that tried to bind it.
   */
  private String banTypeToString(BanType value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case COLLECTIVE:
        return "COLLECTIVE";
      case COLLECTIVE_LONG:
        return "COLLECTIVE_LONG";
      case WARNING:
        return "WARNING";
      case INDIVIDUAL:
        return "INDIVIDUAL";
      case IHO:
        return "IHO";
      case CHO_3_MONTHS:
        return "CHO_3_MONTHS";
      case CHO_6_MONTHS:
        return "CHO_6_MONTHS";
      case CHO_12_MONTHS:
        return "CHO_12_MONTHS";
      case CHO_2_YEARS:
        return "CHO_2_YEARS";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Matching is exact and case-sensitive. "CHO_2_YEARS" yields BanType.CHO_2_YEARS, while
   * "cho_2_years" or any unlisted text throws IllegalArgumentException. Null maps to null.
   */
  private BanType parseBanType(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "COLLECTIVE":
        return BanType.COLLECTIVE;
      case "COLLECTIVE_LONG":
        return BanType.COLLECTIVE_LONG;
      case "WARNING":
        return BanType.WARNING;
      case "INDIVIDUAL":
        return BanType.INDIVIDUAL;
      case "IHO":
        return BanType.IHO;
      case "CHO_3_MONTHS":
        return BanType.CHO_3_MONTHS;
      case "CHO_6_MONTHS":
        return BanType.CHO_6_MONTHS;
      case "CHO_12_MONTHS":
        return BanType.CHO_12_MONTHS;
      case "CHO_2_YEARS":
        return BanType.CHO_2_YEARS;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Maps each of the two listed Gender constants to its name and is the reverse of parseGender. A
   * constant with neither case throws IllegalArgumentException.
   */
  private String genderToString(Gender value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case MALE:
        return "MALE";
      case FEMALE:
        return "FEMALE";
      default:
        throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + value);
    }
  }

  /**
   * Accepts only the exact texts MALE and FEMALE. "Male" or any other string throws
   * IllegalArgumentException, and null maps to null.
   */
  private Gender parseGender(String value) {
    if (value == null) {
      return null;
    }
    switch (value) {
      case "MALE":
        return Gender.MALE;
      case "FEMALE":
        return Gender.FEMALE;
      default:
        throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + value);
    }
  }

  /**
   * Suspends the caller while the delete runs on Room's coroutine path. The boolean true asks Room
   * to run the callable as transactional work, and the callable still opens and closes its own
   * transaction around the statement.
   */
  @Override
  public Object deleteAll(final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        // The shared statement is acquired before the transaction and released in the finally
        // block after endTransaction, so it is returned to the holder even if the delete throws.
        final SupportSQLiteStatement _stmt = deleteAdapter.acquire();
        database.beginTransaction();
        try {
          // setTransactionSuccessful() is reached only when execution completes without throwing;
          // endTransaction() in the finally block runs in both cases.
          _stmt.executeUpdateDelete();
          database.setTransactionSuccessful();
          // Returning Unit completes the suspended caller. An exception thrown above is delivered
          // to that caller instead.
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
          deleteAdapter.release(_stmt);
        }
      }
    }, $completion);
  }

  /**
   * The whole list is written inside one beginTransaction()/endTransaction() pair. If any row
   * throws, setTransactionSuccessful() is skipped and the exception propagates out of call().
   */
  @Override
  public Object insertAll(final List<Storeban> storebans,
      final kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    // Uses the same coroutine wrapping as deleteAll, so the caller suspends until the whole list
    // is written or the transaction is rolled back.
    return androidx.room.CoroutinesRoom.execute(database, true, new Callable<kotlin.Unit>() {
      @Override
      public kotlin.Unit call() throws Exception {
        database.beginTransaction();
        try {
          // Executes the OR REPLACE statement once for each element, in list order. If two
          // elements conflict on a unique key, the later one replaces the earlier. An empty list
          // commits an empty transaction.
          insertionAdapter.insert(storebans);
          database.setTransactionSuccessful();
          return kotlin.Unit.INSTANCE;
        } finally {
          database.endTransaction();
        }
      }
    }, $completion);
  }

  /**
   * Unlike insertAll and deleteAll, this does the work directly in the calling thread and takes no
   * completion argument. assertNotSuspendingTransaction() is called before beginTransaction().
   */
  @Override
  public void insert(final Storeban... storebans) {
    // Room throws here if the calling thread is inside a suspending transaction, because a
    // blocking call made there could wait on the connection that transaction holds.
    database.assertNotSuspendingTransaction();
    database.beginTransaction();
    try {
      // The varargs array is written row by row under OR REPLACE. Calling insert() with no
      // arguments binds nothing and commits an empty transaction.
      insertionAdapter.insert(storebans);
      database.setTransactionSuccessful();
    } finally {
      database.endTransaction();
    }
  }

  /**
   * Pages the rows for one serviceId, newest createdAt first. A null serviceId binds NULL, and
   * since serviceId = NULL is never true in SQL, that query returns no rows.
   */
  @Override
  public androidx.paging.PagingSource<Integer, Storeban> observeBansPaged(final String serviceId) {
    final String _sql = "SELECT * FROM storebans WHERE serviceId = ? ORDER BY createdAt DESC";
    // Takes a pooled query object sized for one argument. That one argument slot is filled before
    // the paging source receives the query.
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (serviceId == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, serviceId);
    }
    // LimitOffsetPagingSource pages by adding LIMIT and OFFSET to this query, and it watches the
    // storebans table. Any insert or delete through this class therefore invalidates the source,
    // and the pager reloads from a fresh one.
    return new androidx.room.paging.LimitOffsetPagingSource<Storeban>(_statement, database, "storebans") {
      // Converts the cursor for one loaded page into Storeban objects, in the order the query
      // returned them, which keeps the createdAt DESC ordering inside each page.
      @Override
      protected List<Storeban> convertRows(Cursor cursor) {
        // Column positions are looked up by name once per page rather than once per row.
        // getColumnIndexOrThrow fails at once if any column written by createQuery is missing from
        // the result.
        final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "id");
        final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "createdAt");
        final int _cursorIndexOfLastEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastEdit");
        final int _cursorIndexOfLastActivity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "lastActivity");
        final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "communityId");
        final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "serviceId");
        final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "content");
        final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "company");
        final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "account");
        final int _cursorIndexOfBannedAtCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "bannedAtCompany");
        final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "attachments");
        final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "date");
        final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "endDate");
        final int _cursorIndexOfBanType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "banType");
        final int _cursorIndexOfBanTypeLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "banTypeLabel");
        final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "category");
        final int _cursorIndexOfCategoryLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "categoryLabel");
        final int _cursorIndexOfPersonGivenName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_givenName");
        final int _cursorIndexOfPersonSurname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_surname");
        final int _cursorIndexOfPersonGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_gender");
        final int _cursorIndexOfPersonBirthdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_birthdate");
        final int _cursorIndexOfPersonBirthplace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_birthplace");
        final int _cursorIndexOfPersonComments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_comments");
        final int _cursorIndexOfPersonImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_image");
        final int _cursorIndexOfPersonStreet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_street");
        final int _cursorIndexOfPersonNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_number");
        final int _cursorIndexOfPersonUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_unit");
        final int _cursorIndexOfPersonZipcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_zipcode");
        final int _cursorIndexOfPersonCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_city");
        final int _cursorIndexOfPersonState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_state");
        final int _cursorIndexOfPersonCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_countryCode");
        final int _cursorIndexOfPersonLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_latitude");
        final int _cursorIndexOfPersonLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_longitude");
        final int _cursorIndexOfPersonGeohash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(cursor, "person_geohash");
        // The list is presized to the page's row count, so its capacity matches the number of rows
        // the loop adds.
        final List<Storeban> _result = new ArrayList<Storeban>(cursor.getCount());
        // moveToNext visits each row of the page once. An empty page leaves the list empty and
        // returns it.
        while (cursor.moveToNext()) {
          final Storeban _item;
          final String _tmpId;
          if (cursor.isNull(_cursorIndexOfId)) {
            _tmpId = null;
          } else {
            _tmpId = cursor.getString(_cursorIndexOfId);
          }
          final Date _tmpCreatedAt;
          final Long _tmp;
          if (cursor.isNull(_cursorIndexOfCreatedAt)) {
            _tmp = null;
          } else {
            _tmp = cursor.getLong(_cursorIndexOfCreatedAt);
          }
          // createdAt is required on read. If the column is NULL, or longToDate returns null for
          // its value, the page load throws IllegalStateException instead of building a Storeban.
          final Date _tmp_1 = converters.longToDate(_tmp);
          if (_tmp_1 == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          } else {
            _tmpCreatedAt = _tmp_1;
          }
          final Date _tmpLastEdit;
          final Long _tmp_2;
          if (cursor.isNull(_cursorIndexOfLastEdit)) {
            _tmp_2 = null;
          } else {
            _tmp_2 = cursor.getLong(_cursorIndexOfLastEdit);
          }
          // lastEdit and lastActivity are optional, so a NULL column simply gives a null Date with
          // no exception.
          _tmpLastEdit = converters.longToDate(_tmp_2);
          final Date _tmpLastActivity;
          final Long _tmp_3;
          if (cursor.isNull(_cursorIndexOfLastActivity)) {
            _tmp_3 = null;
          } else {
            _tmp_3 = cursor.getLong(_cursorIndexOfLastActivity);
          }
          _tmpLastActivity = converters.longToDate(_tmp_3);
          final String _tmpCommunityId;
          if (cursor.isNull(_cursorIndexOfCommunityId)) {
            _tmpCommunityId = null;
          } else {
            _tmpCommunityId = cursor.getString(_cursorIndexOfCommunityId);
          }
          final String _tmpServiceId;
          if (cursor.isNull(_cursorIndexOfServiceId)) {
            _tmpServiceId = null;
          } else {
            _tmpServiceId = cursor.getString(_cursorIndexOfServiceId);
          }
          final String _tmpContent;
          if (cursor.isNull(_cursorIndexOfContent)) {
            _tmpContent = null;
          } else {
            _tmpContent = cursor.getString(_cursorIndexOfContent);
          }
          final Company _tmpCompany;
          final String _tmp_4;
          if (cursor.isNull(_cursorIndexOfCompany)) {
            _tmp_4 = null;
          } else {
            _tmp_4 = cursor.getString(_cursorIndexOfCompany);
          }
          // company is required. A NULL column or a null parseCompany result throws
          // IllegalStateException, and the same rule holds for account and bannedAtCompany below.
          final Company _tmp_5 = converters.parseCompany(_tmp_4);
          if (_tmp_5 == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
          } else {
            _tmpCompany = _tmp_5;
          }
          final Account _tmpAccount;
          final String _tmp_6;
          if (cursor.isNull(_cursorIndexOfAccount)) {
            _tmp_6 = null;
          } else {
            _tmp_6 = cursor.getString(_cursorIndexOfAccount);
          }
          final Account _tmp_7 = converters.parseAccount(_tmp_6);
          if (_tmp_7 == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
          } else {
            _tmpAccount = _tmp_7;
          }
          final Company _tmpBannedAtCompany;
          final String _tmp_8;
          if (cursor.isNull(_cursorIndexOfBannedAtCompany)) {
            _tmp_8 = null;
          } else {
            _tmp_8 = cursor.getString(_cursorIndexOfBannedAtCompany);
          }
          final Company _tmp_9 = converters.parseCompany(_tmp_8);
          if (_tmp_9 == null) {
            throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
          } else {
            _tmpBannedAtCompany = _tmp_9;
          }
          final List<File> _tmpAttachments;
          final String _tmp_10;
          if (cursor.isNull(_cursorIndexOfAttachments)) {
            _tmp_10 = null;
          } else {
            _tmp_10 = cursor.getString(_cursorIndexOfAttachments);
          }
          // Attachments are allowed to be null. Whatever parseFileList returns for the stored text
          // is used as is, with no null check.
          _tmpAttachments = converters.parseFileList(_tmp_10);
          final Date _tmpDate;
          final Long _tmp_11;
          if (cursor.isNull(_cursorIndexOfDate)) {
            _tmp_11 = null;
          } else {
            _tmp_11 = cursor.getLong(_cursorIndexOfDate);
          }
          // date and endDate are required in the same way as createdAt. One NULL in either column
          // fails the whole page, not just this row.
          final Date _tmp_12 = converters.longToDate(_tmp_11);
          if (_tmp_12 == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          } else {
            _tmpDate = _tmp_12;
          }
          final Date _tmpEndDate;
          final Long _tmp_13;
          if (cursor.isNull(_cursorIndexOfEndDate)) {
            _tmp_13 = null;
          } else {
            _tmp_13 = cursor.getLong(_cursorIndexOfEndDate);
          }
          final Date _tmp_14 = converters.longToDate(_tmp_13);
          if (_tmp_14 == null) {
            throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
          } else {
            _tmpEndDate = _tmp_14;
          }
          final BanType _tmpBanType;
          // A null column stays null (the paging cursor's getString refuses one). Any text that is
          // not one of parseBanType's exact constant names throws IllegalArgumentException and
          // fails the read.
          _tmpBanType = cursor.isNull(_cursorIndexOfBanType) ? null : parseBanType(cursor.getString(_cursorIndexOfBanType));
          final String _tmpBanTypeLabel;
          if (cursor.isNull(_cursorIndexOfBanTypeLabel)) {
            _tmpBanTypeLabel = null;
          } else {
            _tmpBanTypeLabel = cursor.getString(_cursorIndexOfBanTypeLabel);
          }
          final String _tmpCategory;
          if (cursor.isNull(_cursorIndexOfCategory)) {
            _tmpCategory = null;
          } else {
            _tmpCategory = cursor.getString(_cursorIndexOfCategory);
          }
          final String _tmpCategoryLabel;
          if (cursor.isNull(_cursorIndexOfCategoryLabel)) {
            _tmpCategoryLabel = null;
          } else {
            _tmpCategoryLabel = cursor.getString(_cursorIndexOfCategoryLabel);
          }
          final String _tmpGivenName;
          if (cursor.isNull(_cursorIndexOfPersonGivenName)) {
            _tmpGivenName = null;
          } else {
            _tmpGivenName = cursor.getString(_cursorIndexOfPersonGivenName);
          }
          final String _tmpSurname;
          if (cursor.isNull(_cursorIndexOfPersonSurname)) {
            _tmpSurname = null;
          } else {
            _tmpSurname = cursor.getString(_cursorIndexOfPersonSurname);
          }
          final Gender _tmpGender;
          // Gender uses the same null guard as banType. A NULL column gives a null Gender, and any
          // text other than MALE or FEMALE throws from parseGender.
          _tmpGender = cursor.isNull(_cursorIndexOfPersonGender) ? null : parseGender(cursor.getString(_cursorIndexOfPersonGender));
          final Date _tmpBirthdate;
          final Long _tmp_15;
          if (cursor.isNull(_cursorIndexOfPersonBirthdate)) {
            _tmp_15 = null;
          } else {
            _tmp_15 = cursor.getLong(_cursorIndexOfPersonBirthdate);
          }
          // The birthdate is optional. A NULL column reads back as a null Date.
          _tmpBirthdate = converters.longToDate(_tmp_15);
          final String _tmpBirthplace;
          if (cursor.isNull(_cursorIndexOfPersonBirthplace)) {
            _tmpBirthplace = null;
          } else {
            _tmpBirthplace = cursor.getString(_cursorIndexOfPersonBirthplace);
          }
          final String _tmpComments;
          if (cursor.isNull(_cursorIndexOfPersonComments)) {
            _tmpComments = null;
          } else {
            _tmpComments = cursor.getString(_cursorIndexOfPersonComments);
          }
          final File _tmpImage;
          final String _tmp_16;
          if (cursor.isNull(_cursorIndexOfPersonImage)) {
            _tmp_16 = null;
          } else {
            _tmp_16 = cursor.getString(_cursorIndexOfPersonImage);
          }
          // The image text goes through parseFile even when the column was NULL, and the result is
          // used with no null check.
          _tmpImage = converters.parseFile(_tmp_16);
          final Address _tmpAddress;
          // The address is rebuilt unless all ten of its columns are NULL. For example, a row with
          // only person_city set gives an Address whose other nine fields are null. A row with
          // every one of the ten NULL gives a null address.
          if (cursor.isNull(_cursorIndexOfPersonStreet) && cursor.isNull(_cursorIndexOfPersonNumber) && cursor.isNull(_cursorIndexOfPersonUnit) && cursor.isNull(_cursorIndexOfPersonZipcode) && cursor.isNull(_cursorIndexOfPersonCity) && cursor.isNull(_cursorIndexOfPersonState) && cursor.isNull(_cursorIndexOfPersonCountryCode) && cursor.isNull(_cursorIndexOfPersonLatitude) && cursor.isNull(_cursorIndexOfPersonLongitude) && cursor.isNull(_cursorIndexOfPersonGeohash)) {
            _tmpAddress = null;
          } else {
            // Address is filled through a no-argument constructor and setters, whereas
            // BannedPerson and Storeban below are built in one constructor call each.
            _tmpAddress = new Address();
            final String _tmpStreet;
            if (cursor.isNull(_cursorIndexOfPersonStreet)) {
              _tmpStreet = null;
            } else {
              _tmpStreet = cursor.getString(_cursorIndexOfPersonStreet);
            }
            _tmpAddress.setStreet(_tmpStreet);
            final String _tmpNumber;
            if (cursor.isNull(_cursorIndexOfPersonNumber)) {
              _tmpNumber = null;
            } else {
              _tmpNumber = cursor.getString(_cursorIndexOfPersonNumber);
            }
            _tmpAddress.setNumber(_tmpNumber);
            final String _tmpUnit;
            if (cursor.isNull(_cursorIndexOfPersonUnit)) {
              _tmpUnit = null;
            } else {
              _tmpUnit = cursor.getString(_cursorIndexOfPersonUnit);
            }
            _tmpAddress.setUnit(_tmpUnit);
            final String _tmpZipcode;
            if (cursor.isNull(_cursorIndexOfPersonZipcode)) {
              _tmpZipcode = null;
            } else {
              _tmpZipcode = cursor.getString(_cursorIndexOfPersonZipcode);
            }
            _tmpAddress.setZipcode(_tmpZipcode);
            final String _tmpCity;
            if (cursor.isNull(_cursorIndexOfPersonCity)) {
              _tmpCity = null;
            } else {
              _tmpCity = cursor.getString(_cursorIndexOfPersonCity);
            }
            _tmpAddress.setCity(_tmpCity);
            final String _tmpState;
            if (cursor.isNull(_cursorIndexOfPersonState)) {
              _tmpState = null;
            } else {
              _tmpState = cursor.getString(_cursorIndexOfPersonState);
            }
            _tmpAddress.setState(_tmpState);
            final String _tmpCountryCode;
            if (cursor.isNull(_cursorIndexOfPersonCountryCode)) {
              _tmpCountryCode = null;
            } else {
              _tmpCountryCode = cursor.getString(_cursorIndexOfPersonCountryCode);
            }
            _tmpAddress.setCountryCode(_tmpCountryCode);
            final Double _tmpLatitude;
            if (cursor.isNull(_cursorIndexOfPersonLatitude)) {
              _tmpLatitude = null;
            } else {
              // Coordinates are read with getDouble, matching the bindDouble used when the row was
              // written.
              _tmpLatitude = cursor.getDouble(_cursorIndexOfPersonLatitude);
            }
            _tmpAddress.setLatitude(_tmpLatitude);
            final Double _tmpLongitude;
            if (cursor.isNull(_cursorIndexOfPersonLongitude)) {
              _tmpLongitude = null;
            } else {
              _tmpLongitude = cursor.getDouble(_cursorIndexOfPersonLongitude);
            }
            _tmpAddress.setLongitude(_tmpLongitude);
            final String _tmpGeohash;
            if (cursor.isNull(_cursorIndexOfPersonGeohash)) {
              _tmpGeohash = null;
            } else {
              _tmpGeohash = cursor.getString(_cursorIndexOfPersonGeohash);
            }
            _tmpAddress.setGeohash(_tmpGeohash);
          }
          final BannedPerson _tmpPerson;
          // A BannedPerson is always created, even when every person column is NULL. Code reading
          // these results therefore sees a non-null person whose fields may all be null.
          _tmpPerson = new BannedPerson(_tmpGivenName,_tmpSurname,_tmpGender,_tmpBirthdate,_tmpBirthplace,_tmpComments,_tmpImage,_tmpAddress);
          // The constructor arguments follow Storeban's parameter order, not the column order of
          // the table. A new field must be added both here and in bind().
          _item = new Storeban(_tmpId,_tmpCreatedAt,_tmpLastEdit,_tmpLastActivity,_tmpCommunityId,_tmpServiceId,_tmpContent,_tmpCompany,_tmpAccount,_tmpBannedAtCompany,_tmpAttachments,_tmpDate,_tmpEndDate,_tmpBanType,_tmpBanTypeLabel,_tmpCategory,_tmpCategoryLabel,_tmpPerson);
          _result.add(_item);
        }
        return _result;
      }
    };
  }

  // Delegates to the interface's default implementation; called inside the transaction below.
  private Object defaultDeleteAndInsertAll(List storebans, kotlin.coroutines.Continuation $completion) {
    // Passes this instance and the caller's continuation straight through to the interface's
    // default body, with the raw List and Continuation types unchanged.
    return StorebanDao.DefaultImpls.deleteAndInsertAll(this, storebans, $completion);
  }

  /**
   * The delete-then-insert work is the interface's default implementation, reached through
   * defaultDeleteAndInsertAll. This method only wraps it with
   * androidx.room.RoomDatabaseKt.withTransaction so that both steps go through the same database.
   */
  @Override
  public Object deleteAndInsertAll(List<Storeban> storebans,
      kotlin.coroutines.Continuation<? super kotlin.Unit> $completion) {
    StorebanDaoImpl dao = this;
    // withTransaction suspends until the block finishes, and it gives the block its own
    // continuation rather than the caller's. The caller's $completion is passed only as the outer
    // continuation, so the caller resumes after the transaction has ended.
    return androidx.room.RoomDatabaseKt.withTransaction(database, continuation -> dao.defaultDeleteAndInsertAll(storebans, continuation), $completion);
  }

  /**
   * Returns a LiveData that reloads the row whenever storebans is invalidated while the LiveData
   * is observed. It emits null when no row has that id, and a null id binds NULL, which matches no
   * row.
   */
  @Override
  public androidx.lifecycle.LiveData<Storeban> getBan(final String id) {
    final String _sql = "SELECT * FROM storebans WHERE id = ?";
    final androidx.room.RoomSQLiteQuery _statement = androidx.room.RoomSQLiteQuery.acquire(_sql, 1);
    int _argIndex = 1;
    if (id == null) {
      _statement.bindNull(_argIndex);
    } else {
      _statement.bindString(_argIndex, id);
    }
    // Registers the callable on the storebans table only. The false argument means the query runs
    // without being wrapped in a transaction.
    return database.getInvalidationTracker().createLiveData(new String[]{"storebans"}, false, new Callable<Storeban>() {
      @Override
      public Storeban call() throws Exception {
        // The query runs on the shared database each time call() runs. The cursor is read directly
        // rather than copied, and it is closed in the finally block.
        final Cursor _cursor = androidx.room.util.DBUtil.query(database, _statement, false, null);
        try {
          final int _cursorIndexOfId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "id");
          final int _cursorIndexOfCreatedAt = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
          final int _cursorIndexOfLastEdit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastEdit");
          final int _cursorIndexOfLastActivity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "lastActivity");
          final int _cursorIndexOfCommunityId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "communityId");
          final int _cursorIndexOfServiceId = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "serviceId");
          final int _cursorIndexOfContent = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "content");
          final int _cursorIndexOfCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "company");
          final int _cursorIndexOfAccount = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "account");
          final int _cursorIndexOfBannedAtCompany = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "bannedAtCompany");
          final int _cursorIndexOfAttachments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "attachments");
          final int _cursorIndexOfDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "date");
          final int _cursorIndexOfEndDate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "endDate");
          final int _cursorIndexOfBanType = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banType");
          final int _cursorIndexOfBanTypeLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "banTypeLabel");
          final int _cursorIndexOfCategory = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "category");
          final int _cursorIndexOfCategoryLabel = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "categoryLabel");
          final int _cursorIndexOfPersonGivenName = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_givenName");
          final int _cursorIndexOfPersonSurname = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_surname");
          final int _cursorIndexOfPersonGender = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_gender");
          final int _cursorIndexOfPersonBirthdate = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_birthdate");
          final int _cursorIndexOfPersonBirthplace = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_birthplace");
          final int _cursorIndexOfPersonComments = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_comments");
          final int _cursorIndexOfPersonImage = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_image");
          final int _cursorIndexOfPersonStreet = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_street");
          final int _cursorIndexOfPersonNumber = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_number");
          final int _cursorIndexOfPersonUnit = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_unit");
          final int _cursorIndexOfPersonZipcode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_zipcode");
          final int _cursorIndexOfPersonCity = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_city");
          final int _cursorIndexOfPersonState = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_state");
          final int _cursorIndexOfPersonCountryCode = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_countryCode");
          final int _cursorIndexOfPersonLatitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_latitude");
          final int _cursorIndexOfPersonLongitude = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_longitude");
          final int _cursorIndexOfPersonGeohash = androidx.room.util.CursorUtil.getColumnIndexOrThrow(_cursor, "person_geohash");
          final Storeban _result;
          // Only the first row is read. Because the query filters on id, at most one matching row
          // is expected, and when there is none the result is null.
          if (_cursor.moveToFirst()) {
            final String _tmpId;
            if (_cursor.isNull(_cursorIndexOfId)) {
              _tmpId = null;
            } else {
              _tmpId = _cursor.getString(_cursorIndexOfId);
            }
            final Date _tmpCreatedAt;
            final Long _tmp;
            if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
              _tmp = null;
            } else {
              _tmp = _cursor.getLong(_cursorIndexOfCreatedAt);
            }
            // As in the paging path, createdAt must read back as a non-null Date. Otherwise call()
            // throws IllegalStateException and no value is produced for this run.
            final Date _tmp_1 = converters.longToDate(_tmp);
            if (_tmp_1 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpCreatedAt = _tmp_1;
            }
            final Date _tmpLastEdit;
            final Long _tmp_2;
            if (_cursor.isNull(_cursorIndexOfLastEdit)) {
              _tmp_2 = null;
            } else {
              _tmp_2 = _cursor.getLong(_cursorIndexOfLastEdit);
            }
            _tmpLastEdit = converters.longToDate(_tmp_2);
            final Date _tmpLastActivity;
            final Long _tmp_3;
            if (_cursor.isNull(_cursorIndexOfLastActivity)) {
              _tmp_3 = null;
            } else {
              _tmp_3 = _cursor.getLong(_cursorIndexOfLastActivity);
            }
            _tmpLastActivity = converters.longToDate(_tmp_3);
            final String _tmpCommunityId;
            if (_cursor.isNull(_cursorIndexOfCommunityId)) {
              _tmpCommunityId = null;
            } else {
              _tmpCommunityId = _cursor.getString(_cursorIndexOfCommunityId);
            }
            final String _tmpServiceId;
            if (_cursor.isNull(_cursorIndexOfServiceId)) {
              _tmpServiceId = null;
            } else {
              _tmpServiceId = _cursor.getString(_cursorIndexOfServiceId);
            }
            final String _tmpContent;
            if (_cursor.isNull(_cursorIndexOfContent)) {
              _tmpContent = null;
            } else {
              _tmpContent = _cursor.getString(_cursorIndexOfContent);
            }
            final Company _tmpCompany;
            final String _tmp_4;
            if (_cursor.isNull(_cursorIndexOfCompany)) {
              _tmp_4 = null;
            } else {
              _tmp_4 = _cursor.getString(_cursorIndexOfCompany);
            }
            // company, account and bannedAtCompany are required here too. A NULL column or a null
            // parse result throws IllegalStateException from call().
            final Company _tmp_5 = converters.parseCompany(_tmp_4);
            if (_tmp_5 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpCompany = _tmp_5;
            }
            final Account _tmpAccount;
            final String _tmp_6;
            if (_cursor.isNull(_cursorIndexOfAccount)) {
              _tmp_6 = null;
            } else {
              _tmp_6 = _cursor.getString(_cursorIndexOfAccount);
            }
            final Account _tmp_7 = converters.parseAccount(_tmp_6);
            if (_tmp_7 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
            } else {
              _tmpAccount = _tmp_7;
            }
            final Company _tmpBannedAtCompany;
            final String _tmp_8;
            if (_cursor.isNull(_cursorIndexOfBannedAtCompany)) {
              _tmp_8 = null;
            } else {
              _tmp_8 = _cursor.getString(_cursorIndexOfBannedAtCompany);
            }
            final Company _tmp_9 = converters.parseCompany(_tmp_8);
            if (_tmp_9 == null) {
              throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
            } else {
              _tmpBannedAtCompany = _tmp_9;
            }
            final List<File> _tmpAttachments;
            final String _tmp_10;
            if (_cursor.isNull(_cursorIndexOfAttachments)) {
              _tmp_10 = null;
            } else {
              _tmp_10 = _cursor.getString(_cursorIndexOfAttachments);
            }
            // Attachments keep whatever parseFileList returns for the stored text, including null.
            _tmpAttachments = converters.parseFileList(_tmp_10);
            final Date _tmpDate;
            final Long _tmp_11;
            if (_cursor.isNull(_cursorIndexOfDate)) {
              _tmp_11 = null;
            } else {
              _tmp_11 = _cursor.getLong(_cursorIndexOfDate);
            }
            // date and endDate follow the same required-date rule as createdAt.
            final Date _tmp_12 = converters.longToDate(_tmp_11);
            if (_tmp_12 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpDate = _tmp_12;
            }
            final Date _tmpEndDate;
            final Long _tmp_13;
            if (_cursor.isNull(_cursorIndexOfEndDate)) {
              _tmp_13 = null;
            } else {
              _tmp_13 = _cursor.getLong(_cursorIndexOfEndDate);
            }
            final Date _tmp_14 = converters.longToDate(_tmp_13);
            if (_tmp_14 == null) {
              throw new IllegalStateException("Expected non-null java.util.Date, but it was null.");
            } else {
              _tmpEndDate = _tmp_14;
            }
            final BanType _tmpBanType;
            // Here the column is passed to getString without an isNull check. parseBanType turns a
            // null string into a null BanType and throws IllegalArgumentException on any unlisted
            // text, which propagates out of call().
            _tmpBanType = parseBanType(_cursor.getString(_cursorIndexOfBanType));
            final String _tmpBanTypeLabel;
            if (_cursor.isNull(_cursorIndexOfBanTypeLabel)) {
              _tmpBanTypeLabel = null;
            } else {
              _tmpBanTypeLabel = _cursor.getString(_cursorIndexOfBanTypeLabel);
            }
            final String _tmpCategory;
            if (_cursor.isNull(_cursorIndexOfCategory)) {
              _tmpCategory = null;
            } else {
              _tmpCategory = _cursor.getString(_cursorIndexOfCategory);
            }
            final String _tmpCategoryLabel;
            if (_cursor.isNull(_cursorIndexOfCategoryLabel)) {
              _tmpCategoryLabel = null;
            } else {
              _tmpCategoryLabel = _cursor.getString(_cursorIndexOfCategoryLabel);
            }
            final String _tmpGivenName;
            if (_cursor.isNull(_cursorIndexOfPersonGivenName)) {
              _tmpGivenName = null;
            } else {
              _tmpGivenName = _cursor.getString(_cursorIndexOfPersonGivenName);
            }
            final String _tmpSurname;
            if (_cursor.isNull(_cursorIndexOfPersonSurname)) {
              _tmpSurname = null;
            } else {
              _tmpSurname = _cursor.getString(_cursorIndexOfPersonSurname);
            }
            final Gender _tmpGender;
            // Gender is read the same way as banType here: the text goes straight to parseGender,
            // which accepts null, MALE or FEMALE.
            _tmpGender = parseGender(_cursor.getString(_cursorIndexOfPersonGender));
            final Date _tmpBirthdate;
            final Long _tmp_15;
            if (_cursor.isNull(_cursorIndexOfPersonBirthdate)) {
              _tmp_15 = null;
            } else {
              _tmp_15 = _cursor.getLong(_cursorIndexOfPersonBirthdate);
            }
            // The birthdate remains optional on this path as well, so a NULL column reads back as
            // a null Date.
            _tmpBirthdate = converters.longToDate(_tmp_15);
            final String _tmpBirthplace;
            if (_cursor.isNull(_cursorIndexOfPersonBirthplace)) {
              _tmpBirthplace = null;
            } else {
              _tmpBirthplace = _cursor.getString(_cursorIndexOfPersonBirthplace);
            }
            final String _tmpComments;
            if (_cursor.isNull(_cursorIndexOfPersonComments)) {
              _tmpComments = null;
            } else {
              _tmpComments = _cursor.getString(_cursorIndexOfPersonComments);
            }
            final File _tmpImage;
            final String _tmp_16;
            if (_cursor.isNull(_cursorIndexOfPersonImage)) {
              _tmp_16 = null;
            } else {
              _tmp_16 = _cursor.getString(_cursorIndexOfPersonImage);
            }
            _tmpImage = converters.parseFile(_tmp_16);
            final Address _tmpAddress;
            // Applies the same rule as the paging path: the Address is null only when all ten
            // address columns are NULL, and otherwise it is built with nulls for the missing
            // parts.
            if (_cursor.isNull(_cursorIndexOfPersonStreet) && _cursor.isNull(_cursorIndexOfPersonNumber) && _cursor.isNull(_cursorIndexOfPersonUnit) && _cursor.isNull(_cursorIndexOfPersonZipcode) && _cursor.isNull(_cursorIndexOfPersonCity) && _cursor.isNull(_cursorIndexOfPersonState) && _cursor.isNull(_cursorIndexOfPersonCountryCode) && _cursor.isNull(_cursorIndexOfPersonLatitude) && _cursor.isNull(_cursorIndexOfPersonLongitude) && _cursor.isNull(_cursorIndexOfPersonGeohash)) {
              _tmpAddress = null;
            } else {
              _tmpAddress = new Address();
              final String _tmpStreet;
              if (_cursor.isNull(_cursorIndexOfPersonStreet)) {
                _tmpStreet = null;
              } else {
                _tmpStreet = _cursor.getString(_cursorIndexOfPersonStreet);
              }
              _tmpAddress.setStreet(_tmpStreet);
              final String _tmpNumber;
              if (_cursor.isNull(_cursorIndexOfPersonNumber)) {
                _tmpNumber = null;
              } else {
                _tmpNumber = _cursor.getString(_cursorIndexOfPersonNumber);
              }
              _tmpAddress.setNumber(_tmpNumber);
              final String _tmpUnit;
              if (_cursor.isNull(_cursorIndexOfPersonUnit)) {
                _tmpUnit = null;
              } else {
                _tmpUnit = _cursor.getString(_cursorIndexOfPersonUnit);
              }
              _tmpAddress.setUnit(_tmpUnit);
              final String _tmpZipcode;
              if (_cursor.isNull(_cursorIndexOfPersonZipcode)) {
                _tmpZipcode = null;
              } else {
                _tmpZipcode = _cursor.getString(_cursorIndexOfPersonZipcode);
              }
              _tmpAddress.setZipcode(_tmpZipcode);
              final String _tmpCity;
              if (_cursor.isNull(_cursorIndexOfPersonCity)) {
                _tmpCity = null;
              } else {
                _tmpCity = _cursor.getString(_cursorIndexOfPersonCity);
              }
              _tmpAddress.setCity(_tmpCity);
              final String _tmpState;
              if (_cursor.isNull(_cursorIndexOfPersonState)) {
                _tmpState = null;
              } else {
                _tmpState = _cursor.getString(_cursorIndexOfPersonState);
              }
              _tmpAddress.setState(_tmpState);
              final String _tmpCountryCode;
              if (_cursor.isNull(_cursorIndexOfPersonCountryCode)) {
                _tmpCountryCode = null;
              } else {
                _tmpCountryCode = _cursor.getString(_cursorIndexOfPersonCountryCode);
              }
              _tmpAddress.setCountryCode(_tmpCountryCode);
              final Double _tmpLatitude;
              if (_cursor.isNull(_cursorIndexOfPersonLatitude)) {
                _tmpLatitude = null;
              } else {
                _tmpLatitude = _cursor.getDouble(_cursorIndexOfPersonLatitude);
              }
              _tmpAddress.setLatitude(_tmpLatitude);
              final Double _tmpLongitude;
              if (_cursor.isNull(_cursorIndexOfPersonLongitude)) {
                _tmpLongitude = null;
              } else {
                _tmpLongitude = _cursor.getDouble(_cursorIndexOfPersonLongitude);
              }
              _tmpAddress.setLongitude(_tmpLongitude);
              final String _tmpGeohash;
              if (_cursor.isNull(_cursorIndexOfPersonGeohash)) {
                _tmpGeohash = null;
              } else {
                _tmpGeohash = _cursor.getString(_cursorIndexOfPersonGeohash);
              }
              _tmpAddress.setGeohash(_tmpGeohash);
            }
            final BannedPerson _tmpPerson;
            // As in the paging path, the person is always non-null whenever a row was found.
            _tmpPerson = new BannedPerson(_tmpGivenName,_tmpSurname,_tmpGender,_tmpBirthdate,_tmpBirthplace,_tmpComments,_tmpImage,_tmpAddress);
            _result = new Storeban(_tmpId,_tmpCreatedAt,_tmpLastEdit,_tmpLastActivity,_tmpCommunityId,_tmpServiceId,_tmpContent,_tmpCompany,_tmpAccount,_tmpBannedAtCompany,_tmpAttachments,_tmpDate,_tmpEndDate,_tmpBanType,_tmpBanTypeLabel,_tmpCategory,_tmpCategoryLabel,_tmpPerson);
          } else {
            // A missing id gives null rather than an exception, so observers of the LiveData
            // receive null.
            _result = null;
          }
          return _result;
        } finally {
          // The cursor is closed on every exit, including the IllegalStateException and
          // IllegalArgumentException paths above.
          _cursor.close();
        }
      }

      // The pooled query is returned only when this callable is garbage-collected. The LiveData
      // may run call() any number of times before then, and releasing it after the first run would
      // let another query reuse and rebind the same object.
      @Override
      protected void finalize() {
        _statement.release();
      }
    });
  }

  /**
   * Returns an empty list, so no converter instance has to be handed to Room from outside. This
   * class creates its own converters object as a field.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }
}
