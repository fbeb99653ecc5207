// Stand-in: r2.r_2 is the minified name of androidx.room.RoomDatabase in the first commit's DAO
// implementations. This thin adapter is that RoomDatabase with the short member names they call.
package r2;

import androidx.lifecycle.LiveData;
import androidx.room.InvalidationTracker;
import androidx.room.RoomDatabase;

import java.util.concurrent.Callable;

public abstract class r_2 extends RoomDatabase {

  /** assertNotSuspendingTransaction() */
  public void d() {
    assertNotSuspendingTransaction();
  }

  /** beginTransaction() */
  public void e() {
    beginTransaction();
  }

  /** setTransactionSuccessful() */
  public void F() {
    setTransactionSuccessful();
  }

  /** endTransaction() */
  public void j() {
    endTransaction();
  }

  /** getInvalidationTracker() */
  public Tracker n() {
    return new Tracker(getInvalidationTracker());
  }

  /** The InvalidationTracker under its short member name. */
  public static final class Tracker {
    private final InvalidationTracker tracker;

    Tracker(InvalidationTracker tracker) {
      this.tracker = tracker;
    }

    /** createLiveData(tableNames, inTransaction, computeFunction) */
    public <T> LiveData<T> e(String[] tableNames, boolean inTransaction, Callable<T> computeFunction) {
      return tracker.createLiveData(tableNames, inTransaction, computeFunction);
    }
  }
}
