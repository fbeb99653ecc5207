/*
 * Returns the CompanyApi that AppModule builds from the given Retrofit instance, passed through
 * Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.api.services.CompanyApi;

import retrofit2.Retrofit;

public final class CompanyApiProvider implements Wa.d_2 {
	public static CompanyApi provideCompanyApi(final Retrofit retrofit) {
		return Wa.c_2.d(AppModule.INSTANCE.provideCompanyApi(retrofit));
	}
}
