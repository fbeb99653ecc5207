// Stand-in: t2.b_2 is the minified name of androidx.room.paging.LimitOffsetPagingSource in the
// first commit's DAO implementations. This thin adapter hands on to the real paging source.
package t2;

import android.database.Cursor;

import androidx.room.RoomDatabase;
import androidx.room.paging.LimitOffsetPagingSource;

import java.util.List;

import r2.u_2;

public abstract class b_2<T> extends LimitOffsetPagingSource<T> {

  public b_2(u_2 query, RoomDatabase database, String... tables) {
    super(query.query, database, tables);
  }

  /** convertRows(cursor) */
  protected abstract List<T> o(Cursor cursor);

  @Override
  protected List<T> convertRows(Cursor cursor) {
    return o(cursor);
  }
}
