// Stand-in: v2.e_2 is the minified name of androidx.room.util.StringUtil in the first commit's DAO
// implementations. This thin adapter hands on to the real helper.
package v2;

import androidx.room.util.StringUtil;

public final class e_2 {
  private e_2() {
  }

  /** newStringBuilder() */
  public static StringBuilder b() {
    return StringUtil.newStringBuilder();
  }

  /** appendPlaceholders(builder, count) */
  public static void a(StringBuilder builder, int count) {
    StringUtil.appendPlaceholders(builder, count);
  }
}
