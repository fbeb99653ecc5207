// Stand-in: v2.b_2 is the minified name of androidx.room.util.DBUtil in the first commit's DAO
// implementations. This thin adapter hands on to the real helper.
package v2;

import android.database.Cursor;
import android.os.CancellationSignal;

import androidx.room.RoomDatabase;
import androidx.room.util.DBUtil;
import androidx.sqlite.db.SupportSQLiteQuery;

import r2.u_2;

public final class b_2 {
  private b_2() {
  }

  /** createCancellationSignal() */
  public static CancellationSignal a() {
    return DBUtil.createCancellationSignal();
  }

  /** query(database, query, maybeCopy, signal) */
  public static Cursor c(RoomDatabase database, u_2 query, boolean maybeCopy, CancellationSignal signal) {
    return DBUtil.query(database, query.query, maybeCopy, signal);
  }

  /** query(database, query, maybeCopy, signal) */
  public static Cursor c(RoomDatabase database, SupportSQLiteQuery query, boolean maybeCopy, CancellationSignal signal) {
    return DBUtil.query(database, query, maybeCopy, signal);
  }
}
