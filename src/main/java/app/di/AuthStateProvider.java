/*
 * Returns the g_2 value AppAuthModule.createAuthService builds from the context, passed through
 * Wa.c_2.d.
 */
package app.di;

import android.content.Context;

public final class AuthStateProvider implements Wa.d_2 {
	public static net.openid.appauth.g_2 provideAuthState(final Context context) {
		return Wa.c_2.d(AppAuthModule.INSTANCE.createAuthService(context));
	}
}
