// Stand-in: v2.a_2 is the minified name of androidx.room.util.CursorUtil in the first commit's DAO
// implementations. This thin adapter hands on to the real helper.
package v2;

import android.database.Cursor;

import androidx.room.util.CursorUtil;

public final class a_2 {
  private a_2() {
  }

  /** getColumnIndexOrThrow(cursor, name) */
  public static int d(Cursor cursor, String name) {
    return CursorUtil.getColumnIndexOrThrow(cursor, name);
  }
}
