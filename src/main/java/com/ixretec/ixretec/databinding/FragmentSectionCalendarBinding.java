/*
 * Wraps the inflated calendar section: a LinearLayout root holding a toolbar layout and a
 * ComposeView. bind finds both by id and throws if either is missing. It then wraps the toolbar
 * layout in an AppBarBinding before building the binding.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/fragment_section_calendar.xml. */
public final class FragmentSectionCalendarBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final ComposeView composeView;

  private FragmentSectionCalendarBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbarLayout,
      @NonNull ComposeView composeView) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.composeView = composeView;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static FragmentSectionCalendarBinding bind(@NonNull View rootView) {
    // The toolbar is looked up under id toolbar_layout, not app_bar as in the other screens, so
    // the layout must use that id for bind to succeed.
    View toolbarLayout = rootView.findViewById(R.id.toolbar_layout);
    ComposeView composeView = rootView.findViewById(R.id.compose_view);
    if (toolbarLayout == null || composeView == null) {
      throw new NullPointerException("Missing required view in fragment_section_calendar");
    }
    return new FragmentSectionCalendarBinding((LinearLayout) rootView, AppBarBinding.bind(toolbarLayout),
        composeView);
  }
}
