// Stand-in: r2.i_2 is the minified name of androidx.room.EntityDeletionOrUpdateAdapter in the
// first commit's DAO implementations. This thin adapter hands on to the real adapter.
package r2;

import androidx.room.EntityDeletionOrUpdateAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import x2.k_2;

public abstract class i_2<T> extends EntityDeletionOrUpdateAdapter<T> {

  public i_2(RoomDatabase database) {
    super(database);
  }

  /** createQuery() */
  public abstract String e();

  /** bind(statement, entity) */
  public abstract void i(k_2 statement, T entity);

  @Override
  protected String createQuery() {
    return e();
  }

  @Override
  protected void bind(SupportSQLiteStatement statement, T entity) {
    i(new k_2(statement), entity);
  }

  /** handle(entity) */
  public int j(T entity) {
    return handle(entity);
  }
}
