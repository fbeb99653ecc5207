/*
 * Returns the FootfallApi that FootfallModule, not AppModule, builds from the given Retrofit
 * instance, passed through Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.api.services.FootfallApi;

import retrofit2.Retrofit;

public final class FootfallApiProvider implements Wa.d_2 {
	public static FootfallApi provideFootfallApi(final Retrofit retrofit) {
		return Wa.c_2.d(FootfallModule.INSTANCE.provideFootfallApi(retrofit));
	}
}
