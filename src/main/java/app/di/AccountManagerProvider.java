/*
 * Exposes a static factory that returns the AccountManager built by AppAuthModule, passed through
 * Wa.c_2.d.
 */
package app.di;

import android.accounts.AccountManager;
import android.content.Context;

public final class AccountManagerProvider implements Wa.d_2 {
	public static AccountManager provideAccountManager(final Context context) {
		return Wa.c_2.d(AppAuthModule.INSTANCE.provideAccountManager(context));
	}
}
