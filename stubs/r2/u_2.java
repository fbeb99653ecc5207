// Stand-in: r2.u_2 is the minified name of androidx.room.RoomSQLiteQuery in the first commit's DAO
// implementations. RoomSQLiteQuery is final, so this thin adapter holds one and hands on to it.
package r2;

import androidx.room.RoomSQLiteQuery;

public final class u_2 {
  public final RoomSQLiteQuery query;

  private u_2(RoomSQLiteQuery query) {
    this.query = query;
  }

  /** RoomSQLiteQuery.acquire(sql, argumentCount) */
  public static u_2 d(String sql, int argumentCount) {
    return new u_2(RoomSQLiteQuery.acquire(sql, argumentCount));
  }

  /** bindNull(index) */
  public void d1(int index) {
    query.bindNull(index);
  }

  /** bindString(index, value) */
  public void B0(int index, String value) {
    query.bindString(index, value);
  }

  /** bindLong(index, value) */
  public void M0(int index, long value) {
    query.bindLong(index, value);
  }

  /** bindDouble(index, value) */
  public void A(int index, double value) {
    query.bindDouble(index, value);
  }

  /** release() */
  public void i() {
    query.release();
  }
}
