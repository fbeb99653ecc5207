/*
 * Holds typed references to the views of the main activity layout. inflate inflates that layout
 * without attaching it, adds it to the parent only when asked, and then hands it to bind. bind
 * casts the root to DrawerLayout and looks up three required children by id. If any child is
 * missing, it throws an exception that names the first missing id, so every binding it returns has
 * all fields set.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.drawerlayout.widget.DrawerLayout;
import androidx.fragment.app.FragmentContainerView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.mikepenz.materialdrawer.widget.MaterialDrawerSliderView;

/** View binding of layout/activity_main.xml. */
public final class ActivityMainBinding implements ViewBinding {
  /**
   * rootView and drawerLayout hold the same DrawerLayout, because bind passes that single view for
   * both.
   */
  @NonNull
  private final DrawerLayout rootView;

  @NonNull
  public final DrawerLayout drawerLayout;

  @NonNull
  public final FragmentContainerView navHostFragment;

  @NonNull
  public final ComposeView navigationTabs;

  @NonNull
  public final MaterialDrawerSliderView slider;

  private ActivityMainBinding(@NonNull DrawerLayout rootView, @NonNull DrawerLayout drawerLayout,
      @NonNull FragmentContainerView navHostFragment, @NonNull ComposeView navigationTabs,
      @NonNull MaterialDrawerSliderView slider) {
    this.rootView = rootView;
    this.drawerLayout = drawerLayout;
    this.navHostFragment = navHostFragment;
    this.navigationTabs = navigationTabs;
    this.slider = slider;
  }

  @Override
  @NonNull
  public DrawerLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater) {
    // Inflates with no parent and no attaching.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static ActivityMainBinding inflate(@NonNull LayoutInflater inflater,
      @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is always inflated unattached and then added by hand. When attachToParent is
    // true, parent must be non-null, or addView fails.
    View root = inflater.inflate(R.layout.activity_main, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityMainBinding bind(@NonNull View rootView) {
    // The root itself must be a DrawerLayout; any other root type fails this cast.
    DrawerLayout drawerLayout = (DrawerLayout) rootView;
    FragmentContainerView navHostFragment = rootView.findViewById(R.id.nav_host_fragment);
    ComposeView navigationTabs = rootView.findViewById(R.id.navigation_tabs);
    MaterialDrawerSliderView slider = rootView.findViewById(R.id.slider);
    if (navHostFragment == null || navigationTabs == null || slider == null) {
      // Names the first missing id in the order nav_host_fragment, navigation_tabs, slider. For
      // example, if both tabs and slider are absent, the message names navigation_tabs.
      throw new NullPointerException("Missing required view in activity_main: "
          + rootView.getResources().getResourceName(navHostFragment == null ? R.id.nav_host_fragment
              : navigationTabs == null ? R.id.navigation_tabs : R.id.slider));
    }
    return new ActivityMainBinding(drawerLayout, drawerLayout, navHostFragment, navigationTabs, slider);
  }
}
