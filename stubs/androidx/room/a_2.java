// Stand-in: androidx.room.a_2 is the minified name of androidx.room.CoroutinesRoom in the first
// commit's DAO implementations. This thin adapter hands on to the real helper.
package androidx.room;

import android.os.CancellationSignal;

import java.util.concurrent.Callable;

import kotlin.coroutines.Continuation;
import kotlinx.coroutines.flow.Flow;

public final class a_2 {
  private a_2() {
  }

  /** createFlow(database, inTransaction, tableNames, callable) */
  public static <R> Flow<R> a(RoomDatabase database, boolean inTransaction, String[] tableNames,
      Callable<R> callable) {
    return CoroutinesRoom.createFlow(database, inTransaction, tableNames, callable);
  }

  /** execute(database, inTransaction, cancellationSignal, callable, continuation) */
  public static <R> Object b(RoomDatabase database, boolean inTransaction,
      CancellationSignal cancellationSignal, Callable<R> callable, Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(database, inTransaction, cancellationSignal, callable, continuation);
  }

  /** execute(database, inTransaction, callable, continuation) */
  public static <R> Object c(RoomDatabase database, boolean inTransaction, Callable<R> callable,
      Continuation<? super R> continuation) {
    return CoroutinesRoom.execute(database, inTransaction, callable, continuation);
  }
}
