/*
 * Returns the Z2.h_2 value that AppModule.provideImageLoader builds from the context and
 * OkHttpClient, passed through Wa.c_2.d.
 */
package app.di;

import android.content.Context;

import okhttp3.OkHttpClient;

public final class NetworkClientProvider implements Wa.d_2 {
	public static Z2.h_2 provideNetworkClient(final Context context,
			final OkHttpClient client) {
		return Wa.c_2.d(AppModule.INSTANCE.provideImageLoader(context, client));
	}
}
