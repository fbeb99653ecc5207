/*
 * Returns the DiscountsApi that AppModule builds from the given Retrofit instance, passed through
 * Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.api.services.DiscountsApi;

import retrofit2.Retrofit;

public final class DiscountsApiProvider implements Wa.d_2 {
	public static DiscountsApi provideDiscountsApi(final Retrofit retrofit) {
		return Wa.c_2.d(AppModule.INSTANCE.provideDiscountsApi(retrofit));
	}
}
