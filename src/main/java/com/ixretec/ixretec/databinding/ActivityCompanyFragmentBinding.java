/*
 * View binding for the company profile screen. Unlike the other bindings here, the private
 * constructor does the lookups itself through find, field by field. The first missing view
 * therefore throws, and later fields are never reached. inflate builds the layout and then calls
 * bind; bind only casts the root to CoordinatorLayout and hands it to the constructor.
 */
package com.ixretec.ixretec.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.appcompat.widget.Toolbar;
import androidx.coordinatorlayout.widget.CoordinatorLayout;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.appbar.CollapsingToolbarLayout;
import com.google.android.material.floatingactionbutton.FloatingActionButton;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.ui.profile.AboutCard;
import com.ixretec.ixretec.ui.profile.AdditionalInfoCard;
import com.ixretec.ixretec.ui.profile.ContactCard;
import com.ixretec.ixretec.ui.profile.IndustryCard;
import com.ixretec.ixretec.ui.profile.ProfileItemsCard;

/** View binding of layout/activity_company_fragment.xml. */
public final class ActivityCompanyFragmentBinding implements ViewBinding {
  @NonNull private final CoordinatorLayout rootView;
  @NonNull public final Toolbar companyToolbar;
  @NonNull public final CollapsingToolbarLayout collapser;
  @NonNull public final SwipeRefreshLayout swipeRefresh;
  /**
   * logo, scrimTop and mapLayout are held as plain View, so any view class under those IDs binds.
   */
  @NonNull public final View logo;
  @NonNull public final ProfileItemsCard list;
  @NonNull public final FloatingActionButton fab;
  @NonNull public final AboutCard about;
  @NonNull public final ContactCard contactCard;
  @NonNull public final IndustryCard industry;
  @NonNull public final AdditionalInfoCard additionalInfo;
  @NonNull public final ImageView companyToolbarTypeImage;
  @NonNull public final ImageView companyToolbarHeader;
  @NonNull public final View scrimTop;
  @NonNull public final View mapLayout;

  private ActivityCompanyFragmentBinding(@NonNull CoordinatorLayout rootView) {
    this.rootView = rootView;
    // Each call's type parameter comes from the field it is assigned to. A view of another class
    // fails with ClassCastException at the assignment, not inside find.
    companyToolbar = find(rootView, R.id.company_toolbar);
    collapser = find(rootView, R.id.collapser);
    swipeRefresh = find(rootView, R.id.swipe_refresh);
    logo = find(rootView, R.id.logo);
    list = find(rootView, R.id.list);
    fab = find(rootView, R.id.fab);
    about = find(rootView, R.id.about);
    contactCard = find(rootView, R.id.contact_card);
    industry = find(rootView, R.id.industry);
    additionalInfo = find(rootView, R.id.additional_info);
    companyToolbarTypeImage = find(rootView, R.id.company_toolbar_type_image);
    companyToolbarHeader = find(rootView, R.id.company_toolbar_header);
    scrimTop = find(rootView, R.id.scrim_top);
    mapLayout = find(rootView, R.id.map_layout);
  }

  private static <T extends View> T find(View root, int id) {
    T view = root.findViewById(id);
    if (view == null) {
      // Ending the message with the full resource name tells which of the 14 lookups failed.
      throw new NullPointerException("Missing required view in activity_company_fragment: " + root.getResources().getResourceName(id));
    }
    return view;
  }

  @Override
  @NonNull
  public CoordinatorLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityCompanyFragmentBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflating with parent but without attaching lets the parent supply layout parameters. The
    // view is added below only when asked.
    View root = inflater.inflate(R.layout.activity_company_fragment, parent, false);
    // attachToParent true needs a non-null parent, or addView throws NullPointerException.
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ActivityCompanyFragmentBinding bind(@NonNull View rootView) {
    return new ActivityCompanyFragmentBinding((CoordinatorLayout) rootView);
  }
}
