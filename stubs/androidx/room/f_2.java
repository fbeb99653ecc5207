// Stand-in: androidx.room.f_2 is the minified name of androidx.room.RoomDatabaseKt in the first
// commit's DAO implementations. This thin adapter hands on to the real helper.
package androidx.room;

import kotlin.coroutines.Continuation;
import kotlin.jvm.functions.Function1;

public final class f_2 {
  private f_2() {
  }

  /** withTransaction(database, block, continuation) */
  public static <R> Object d(RoomDatabase database,
      Function1<? super Continuation<? super R>, ? extends Object> block,
      Continuation<? super R> continuation) {
    return RoomDatabaseKt.withTransaction(database, block, continuation);
  }
}
