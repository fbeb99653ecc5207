/*
 * Holds the views of the fragment_group layout, whose root is a LinearLayout: the screen's
 * toolbars, header, image, description, tabs and pager. The constructor looks each one up by id
 * through find, which fails at once and names the missing id rather than leaving a null field.
 * inflate builds the tree detached, adds it to parent only when asked, then goes through bind,
 * which casts the root and hands it to the constructor.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.tabs.TabLayout;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.ui.group.GroupHeaderView;

/** View binding of layout/fragment_group.xml (the group screen). */
public final class QuicklistFragmentBinding implements ViewBinding {
  @NonNull private final LinearLayout rootView;
  @NonNull public final Toolbar companyToolbar;
  @NonNull public final CollapsingToolbarLayout collapsingToolbar;
  @NonNull public final View quicklistContainer;
  @NonNull public final GroupHeaderView groupHeader;
  @NonNull public final ImageView quicklistImage;
  @NonNull public final TextView quicklistDescription;
  @NonNull public final TabLayout tabLayout;
  @NonNull public final ViewPager2 viewPager;

  private QuicklistFragmentBinding(@NonNull LinearLayout rootView) {
    this.rootView = rootView;
    companyToolbar = find(rootView, R.id.company_toolbar);
    collapsingToolbar = find(rootView, R.id.collapsing_toolbar);
    quicklistContainer = find(rootView, R.id.quicklist_container);
    groupHeader = find(rootView, R.id.group_header);
    quicklistImage = find(rootView, R.id.quicklist_image);
    quicklistDescription = find(rootView, R.id.quicklist_description);
    tabLayout = find(rootView, R.id.tab_layout);
    viewPager = find(rootView, R.id.view_pager);
  }

  /**
   * T is taken from the field being assigned. Because findViewById is unchecked, a view of another
   * type shows up as a ClassCastException at that assignment in the constructor, not inside this
   * method.
   */
  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      // getResourceName gives the id in package:id/entry form, so the message says which view the
      // layout lacks.
      throw new NullPointerException("Missing required view in fragment_group: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static QuicklistFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so parent's layout params apply without attaching; with attachToParent
    // true, parent must not be null.
    View root = inflater.inflate(R.layout.fragment_group, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static QuicklistFragmentBinding bind(@NonNull View rootView) {
    // The cast requires the layout's root to be a LinearLayout; any other root type throws
    // ClassCastException.
    return new QuicklistFragmentBinding((LinearLayout) rootView);
  }
}
