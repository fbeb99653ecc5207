// Stand-in: x2.k_2 is the minified name of androidx.sqlite.db.SupportSQLiteStatement in the first
// commit's DAO implementations. This thin adapter holds the real statement and hands on to it.
package x2;

import androidx.sqlite.db.SupportSQLiteStatement;

public final class k_2 {
  public final SupportSQLiteStatement statement;

  public k_2(SupportSQLiteStatement statement) {
    this.statement = statement;
  }

  /** bindNull(index) */
  public void d1(int index) {
    statement.bindNull(index);
  }

  /** bindString(index, value) */
  public void B0(int index, String value) {
    statement.bindString(index, value);
  }

  /** bindLong(index, value) */
  public void M0(int index, long value) {
    statement.bindLong(index, value);
  }

  /** bindDouble(index, value) */
  public void A(int index, double value) {
    statement.bindDouble(index, value);
  }

  /** executeUpdateDelete() */
  public int x() {
    return statement.executeUpdateDelete();
  }
}
