package app.messages;

import androidx.room.a_2;
import com.ixretec.ixretec.api.model.CompleteMessage;
import hh.F_2;
import java.util.Collections;
import java.util.List;
import java.util.concurrent.Callable;
import mh.d_2;
import r2.i_2;
import r2.j_2;
import r2.r_2;
import r2.z_2;
import x2.k_2;

/**
 * Each write follows one order: d(), e(), the work, F() only after the work returns normally, and
 * j() in finally so it runs even on a throw.
 */
public final class MessageDao2 extends MessageDao {
  private final r_2 database;

  private final MessageConverters converters = new MessageConverters();

  /**
   * Returns an empty list, never null.
   */
  public static List<Class<?>> getRequiredConverters() {
    return Collections.emptyList();
  }

  private final i_2<CompleteMessage> insertionAdapter;

  private final j_2<CompleteMessage> deleteAdapter;

  private final i_2<CompleteMessage> __insertionAdapterOfCompleteMessage;

  private final z_2 clearAllStatement;

  private final z_2 deleteForChannelStatement;

  private final z_2 markReadForChannelStatement;

  private final z_2 deleteAllStatement;

  private final z_2 markAllReadStatement;

  private final z_2 clearStatement;

  private final z_2 updateStatement;

  private final z_2 updateForChannelStatement;

  @Override
  public void deleteArray(final CompleteMessage... msgs) {
    database.d();
    database.e();
    try {
      deleteAdapter.l(msgs);
      database.F();
    } finally {
      database.j();
    }
  }

  /**
   * Same steps as deleteArray, but inside a Callable passed to a_2.c with the database and true;
   * the Callable yields F_2.a only when the delete succeeds.
   */
  @Override
  public Object deleteSuspend(final CompleteMessage[] msgs,
      d_2<? super F_2> arg1) {
    return a_2.c(database, true, new Callable<F_2>() {
      @Override
      public F_2 call() throws Exception {
        database.e();
        try {
          deleteAdapter.l(msgs);
          database.F();
          return F_2.a;
        } finally {
          database.j();
        }
      }
    }, arg1);
  }

  @Override
  public void insert(final CompleteMessage Msg) {
    database.d();
    database.e();
    try {
      __insertionAdapterOfCompleteMessage.j(Msg);
      database.F();
    } finally {
      database.j();
    }
  }

  @Override
  public void clearAll() {
    database.d();
    // The statement is taken before e() and handed back through h() in finally, after j(), so it
    // is returned on every path, including when x() throws.
    final k_2 _stmt = clearAllStatement.b();
    database.e();
    try {
      _stmt.x();
      database.F();
    } finally {
      database.j();
      clearAllStatement.h(_stmt);
    }
  }

  @Override
  public void insertList(final List<? extends CompleteMessage> Msgs) {
    database.d();
    database.e();
    try {
      deleteAdapter.j(Msgs);
      database.F();
    } finally {
      database.j();
    }
  }

  @Override
  public void deleteForChannel(final String channelId) {
    database.d();
    final k_2 _stmt = deleteForChannelStatement.b();
    // Binds the channel id as the first argument, or NULL when it is absent
    if (channelId == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, channelId);
    }
    database.e();
    try {
      _stmt.x();
      database.F();
    } finally {
      database.j();
      deleteForChannelStatement.h(_stmt);
    }
  }

  @Override
  public void deleteAll() {
    database.d();
    final k_2 _stmt = deleteAllStatement.b();
    database.e();
    try {
      _stmt.x();
      database.F();
    } finally {
      database.j();
      deleteAllStatement.h(_stmt);
    }
  }

  /**
   * Runs the whole superclass implementation between e() and F(), so F() is reached only if every
   * step inside it returns normally; unlike the other methods, d() is not called first.
   */
  @Override
  public void replaceForChannel(final List<? extends CompleteMessage> messages,
      final String cid) {
    database.e();
    try {
      super.replaceForChannel(messages, cid);
      database.F();
    } finally {
      database.j();
    }
  }

  @Override
  public void clearDrafts() {
    database.d();
    final k_2 _stmt = clearStatement.b();
    database.e();
    try {
      _stmt.x();
      database.F();
    } finally {
      database.j();
      clearStatement.h(_stmt);
    }
  }

  @Override
  public void markReadForChannel(final String channelId) {
    database.d();
    final k_2 _stmt = markReadForChannelStatement.b();
    // Binds the channel id as the first argument, or NULL when it is absent
    if (channelId == null) {
      _stmt.d1(1);
    } else {
      _stmt.B0(1, channelId);
    }
    database.e();
    try {
      _stmt.x();
      database.F();
    } finally {
      database.j();
      markReadForChannelStatement.h(_stmt);
    }
  }

  @Override
  public void markAllRead() {
    database.d();
    final k_2 _stmt = markAllReadStatement.b();
    database.e();
    try {
      _stmt.x();
      database.F();
    } finally {
      database.j();
      markAllReadStatement.h(_stmt);
    }
  }
}
