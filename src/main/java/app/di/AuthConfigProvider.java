/*
 * Returns the h_2 value AppAuthModule.createServiceConfig builds from the context, passed through
 * Wa.c_2.d.
 */
package app.di;

import android.content.Context;

public final class AuthConfigProvider implements Wa.d_2 {
	public static net.openid.appauth.h_2 provideAuthConfig(final Context context) {
		return Wa.c_2.d(AppAuthModule.INSTANCE.createServiceConfig(context));
	}
}
