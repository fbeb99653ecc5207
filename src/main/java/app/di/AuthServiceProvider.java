/*
 * Returns the e_2 value that AppAuthModule.createAuthRequest builds from the context and the given
 * h_2, passed through Wa.c_2.d.
 */
package app.di;

import android.content.Context;

public final class AuthServiceProvider implements Wa.d_2 {
	public static net.openid.appauth.e_2 provideAuthService(final Context context,
			final net.openid.appauth.h_2 authConfig) {
		return Wa.c_2.d(AppAuthModule.INSTANCE.createAuthRequest(context, authConfig));
	}
}
