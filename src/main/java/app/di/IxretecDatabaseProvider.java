/*
 * Returns the IxretecDatabase that AppModule.provideDatabase builds from the application, passed
 * through Wa.c_2.d.
 */
package app.di;

import android.app.Application;

import com.ixretec.ixretec.db.IxretecDatabase;

public final class IxretecDatabaseProvider implements Wa.d_2 {
	public static IxretecDatabase provideDatabase(final Application app) {
		return Wa.c_2.d(AppModule.INSTANCE.provideDatabase(app));
	}
}
