/*
 * Returns the FilesApi that AppModule builds from the given Retrofit instance, passed through
 * Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.api.services.FilesApi;

import retrofit2.Retrofit;

public final class FilesApiProvider implements Wa.d_2 {
	public static FilesApi provideFilesApi(final Retrofit retrofit) {
		return Wa.c_2.d(AppModule.INSTANCE.provideFilesApi(retrofit));
	}
}
