/*
 * Returns the string AppAuthModule.getAppName yields for the context, passed through Wa.c_2.d.
 */
package app.di;

import android.content.Context;

public final class PreferenceKeyProvider implements Wa.d_2 {
	public static String provideKey(final Context context) {
		return Wa.c_2.d(AppAuthModule.INSTANCE.getAppName(context));
	}
}
