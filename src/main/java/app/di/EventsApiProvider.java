/*
 * Returns the EventsApi that AppModule builds from the given Retrofit instance, passed through
 * Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.api.services.EventsApi;

import retrofit2.Retrofit;

public final class EventsApiProvider implements Wa.d_2 {
	public static EventsApi provideEventsApi(final Retrofit retrofit) {
		return Wa.c_2.d(AppModule.INSTANCE.provideEventsApi(retrofit));
	}
}
