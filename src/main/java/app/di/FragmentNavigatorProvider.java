package app.di;

import androidx.fragment.app.Fragment;

/**
 * Builds the navigator for this fragment through NavigationHolder.navigator.
 */
public final class FragmentNavigatorProvider implements Wa.d_2 {
	public static d2.o_2 provideNavigator(final Fragment fragment) {
		return Wa.c_2.d(NavigationHolder.navigator.createNavigator(fragment));
	}
}
