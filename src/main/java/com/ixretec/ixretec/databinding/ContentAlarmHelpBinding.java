/*
 * View binding for the alarm help content: a LinearLayout root with the app bar and one action
 * button, both required by bind.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/content_alarm_help.xml. */
public final class ContentAlarmHelpBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  /**
   * A plain android.widget.Button, so any subclass under R.id.action_button also binds.
   */
  @NonNull
  public final Button actionButton;

  private ContentAlarmHelpBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull Button actionButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.actionButton = actionButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ContentAlarmHelpBinding bind(@NonNull View rootView) {
    View appBar = rootView.findViewById(R.id.app_bar);
    Button actionButton = rootView.findViewById(R.id.action_button);
    // Either lookup returning null throws before any cast, so a partly bound object is never
    // returned.
    if (appBar == null || actionButton == null) {
      throw new NullPointerException("Missing required view in content_alarm_help");
    }
    // The app bar include is wrapped by AppBarBinding.bind, which in turn requires R.id.toolbar
    // inside it.
    return new ContentAlarmHelpBinding((LinearLayout) rootView, AppBarBinding.bind(appBar), actionButton);
  }
}
