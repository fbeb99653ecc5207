/*
 * Returns the string AppAuthModule.getAppScheme yields for the context, passed through Wa.c_2.d.
 */
package app.di;

import android.content.Context;

public final class AccountNameProvider implements Wa.d_2 {
	public static String provideAccountName(final Context context) {
		return Wa.c_2.d(AppAuthModule.INSTANCE.getAppScheme(context));
	}
}
