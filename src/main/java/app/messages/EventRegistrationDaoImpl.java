/*
 * Stores, reads and changes event registrations in the event_registrations table of a Room
 * database, as the concrete form of EventRegistrationDao. On every write, the timestamp, account,
 * company, attendee list and permission list are turned into strings by one shared GsonConverters
 * instance, and the read paths parse them back with the same instance. The two status enums go
 * through the private switch converters in both directions. Blocking writes first assert that no
 * suspending transaction is open; suspending writes hand a Callable to CoroutinesRoom.execute,
 * which runs it on Room's own executor. Every write runs inside a transaction that only commits
 * when setTransactionSuccessful is reached. Reads come either as a Flow that re-runs whenever the
 * table changes or as a single pending registration looked up once.
 */
package app.messages;

import android.database.Cursor;
import android.os.CancellationSignal;

import com.ixretec.ixretec.api.model.Account;
import com.ixretec.ixretec.api.model.Company;
import com.ixretec.ixretec.api.model.EventRegistration;
import com.ixretec.ixretec.api.model.EventRegistrationAttendee;
import com.ixretec.ixretec.api.model.EventRegistrationStatus;
import com.ixretec.ixretec.api.model.PaymentStatus;

import java.time.OffsetDateTime;
import java.util.ArrayList;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;

import kotlinx.coroutines.flow.Flow;

import kotlin.Unit;

import kotlin.coroutines.Continuation;

import androidx.room.CoroutinesRoom;
import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.room.RoomSQLiteQuery;
import androidx.room.SharedSQLiteStatement;

import androidx.room.util.CursorUtil;
import androidx.room.util.DBUtil;

import androidx.sqlite.db.SupportSQLiteStatement;

/**
 * Subclass of EventRegistrationDao whose overriding methods all work through the one RoomDatabase
 * passed to the constructor. Each adapter and shared statement is built once there and reused for
 * the life of this object.
 */
public final class EventRegistrationDaoImpl extends EventRegistrationDao {
     /**
      * Database handle behind every transaction, query and statement in this class; all adapters
      * and shared statements are bound to it.
      */
     private final RoomDatabase __db;

     /**
      * Writes whole registrations with INSERT OR REPLACE, so a row that breaks a uniqueness
      * constraint replaces the stored row instead of making the insert fail. This is what lets
      * upsertRegistrations and the insert methods overwrite existing rows.
      */
     private final EntityInsertionAdapter<EventRegistration> __insertAdapterOfEventRegistration;

     /**
      * Single converter instance shared by the bind code and the cursor-reading code; each xToJson
      * output must be readable by the matching parseX, or stored rows cannot be read back.
      */
     private final GsonConverters __converters = new GsonConverters();

     /**
      * Deletes a row matched by id alone; the other fields of the passed entity are ignored.
      */
     private final EntityDeletionOrUpdateAdapter<EventRegistration> __deleteAdapterOfEventRegistration;

     /**
      * Rewrites every column of a row found by its id, using UPDATE OR ABORT so that a constraint
      * violation fails the statement instead of skipping it.
      */
     private final EntityDeletionOrUpdateAdapter<EventRegistration> __updateAdapterOfEventRegistration;

     /**
      * Shared statement for deleting every row. Each shared statement below is acquired for one
      * call and must be released afterwards so it can be reused.
      */
     private final SharedSQLiteStatement __preparedStmtOfClear;

     private final SharedSQLiteStatement __preparedStmtOfDeleteRegistration;

     /**
      * Used by both deleteForEvent and removeForEvent; both callers pair acquire with release in a
      * finally block.
      */
     private final SharedSQLiteStatement __preparedStmtOfDeleteForEvent;

     private final SharedSQLiteStatement __preparedStmtOfUpdateStatus;

     private final SharedSQLiteStatement __preparedStmtOfUpdatePaymentStatus;

      /**
       * Only wires up adapters and shared statements; no SQL is run against the database here.
       */
      public EventRegistrationDaoImpl(final RoomDatabase __db) {
                this.__db = __db;
        this.__insertAdapterOfEventRegistration = new EntityInsertionAdapter<EventRegistration>(__db) {
                 @Override
                public String createQuery() {
                      // The column list sets the parameter order: the bind method below must fill
                      // indices 1 to 14 in exactly this order, or values land in the wrong
                      // columns.
                      return "INSERT OR REPLACE INTO `event_registrations` (`id`,`createdAt`,`eventId`,`fromAccount`,`fromEntity`,`attendees`,`comment`,`paymentStatus`,`status`,`checkoutUrl`,`registrationNumber`,`registrationPrefix`,`registrationPrefixNumber`,`permissions`) VALUES (?,?,?,?,?,?,?,?,?,?,?,?,?,?)";
                    }

                 @Override
                public void bind(final SupportSQLiteStatement statement, final EventRegistration entity3) {
                   if (entity3.getId() == null) {
                       statement.bindNull(1);
                   } else {
                       statement.bindString(1, entity3.getId());
                   }

                  // createdAt is stored as the converter's string form. Both read paths throw
                  // IllegalStateException when this parses back to null, so a row stored with NULL
                  // here cannot be read through this DAO.
                  final String tmp = __converters.offsetDateTimeToString(entity3.getCreatedAt());
                  if (tmp == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindString(2, tmp);
                  }
                   if (entity3.getEventId() == null) {
                       statement.bindNull(3);
                   } else {
                       statement.bindString(3, entity3.getEventId());
                   }

                  // Account is stored as JSON; as with createdAt, the read paths reject a value
                  // that parses to null.
                  final String tmp_1 = __converters.accountToJson(entity3.getFromAccount());
                  if (tmp_1 == null) {
                     statement.bindNull(4);
                  } else {
                     statement.bindString(4, tmp_1);
                  }

                  final String tmp_2 = __converters.companyToJson(entity3.getFromEntity());
                  if (tmp_2 == null) {
                     statement.bindNull(5);
                  } else {
                     statement.bindString(5, tmp_2);
                  }

                  // Attendees are stored as JSON. Unlike account, company and permissions, the
                  // read paths accept null here and pass it to the constructor unchanged.
                  final String tmp_3 = __converters.eventRegistrationAttendeeListToJson(entity3.getAttendees());
                  if (tmp_3 == null) {
                     statement.bindNull(6);
                  } else {
                     statement.bindString(6, tmp_3);
                  }
                   if (entity3.getComment() == null) {
                       statement.bindNull(7);
                   } else {
                       statement.bindString(7, entity3.getComment());
                   }

                   // Stored as the enum constant's name, for example PAID becomes "PAID", so
                   // paymentStatusFromString can map it back.
                   if (entity3.getPaymentStatus() == null) {
                       statement.bindNull(8);
                   } else {
                       statement.bindString(8, paymentStatusToString(entity3.getPaymentStatus()));
                   }

                   if (entity3.getStatus() == null) {
                       statement.bindNull(9);
                   } else {
                       statement.bindString(9, statusToString(entity3.getStatus()));
                   }

                   if (entity3.getCheckoutUrl() == null) {
                       statement.bindNull(10);
                   } else {
                       statement.bindString(10, entity3.getCheckoutUrl());
                   }

                 // registrationNumber is a primitive value that is always bound, widened to long;
                 // it never becomes NULL.
                 statement.bindLong(11, (long)entity3.getRegistrationNumber());

                   if (entity3.getRegistrationPrefix() == null) {
                       statement.bindNull(12);
                   } else {
                       statement.bindString(12, entity3.getRegistrationPrefix());
                   }

                   if (entity3.getRegistrationPrefixNumber() == null) {
                       statement.bindNull(13);
                   } else {
                       statement.bindString(13, entity3.getRegistrationPrefixNumber());
                   }

                  // Permissions are stored as a JSON list; the read paths require this to parse to
                  // a non-null list.
                  final String tmp_4 = __converters.stringListToJson(entity3.getPermissions());
                  if (tmp_4 == null) {
                     statement.bindNull(14);
                  } else {
                     statement.bindString(14, tmp_4);
                  }
              }
          };
        this.__deleteAdapterOfEventRegistration = new EntityDeletionOrUpdateAdapter<EventRegistration>(__db) {
                 @Override
                public String createQuery() {
                      // Single parameter filled with the entity's id by the bind method below.
                      return "DELETE FROM `event_registrations` WHERE `id` = ?";
                    }

                 @Override
                public void bind(final SupportSQLiteStatement statement, final EventRegistration entity1) {
                   if (entity1.getId() == null) {
                       statement.bindNull(1);
                   } else {
                       statement.bindString(1, entity1.getId());
                   }
              }
          };
        this.__updateAdapterOfEventRegistration = new EntityDeletionOrUpdateAdapter<EventRegistration>(__db) {
                 @Override
                public String createQuery() {
                      // Takes 15 parameters: 14 for the SET list, which rewrites id to the same
                      // value, plus a 15th for the WHERE id match.
                      return "UPDATE OR ABORT `event_registrations` SET `id` = ?,`createdAt` = ?,`eventId` = ?,`fromAccount` = ?,`fromEntity` = ?,`attendees` = ?,`comment` = ?,`paymentStatus` = ?,`status` = ?,`checkoutUrl` = ?,`registrationNumber` = ?,`registrationPrefix` = ?,`registrationPrefixNumber` = ?,`permissions` = ? WHERE `id` = ?";
                    }

                 @Override
                public void bind(final SupportSQLiteStatement statement, final EventRegistration entity2) {
                   if (entity2.getId() == null) {
                       statement.bindNull(1);
                   } else {
                       statement.bindString(1, entity2.getId());
                   }

                  final String tmp = __converters.offsetDateTimeToString(entity2.getCreatedAt());
                  if (tmp == null) {
                     statement.bindNull(2);
                  } else {
                     statement.bindString(2, tmp);
                  }
                   if (entity2.getEventId() == null) {
                       statement.bindNull(3);
                   } else {
                       statement.bindString(3, entity2.getEventId());
                   }

                  final String tmp_1 = __converters.accountToJson(entity2.getFromAccount());
                  if (tmp_1 == null) {
                     statement.bindNull(4);
                  } else {
                     statement.bindString(4, tmp_1);
                  }

                  final String tmp_2 = __converters.companyToJson(entity2.getFromEntity());
                  if (tmp_2 == null) {
                     statement.bindNull(5);
                  } else {
                     statement.bindString(5, tmp_2);
                  }

                  final String tmp_3 = __converters.eventRegistrationAttendeeListToJson(entity2.getAttendees());
                  if (tmp_3 == null) {
                     statement.bindNull(6);
                  } else {
                     statement.bindString(6, tmp_3);
                  }
                   if (entity2.getComment() == null) {
                       statement.bindNull(7);
                   } else {
                       statement.bindString(7, entity2.getComment());
                   }

                   if (entity2.getPaymentStatus() == null) {
                       statement.bindNull(8);
                   } else {
                       statement.bindString(8, paymentStatusToString(entity2.getPaymentStatus()));
                   }

                   if (entity2.getStatus() == null) {
                       statement.bindNull(9);
                   } else {
                       statement.bindString(9, statusToString(entity2.getStatus()));
                   }

                   if (entity2.getCheckoutUrl() == null) {
                       statement.bindNull(10);
                   } else {
                       statement.bindString(10, entity2.getCheckoutUrl());
                   }

                 statement.bindLong(11, (long)entity2.getRegistrationNumber());

                   if (entity2.getRegistrationPrefix() == null) {
                       statement.bindNull(12);
                   } else {
                       statement.bindString(12, entity2.getRegistrationPrefix());
                   }

                   if (entity2.getRegistrationPrefixNumber() == null) {
                       statement.bindNull(13);
                   } else {
                       statement.bindString(13, entity2.getRegistrationPrefixNumber());
                   }

                  final String tmp_4 = __converters.stringListToJson(entity2.getPermissions());
                  if (tmp_4 == null) {
                     statement.bindNull(14);
                  } else {
                     statement.bindString(14, tmp_4);
                  }

                   // Parameter 15 is the WHERE key, taken from the same getId. A null id binds
                   // NULL, and since `id = NULL` is never true in SQL, no row is updated.
                   if (entity2.getId() == null) {
                       statement.bindNull(15);
                   } else {
                       statement.bindString(15, entity2.getId());
                   }
              }
          };
        this.__preparedStmtOfClear = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // No WHERE clause: clear() removes every registration for every event.
                String query = "DELETE FROM event_registrations";
                return query;
            }
        };
        this.__preparedStmtOfDeleteRegistration = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                String query = "DELETE FROM event_registrations WHERE id = ?";
                return query;
            }
        };
        this.__preparedStmtOfDeleteForEvent = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // A NULL eventId bound here matches no rows, because SQL equality with NULL is
                // never true.
                String query = "DELETE FROM event_registrations WHERE eventId = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdateStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the new status string and parameter 2 the registration id;
                // updateStatus binds them in that order.
                String query = "UPDATE event_registrations SET status = ? WHERE id = ?";
                return query;
            }
        };
        this.__preparedStmtOfUpdatePaymentStatus = new SharedSQLiteStatement(__db) {
            @Override
            public String createQuery() {
                // Parameter 1 is the payment status string and parameter 2 the registration id,
                // matching the order used in updatePaymentStatus.
                String query = "UPDATE event_registrations SET paymentStatus = ? WHERE id = ?";
                return query;
            }
        };
      }

     /**
      * Maps each listed constant to its exact name, for example CANCELLED becomes "CANCELLED".
      * Null maps to null, which callers bind as SQL NULL. An enum constant not listed in this
      * switch throws IllegalArgumentException, which fails the write.
      */
     private String statusToString(final EventRegistrationStatus _value) {
         if (_value == null) {
             return null;
         }
         switch (_value) {
             case REGISTERED:
                 return "REGISTERED";
             case CANCELLED:
                 return "CANCELLED";
             case PENDING:
                 return "PENDING";
             default:
                 throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
     }

     /**
      * Inverse of statusToString. The match is exact and case-sensitive, so a stored "pending"
      * throws IllegalArgumentException and aborts the whole read, while NULL maps to null.
      */
     private EventRegistrationStatus statusFromString(final String _value) {
         if (_value == null) {
             return null;
         }
         switch (_value) {
             case "REGISTERED":
                 return EventRegistrationStatus.REGISTERED;
             case "CANCELLED":
                 return EventRegistrationStatus.CANCELLED;
             case "PENDING":
                 return EventRegistrationStatus.PENDING;
             default:
                 throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
         }
     }

     /**
      * Same scheme as statusToString for the four payment states; null stays null and an unlisted
      * constant throws.
      */
     private String paymentStatusToString(final PaymentStatus _value) {
         if (_value == null) {
             return null;
         }
         switch (_value) {
             case PENDING:
                 return "PENDING";
             case PAID:
                 return "PAID";
             case REFUNDED:
                 return "REFUNDED";
             case PARTIALLY:
                 return "PARTIALLY";
             default:
                 throw new IllegalArgumentException("Can't convert enum to string, unknown enum value: " + _value);
         }
     }

     /**
      * Inverse of paymentStatusToString. The case order differs but the set is the same, so every
      * string written by paymentStatusToString maps back to its constant.
      */
     private PaymentStatus paymentStatusFromString(final String _value) {
         if (_value == null) {
             return null;
         }
         switch (_value) {
             case "PAID":
                 return PaymentStatus.PAID;
             case "PENDING":
                 return PaymentStatus.PENDING;
             case "REFUNDED":
                 return PaymentStatus.REFUNDED;
             case "PARTIALLY":
                 return PaymentStatus.PARTIALLY;
             default:
                 throw new IllegalArgumentException("Can't convert value to enum, unknown value: " + _value);
         }
     }

     /**
      * Empty because no converter needs to be supplied from outside; GsonConverters is created
      * directly in the field above.
      */
     public static List<Class<?>> getRequiredConverters() {
           return Collections.<Class<?>>emptyList();
       }

           /**
            * Inserts the whole array as one unit. CoroutinesRoom.execute with true runs the
            * Callable inside Room's transaction, and the explicit begin/end nests within it, so
            * one failing row rolls back all rows. An empty array commits nothing.
            */
           @Override
           public Object insertArraySuspend(final EventRegistration[] items,
                Continuation<? super Unit> continuation) {
             return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
               @Override
               public Unit call() throws Exception {
                 // Transaction opened inside call() so it runs on the thread that executes the
                 // Callable, not on the caller's thread.
                 __db.beginTransaction();
                 try {
                   __insertAdapterOfEventRegistration.insert(items);
                   __db.setTransactionSuccessful();
                   return Unit.INSTANCE;
                 } finally {
                   __db.endTransaction();
                 }
                    }
             }, continuation);
        }

        /**
         * Blocking call that must not run on the main thread under Room's default settings.
         */
        @Override
        public void clear() {
                 // Throws if called while a suspending Room transaction is open, instead of
                 // blocking inside it.
                 __db.assertNotSuspendingTransaction();
                // Acquired before the transaction and released in finally, so the statement is
                // returned for reuse even when the delete throws.
                SupportSQLiteStatement _stmt = __preparedStmtOfClear.acquire();
                __db.beginTransaction();
                try {
                    _stmt.executeUpdateDelete();
                    __db.setTransactionSuccessful();
                } finally {
                    // Reaching endTransaction without setTransactionSuccessful rolls the delete
                    // back, so a failure leaves the table unchanged.
                    __db.endTransaction();
                    __preparedStmtOfClear.release(_stmt);
                }
             }

         @Override
         public void insertList(final List<? extends EventRegistration> rows) {
                  __db.assertNotSuspendingTransaction();
                 __db.beginTransaction();
                 try {
                    __insertAdapterOfEventRegistration.insert(rows);
                    __db.setTransactionSuccessful();
                 } finally {
                    __db.endTransaction();
                 }
              }

         @Override
         public void insert(final EventRegistration event) {
                  __db.assertNotSuspendingTransaction();
                 __db.beginTransaction();
                 try {
                    __insertAdapterOfEventRegistration.insert(event);
                    __db.setTransactionSuccessful();
                 } finally {
                    __db.endTransaction();
                 }
              }

         @Override
         public void insertVarargs(final EventRegistration... event) {
                  __db.assertNotSuspendingTransaction();
                 __db.beginTransaction();
                 try {
                    __insertAdapterOfEventRegistration.insert(event);
                    __db.setTransactionSuccessful();
                 } finally {
                    __db.endTransaction();
                 }
              }

         @Override
         public void update(final EventRegistration owner) {
                  __db.assertNotSuspendingTransaction();
                 __db.beginTransaction();
                 try {
                    __updateAdapterOfEventRegistration.handle(owner);
                    __db.setTransactionSuccessful();
                 } finally {
                    __db.endTransaction();
                 }
              }

     @Override
     public void deleteForEvent(final String eventId) {
              __db.assertNotSuspendingTransaction();
             SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForEvent.acquire();
             int _argIndex = 1;
             if (eventId == null) {
                 _stmt.bindNull(_argIndex);
             }  else  {
                 _stmt.bindString(_argIndex, eventId);
             }
             // The transaction is opened only after binding, and the finally block both ends it
             // and releases the statement, in that order.
             __db.beginTransaction();
             try {
                 _stmt.executeUpdateDelete();
                 __db.setTransactionSuccessful();
             } finally {
                 __db.endTransaction();
                 __preparedStmtOfDeleteForEvent.release(_stmt);
             }
          }

     // Runs the base implementation inside a single transaction.
     @Override
     public void replaceForEvent(final String eventId,
          final List<EventRegistration> items) {
             // The writes the base method makes through this DAO run inside this outer
             // transaction, so they commit or roll back together.
             __db.beginTransaction();
              try {
                 // If the base method throws, setTransactionSuccessful is skipped and the finally
                 // block rolls back everything it wrote.
                 super.replaceForEvent(eventId, items);
                 __db.setTransactionSuccessful();
              } finally {
                 __db.endTransaction();
              }
           }

     @Override
     public void deleteRegistration(final String id) {
              __db.assertNotSuspendingTransaction();
             SupportSQLiteStatement _stmt = __preparedStmtOfDeleteRegistration.acquire();
             int _argIndex = 1;
             if (id == null) {
                 _stmt.bindNull(_argIndex);
             }  else  {
                 _stmt.bindString(_argIndex, id);
             }
             __db.beginTransaction();
             try {
                 _stmt.executeUpdateDelete();
                 __db.setTransactionSuccessful();
             } finally {
                 __db.endTransaction();
                 __preparedStmtOfDeleteRegistration.release(_stmt);
             }
          }

         @Override
         public Object removeForEvent(final String eventId,
             Continuation<? super Unit> continuation) {
             return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
                 @Override
                 public Unit call() throws Exception {
                   // Statement acquired inside call(), so binding and execution happen on the
                   // thread CoroutinesRoom picks, not on the caller's thread.
                   SupportSQLiteStatement _stmt = __preparedStmtOfDeleteForEvent.acquire();
                   int _argIndex = 1;
                   if (eventId == null) {
                       _stmt.bindNull(_argIndex);
                   }  else  {
                       _stmt.bindString(_argIndex, eventId);
                   }
                   __db.beginTransaction();
                   try {
                       _stmt.executeUpdateDelete();
                       __db.setTransactionSuccessful();
                       return Unit.INSTANCE;
                   } finally {
                       __db.endTransaction();
                       __preparedStmtOfDeleteForEvent.release(_stmt);
                   }
                    }
             }, continuation);
        }

        @Override
        public Flow<List<EventRegistration>> observeForEvent(final String eventId) {
         final String _sql = "SELECT * FROM event_registrations WHERE eventId = ?";
         // Acquired once per Flow and reused on every re-run of call(); it is therefore not
         // released in the finally block below but in finalize.
         final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
         int _argIndex = 1;
         if (eventId == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, eventId);
         }
           // The table array names what Room watches for invalidation; false means each run is not
           // wrapped in a transaction.
           return CoroutinesRoom.createFlow(__db, false, new String[] {"event_registrations"}, new Callable<List<EventRegistration>>() {
              @Override
              public List<EventRegistration> call() throws Exception {
                // Runs the bound query without copying the cursor and without a cancellation
                // signal.
                final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                try {
                   // Column positions are looked up by name on each run. A missing column throws,
                   // so the schema and these names must stay in step.
                   final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                   final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                   final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                   final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
                   final int _cursorIndexOfFromEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEntity");
                   final int _cursorIndexOfAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
                   final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                   final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                   final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                   final int _cursorIndexOfCheckoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutUrl");
                   final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
                   final int _cursorIndexOfRegistrationPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationPrefix");
                   final int _cursorIndexOfRegistrationPrefixNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationPrefixNumber");
                   final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
                   // Presized to the row count. A query with no matching rows emits an empty list,
                   // not null.
                   final List<EventRegistration> _result = new ArrayList<EventRegistration>(_cursor.getCount());
                   while (_cursor.moveToNext()) {
                     final EventRegistration _item;
                     final String _tmpId;
                     if (_cursor.isNull(_cursorIndexOfId)) {
                       _tmpId = null;
                     } else {
                       _tmpId = _cursor.getString(_cursorIndexOfId);
                     }
                     final OffsetDateTime _tmpCreatedAt;
                     final String _tmp;
                     if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                       _tmp = null;
                     } else {
                       _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                     }
                     // Throws when createdAt parses to null, failing the whole emission rather
                     // than skipping that row.
                     final OffsetDateTime _tmp_1 = __converters.parseOffsetDateTime(_tmp);
                     if (_tmp_1 == null) {
                       throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                     } else {
                       _tmpCreatedAt = _tmp_1;
                     }
                     final String _tmpEventId;
                     if (_cursor.isNull(_cursorIndexOfEventId)) {
                       _tmpEventId = null;
                     } else {
                       _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                     }
                     final Account _tmpFromAccount;
                     final String _tmp_2;
                     if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                       _tmp_2 = null;
                     } else {
                       _tmp_2 = _cursor.getString(_cursorIndexOfFromAccount);
                     }
                     final Account _tmp_3 = __converters.parseAccount(_tmp_2);
                     if (_tmp_3 == null) {
                       throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                     } else {
                       _tmpFromAccount = _tmp_3;
                     }
                     final Company _tmpFromEntity;
                     final String _tmp_4;
                     if (_cursor.isNull(_cursorIndexOfFromEntity)) {
                       _tmp_4 = null;
                     } else {
                       _tmp_4 = _cursor.getString(_cursorIndexOfFromEntity);
                     }
                     final Company _tmp_5 = __converters.parseCompany(_tmp_4);
                     if (_tmp_5 == null) {
                       throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                     } else {
                       _tmpFromEntity = _tmp_5;
                     }
                     final List<EventRegistrationAttendee> _tmpAttendees;
                     final String _tmp_6;
                     if (_cursor.isNull(_cursorIndexOfAttendees)) {
                       _tmp_6 = null;
                     } else {
                       _tmp_6 = _cursor.getString(_cursorIndexOfAttendees);
                     }
                     // No null check here: a NULL or null-parsing attendees column is passed into
                     // EventRegistration as null.
                     _tmpAttendees = __converters.parseEventRegistrationAttendeeList(_tmp_6);
                     final String _tmpComment;
                     if (_cursor.isNull(_cursorIndexOfComment)) {
                       _tmpComment = null;
                     } else {
                       _tmpComment = _cursor.getString(_cursorIndexOfComment);
                     }
                     final PaymentStatus _tmpPaymentStatus;
                     final String _tmp_7;
                     // Read without an isNull check. Android's SQLite cursor returns null for a
                     // NULL column, which paymentStatusFromString keeps as null, while an unknown
                     // string throws.
                     _tmp_7 = _cursor.getString(_cursorIndexOfPaymentStatus);
                     _tmpPaymentStatus = paymentStatusFromString(_tmp_7);
                     final EventRegistrationStatus _tmpStatus;
                     final String _tmp_8;
                     _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                     _tmpStatus = statusFromString(_tmp_8);
                     final String _tmpCheckoutUrl;
                     if (_cursor.isNull(_cursorIndexOfCheckoutUrl)) {
                       _tmpCheckoutUrl = null;
                     } else {
                       _tmpCheckoutUrl = _cursor.getString(_cursorIndexOfCheckoutUrl);
                     }
                     final int _tmpRegistrationNumber;
                     // getInt has no null branch, so a NULL registrationNumber is read as 0 on
                     // Android's SQLite cursor.
                     _tmpRegistrationNumber = _cursor.getInt(_cursorIndexOfRegistrationNumber);
                     final String _tmpRegistrationPrefix;
                     if (_cursor.isNull(_cursorIndexOfRegistrationPrefix)) {
                       _tmpRegistrationPrefix = null;
                     } else {
                       _tmpRegistrationPrefix = _cursor.getString(_cursorIndexOfRegistrationPrefix);
                     }
                     final String _tmpRegistrationPrefixNumber;
                     if (_cursor.isNull(_cursorIndexOfRegistrationPrefixNumber)) {
                       _tmpRegistrationPrefixNumber = null;
                     } else {
                       _tmpRegistrationPrefixNumber = _cursor.getString(_cursorIndexOfRegistrationPrefixNumber);
                     }
                     final List<String> _tmpPermissions;
                     final String _tmp_9;
                     if (_cursor.isNull(_cursorIndexOfPermissions)) {
                       _tmp_9 = null;
                     } else {
                       _tmp_9 = _cursor.getString(_cursorIndexOfPermissions);
                     }
                     // Same non-null rule as createdAt, account and company: a permissions value
                     // that parses to null throws IllegalStateException.
                     final List<String> _tmp_10 = __converters.parseStringList(_tmp_9);
                     if (_tmp_10 == null) {
                       throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                     } else {
                       _tmpPermissions = _tmp_10;
                     }
                     // Constructor arguments follow the table's column order; reordering either
                     // side silently swaps fields of the same type, such as the three prefix and
                     // URL strings.
                     _item = new EventRegistration(_tmpId,_tmpCreatedAt,_tmpEventId,_tmpFromAccount,_tmpFromEntity,_tmpAttendees,_tmpComment,_tmpPaymentStatus,_tmpStatus,_tmpCheckoutUrl,_tmpRegistrationNumber,_tmpRegistrationPrefix,_tmpRegistrationPrefixNumber,_tmpPermissions);
                     _result.add(_item);
                   }
                   return _result;
                 } finally {
                   // Only the cursor is closed per run; the statement stays alive for later
                   // re-runs of this Flow.
                   _cursor.close();
                 }
              }

              @Override
              protected void finalize() {
                 // Returns the query statement to Room's pool once this Callable is
                 // garbage-collected, because only then is the Flow sure not to re-run it.
                 _statement.release();
              }
           });
      }

         @Override
         public Object findForEvent(final String eventId,
             Continuation<? super EventRegistration> continuation) {
          // The literal 'PENDING' must equal what statusToString writes for PENDING. LIMIT 1 with
          // no ORDER BY means that, when several pending rows exist, which one is returned is not
          // defined.
          final String _sql = "SELECT * FROM event_registrations WHERE eventId = ? AND status = 'PENDING' LIMIT 1";
         final RoomSQLiteQuery _statement = RoomSQLiteQuery.acquire(_sql, 1);
         int _argIndex = 1;
         if (eventId == null) {
            _statement.bindNull(_argIndex);
         } else {
            _statement.bindString(_argIndex, eventId);
         }
         // Lets cancelling the calling coroutine cancel the running query.
         final CancellationSignal _cancellationSignal = DBUtil.createCancellationSignal();
          // false means no transaction wraps this read.
          return CoroutinesRoom.execute(__db, false, _cancellationSignal, new Callable<EventRegistration>() {
               @Override
               public EventRegistration call() throws Exception {
                  final Cursor _cursor = DBUtil.query(__db, _statement, false, null);
                 try {
                    final int _cursorIndexOfId = CursorUtil.getColumnIndexOrThrow(_cursor, "id");
                    final int _cursorIndexOfCreatedAt = CursorUtil.getColumnIndexOrThrow(_cursor, "createdAt");
                    final int _cursorIndexOfEventId = CursorUtil.getColumnIndexOrThrow(_cursor, "eventId");
                    final int _cursorIndexOfFromAccount = CursorUtil.getColumnIndexOrThrow(_cursor, "fromAccount");
                    final int _cursorIndexOfFromEntity = CursorUtil.getColumnIndexOrThrow(_cursor, "fromEntity");
                    final int _cursorIndexOfAttendees = CursorUtil.getColumnIndexOrThrow(_cursor, "attendees");
                    final int _cursorIndexOfComment = CursorUtil.getColumnIndexOrThrow(_cursor, "comment");
                    final int _cursorIndexOfPaymentStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "paymentStatus");
                    final int _cursorIndexOfStatus = CursorUtil.getColumnIndexOrThrow(_cursor, "status");
                    final int _cursorIndexOfCheckoutUrl = CursorUtil.getColumnIndexOrThrow(_cursor, "checkoutUrl");
                    final int _cursorIndexOfRegistrationNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationNumber");
                    final int _cursorIndexOfRegistrationPrefix = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationPrefix");
                    final int _cursorIndexOfRegistrationPrefixNumber = CursorUtil.getColumnIndexOrThrow(_cursor, "registrationPrefixNumber");
                    final int _cursorIndexOfPermissions = CursorUtil.getColumnIndexOrThrow(_cursor, "permissions");
                    final EventRegistration _result;
                    // moveToFirst is false on an empty result, so the method returns null instead
                    // of throwing.
                    if (_cursor.moveToFirst()) {
                      final String _tmpId;
                      if (_cursor.isNull(_cursorIndexOfId)) {
                        _tmpId = null;
                      } else {
                        _tmpId = _cursor.getString(_cursorIndexOfId);
                      }
                      final OffsetDateTime _tmpCreatedAt;
                      final String _tmp;
                      if (_cursor.isNull(_cursorIndexOfCreatedAt)) {
                        _tmp = null;
                      } else {
                        _tmp = _cursor.getString(_cursorIndexOfCreatedAt);
                      }
                      // Same mapping and non-null checks as observeForEvent: a pending row with
                      // unparsable createdAt, account, company or permissions fails the call
                      // instead of returning null.
                      final OffsetDateTime _tmp_1 = __converters.parseOffsetDateTime(_tmp);
                      if (_tmp_1 == null) {
                        throw new IllegalStateException("Expected non-null java.time.OffsetDateTime, but it was null.");
                      } else {
                        _tmpCreatedAt = _tmp_1;
                      }
                      final String _tmpEventId;
                      if (_cursor.isNull(_cursorIndexOfEventId)) {
                        _tmpEventId = null;
                      } else {
                        _tmpEventId = _cursor.getString(_cursorIndexOfEventId);
                      }
                      final Account _tmpFromAccount;
                      final String _tmp_2;
                      if (_cursor.isNull(_cursorIndexOfFromAccount)) {
                        _tmp_2 = null;
                      } else {
                        _tmp_2 = _cursor.getString(_cursorIndexOfFromAccount);
                      }
                      final Account _tmp_3 = __converters.parseAccount(_tmp_2);
                      if (_tmp_3 == null) {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Account, but it was null.");
                      } else {
                        _tmpFromAccount = _tmp_3;
                      }
                      final Company _tmpFromEntity;
                      final String _tmp_4;
                      if (_cursor.isNull(_cursorIndexOfFromEntity)) {
                        _tmp_4 = null;
                      } else {
                        _tmp_4 = _cursor.getString(_cursorIndexOfFromEntity);
                      }
                      final Company _tmp_5 = __converters.parseCompany(_tmp_4);
                      if (_tmp_5 == null) {
                        throw new IllegalStateException("Expected non-null com.ixretec.ixretec.api.model.Company, but it was null.");
                      } else {
                        _tmpFromEntity = _tmp_5;
                      }
                      final List<EventRegistrationAttendee> _tmpAttendees;
                      final String _tmp_6;
                      if (_cursor.isNull(_cursorIndexOfAttendees)) {
                        _tmp_6 = null;
                      } else {
                        _tmp_6 = _cursor.getString(_cursorIndexOfAttendees);
                      }
                      _tmpAttendees = __converters.parseEventRegistrationAttendeeList(_tmp_6);
                      final String _tmpComment;
                      if (_cursor.isNull(_cursorIndexOfComment)) {
                        _tmpComment = null;
                      } else {
                        _tmpComment = _cursor.getString(_cursorIndexOfComment);
                      }
                      final PaymentStatus _tmpPaymentStatus;
                      final String _tmp_7;
                      _tmp_7 = _cursor.getString(_cursorIndexOfPaymentStatus);
                      _tmpPaymentStatus = paymentStatusFromString(_tmp_7);
                      final EventRegistrationStatus _tmpStatus;
                      final String _tmp_8;
                      _tmp_8 = _cursor.getString(_cursorIndexOfStatus);
                      _tmpStatus = statusFromString(_tmp_8);
                      final String _tmpCheckoutUrl;
                      if (_cursor.isNull(_cursorIndexOfCheckoutUrl)) {
                        _tmpCheckoutUrl = null;
                      } else {
                        _tmpCheckoutUrl = _cursor.getString(_cursorIndexOfCheckoutUrl);
                      }
                      final int _tmpRegistrationNumber;
                      _tmpRegistrationNumber = _cursor.getInt(_cursorIndexOfRegistrationNumber);
                      final String _tmpRegistrationPrefix;
                      if (_cursor.isNull(_cursorIndexOfRegistrationPrefix)) {
                        _tmpRegistrationPrefix = null;
                      } else {
                        _tmpRegistrationPrefix = _cursor.getString(_cursorIndexOfRegistrationPrefix);
                      }
                      final String _tmpRegistrationPrefixNumber;
                      if (_cursor.isNull(_cursorIndexOfRegistrationPrefixNumber)) {
                        _tmpRegistrationPrefixNumber = null;
                      } else {
                        _tmpRegistrationPrefixNumber = _cursor.getString(_cursorIndexOfRegistrationPrefixNumber);
                      }
                      final List<String> _tmpPermissions;
                      final String _tmp_9;
                      if (_cursor.isNull(_cursorIndexOfPermissions)) {
                        _tmp_9 = null;
                      } else {
                        _tmp_9 = _cursor.getString(_cursorIndexOfPermissions);
                      }
                      final List<String> _tmp_10 = __converters.parseStringList(_tmp_9);
                      if (_tmp_10 == null) {
                        throw new IllegalStateException("Expected non-null java.util.List<java.lang.String>, but it was null.");
                      } else {
                        _tmpPermissions = _tmp_10;
                      }
                      _result = new EventRegistration(_tmpId,_tmpCreatedAt,_tmpEventId,_tmpFromAccount,_tmpFromEntity,_tmpAttendees,_tmpComment,_tmpPaymentStatus,_tmpStatus,_tmpCheckoutUrl,_tmpRegistrationNumber,_tmpRegistrationPrefix,_tmpRegistrationPrefixNumber,_tmpPermissions);
                    } else {
                      _result = null;
                    }
                    // At most one row is read, so later matching rows are never parsed.
                    return _result;
                  } finally {
                    _cursor.close();
                    // Released here, unlike in observeForEvent, because this query runs exactly
                    // once per call.
                    _statement.release();
                  }
                   }
             }, continuation);
        }

         @Override
         public Object upsertRegistrations(final List<EventRegistration> regs,
             Continuation<? super Unit> continuation) {
             return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
               @Override
               public Unit call() throws Exception {
                 __db.beginTransaction();
                 try {
                   __insertAdapterOfEventRegistration.insert(regs);
                   __db.setTransactionSuccessful();
                   return Unit.INSTANCE;
                 } finally {
                   __db.endTransaction();
                 }
                    }
             }, continuation);
        }

         @Override
         public Object updatePaymentStatus(final String registrationId,
             final PaymentStatus paymentStatus, Continuation<? super Unit> continuation) {
             return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
               @Override
               public Unit call() throws Exception {
                 SupportSQLiteStatement _stmt = __preparedStmtOfUpdatePaymentStatus.acquire();
                 int _argIndex = 1;
                 // A null status is bound as NULL; the read paths map that back to a null
                 // paymentStatus.
                 if (paymentStatus == null) {
                     _stmt.bindNull(_argIndex);
                 }  else  {
                     _stmt.bindString(_argIndex, paymentStatusToString(paymentStatus));
                 }
                 // Index 2 is the WHERE id parameter of the shared UPDATE statement.
                 _argIndex = 2;
                 if (registrationId == null) {
                     _stmt.bindNull(_argIndex);
                 }  else  {
                     _stmt.bindString(_argIndex, registrationId);
                 }
                   // Binding happens before the transaction opens; the finally block ends the
                   // transaction and then releases the statement even when the update throws.
                   __db.beginTransaction();
                   try {
                       _stmt.executeUpdateDelete();
                       __db.setTransactionSuccessful();
                       return Unit.INSTANCE;
                   } finally {
                       __db.endTransaction();
                       __preparedStmtOfUpdatePaymentStatus.release(_stmt);
                   }
                    }
             }, continuation);
        }

         @Override
         public Object updateStatus(final String registrationId,
             final EventRegistrationStatus eventStatus, Continuation<? super Unit> continuation) {
             return CoroutinesRoom.execute(__db, true, new Callable<Unit>() {
               @Override
               public Unit call() throws Exception {
                 SupportSQLiteStatement _stmt = __preparedStmtOfUpdateStatus.acquire();
                 int _argIndex = 1;
                 // A null status stores NULL, which statusFromString reads back as null; any
                 // non-null constant must be one of the three listed in statusToString, or the
                 // conversion throws before the transaction opens.
                 if (eventStatus == null) {
                     _stmt.bindNull(_argIndex);
                 }  else  {
                     _stmt.bindString(_argIndex, statusToString(eventStatus));
                 }
                 // Index 2 is the WHERE id parameter; a null registrationId binds NULL and updates
                 // no row.
                 _argIndex = 2;
                 if (registrationId == null) {
                     _stmt.bindNull(_argIndex);
                 }  else  {
                     _stmt.bindString(_argIndex, registrationId);
                 }
                   // One-statement transaction; an observeForEvent Flow for the same event
                   // re-emits after it commits, because the change touches event_registrations.
                   __db.beginTransaction();
                   try {
                       _stmt.executeUpdateDelete();
                       __db.setTransactionSuccessful();
                       return Unit.INSTANCE;
                   } finally {
                       __db.endTransaction();
                       __preparedStmtOfUpdateStatus.release(_stmt);
                   }
                    }
             }, continuation);
        }
  }
