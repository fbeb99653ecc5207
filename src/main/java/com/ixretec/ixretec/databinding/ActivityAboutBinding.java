/*
 * View binding for the about screen. bind looks up each child by ID under a LinearLayout root and
 * fails fast if one is missing. It wraps the included app bar in its own AppBarBinding. The fields
 * are final and set once.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/activity_about.xml. */
public final class ActivityAboutBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.app_bar; its toolbar is reached as appBar.toolbar.
   */
  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final LinearLayout poweredByGroup;

  @NonNull
  public final TextView termsText;

  @NonNull
  public final TextView versionText;

  private ActivityAboutBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull LinearLayout poweredByGroup, @NonNull TextView termsText, @NonNull TextView versionText) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.poweredByGroup = poweredByGroup;
    this.termsText = termsText;
    this.versionText = versionText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ActivityAboutBinding bind(@NonNull View rootView) {
    View appBar = rootView.findViewById(R.id.app_bar);
    LinearLayout poweredByGroup = rootView.findViewById(R.id.powered_by_group);
    TextView termsText = rootView.findViewById(R.id.terms_text);
    TextView versionText = rootView.findViewById(R.id.version_text);
    // All lookups run before this check, so one exception covers any missing view; the message
    // names the layout, not the view.
    if (appBar == null || poweredByGroup == null || termsText == null || versionText == null) {
      throw new NullPointerException("Missing required view in activity_about");
    }
    // The root cast throws ClassCastException unless the root is a LinearLayout.
    return new ActivityAboutBinding((LinearLayout) rootView, AppBarBinding.bind(appBar), poweredByGroup,
        termsText, versionText);
  }
}
