package app.di;

import androidx.fragment.app.Fragment;

/**
 * Returns the NavController that NavigationHolder finds for this fragment.
 */
public final class FragmentNavigatorProvider implements Wa.d_2 {
	public static d2.o_2 provideNavigator(final Fragment fragment) {
		return Wa.c_2.d(NavigationHolder.Companion.findNavController(fragment));
	}
}
