/*
 * Returns the EventRegistrationDao that AppModule.provideEventRegistrationDao obtains from the
 * given database, passed through Wa.c_2.d.
 */
package app.di;

import app.messages.EventRegistrationDao;

import com.ixretec.ixretec.db.IxretecDatabase;

public final class CacheDaoProvider implements Wa.d_2 {
	public static EventRegistrationDao provideCacheDao(final IxretecDatabase database) {
		return Wa.c_2.d(AppModule.INSTANCE.provideEventRegistrationDao(database));
	}
}
