// Stand-in: r2.z_2 is the minified name of androidx.room.SharedSQLiteStatement in the first
// commit's DAO implementations. This thin adapter hands on to the real statement.
package r2;

import androidx.room.RoomDatabase;
import androidx.room.SharedSQLiteStatement;

import x2.k_2;

public abstract class z_2 extends SharedSQLiteStatement {

  public z_2(RoomDatabase database) {
    super(database);
  }

  /** createQuery() */
  public abstract String e();

  @Override
  protected String createQuery() {
    return e();
  }

  /** acquire() */
  public k_2 b() {
    return new k_2(acquire());
  }

  /** release(statement) */
  public void h(k_2 statement) {
    release(statement.statement);
  }
}
