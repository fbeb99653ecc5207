/*
 * Returns the ChatRepository that AppModule.provideChatDao obtains from the database, passed
 * through Wa.c_2.d.
 */
package app.di;

import app.messages.ChatRepository;

import com.ixretec.ixretec.db.IxretecDatabase;

public final class DaoProvider implements Wa.d_2 {
	public static ChatRepository provideDao(final IxretecDatabase db) {
		return Wa.c_2.d(AppModule.INSTANCE.provideChatDao(db));
	}
}
