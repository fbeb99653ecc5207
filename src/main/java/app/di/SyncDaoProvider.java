/*
 * Returns the EventDao that AppModule.provideEventsDao obtains from the database, passed through
 * Wa.c_2.d.
 */
package app.di;

import app.messages.EventDao;

import com.ixretec.ixretec.db.IxretecDatabase;

public final class SyncDaoProvider implements Wa.d_2 {
	public static EventDao provideSyncDao(final IxretecDatabase db) {
		return Wa.c_2.d(AppModule.INSTANCE.provideEventsDao(db));
	}
}
