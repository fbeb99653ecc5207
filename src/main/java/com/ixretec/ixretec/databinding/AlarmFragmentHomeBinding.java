/*
 * View binding for the alarm home screen. bind collects the app bar, the recipients button and the
 * AlarmButtonCountDownView under a LinearLayout root, and throws NullPointerException if any is
 * absent.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.view.alarm.AlarmButtonCountDownView;

/** View binding of layout/alarm_fragment_home.xml. */
public final class AlarmFragmentHomeBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final Button recipientsButton;

  /**
   * Typed as AlarmButtonCountDownView, so a view of another class under R.id.alarm_button fails at
   * the assignment with ClassCastException.
   */
  @NonNull
  public final AlarmButtonCountDownView alarmButton;

  private AlarmFragmentHomeBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding appBar, @NonNull Button recipientsButton, @NonNull AlarmButtonCountDownView alarmButton) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.recipientsButton = recipientsButton;
    this.alarmButton = alarmButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentHomeBinding bind(@NonNull View rootView) {
    View appBar = rootView.findViewById(R.id.app_bar);
    Button recipientsButton = rootView.findViewById(R.id.recipients_button);
    AlarmButtonCountDownView alarmButton = rootView.findViewById(R.id.alarm_button);
    if (appBar == null || recipientsButton == null || alarmButton == null) {
      throw new NullPointerException("Missing required view in alarm_fragment_home");
    }
    // Only the app bar gets a nested binding; the other views are stored as found.
    return new AlarmFragmentHomeBinding((LinearLayout) rootView, AppBarBinding.bind(appBar), recipientsButton, alarmButton);
  }
}
