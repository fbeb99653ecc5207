/*
 * Returns the FileDownloader that AppModule.provideStorageHelper builds from the application,
 * passed through Wa.c_2.d.
 */
package app.di;

import android.app.Application;

import storage.FileDownloader;

public final class AppTrackerProvider implements Wa.d_2 {
	public static FileDownloader provideTracker(final Application app) {
		return Wa.c_2.d(AppModule.INSTANCE.provideStorageHelper(app));
	}
}
