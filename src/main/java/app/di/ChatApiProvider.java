/*
 * Returns the ChatApi that AppModule builds from the given Retrofit instance, passed through
 * Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.api.services.ChatApi;

import retrofit2.Retrofit;

public final class ChatApiProvider implements Wa.d_2 {
	public static ChatApi provideChatApi(final Retrofit retrofit) {
		return Wa.c_2.d(AppModule.INSTANCE.provideChatApi(retrofit));
	}
}
