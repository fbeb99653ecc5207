/*
 * Returns the BaseUrlHolder that AppModule.provideUrlConfig builds from the given string, passed
 * through Wa.c_2.d.
 */
package app.di;

import com.ixretec.ixretec.util.BaseUrlHolder;

public final class ShopKeyProvider implements Wa.d_2 {
	public static BaseUrlHolder provideShop(final String baseUrl) {
		return Wa.c_2.d(AppModule.INSTANCE.provideUrlConfig(baseUrl));
	}
}
