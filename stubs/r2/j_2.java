// Stand-in: r2.j_2 is the minified name of androidx.room.EntityInsertionAdapter in the first
// commit's DAO implementations. This thin adapter hands on to the real adapter.
package r2;

import androidx.room.EntityInsertionAdapter;
import androidx.room.RoomDatabase;
import androidx.sqlite.db.SupportSQLiteStatement;

import x2.k_2;

public abstract class j_2<T> extends EntityInsertionAdapter<T> {

  public j_2(RoomDatabase database) {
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

  /** insert(entity) */
  public void k(T entity) {
    insert(entity);
  }

  /** insert(entities) */
  public void j(Iterable<? extends T> entities) {
    insert(entities);
  }

  /** insert(entities) */
  public void l(T[] entities) {
    insert(entities);
  }
}
