/*
 * Returns the EnvironmentDao that AppModule.provideEnvironmentDao obtains from the database,
 * passed through Wa.c_2.d.
 */
package app.di;

import app.messages.EnvironmentDao;

import com.ixretec.ixretec.db.IxretecDatabase;

public final class SettingsDaoProvider implements Wa.d_2 {
	public static EnvironmentDao provideSettingsDao(final IxretecDatabase db) {
		return Wa.c_2.d(AppModule.INSTANCE.provideEnvironmentDao(db));
	}
}
