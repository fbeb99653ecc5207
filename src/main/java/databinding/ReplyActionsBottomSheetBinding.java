/*
 * Binds the bottom sheet of a reply's actions: a LinearLayout root with delete, report and
 * ignore-user buttons. bind looks up all three and rejects the view if any is absent. Only then
 * does it build the binding, so the fields are never null. inflate creates the view detached from
 * parent, attaches it only when asked and passes it to bind.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/reply_actions_bottom_sheet.xml, a reply's options. */
public final class ReplyActionsBottomSheetBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final Button deleteButton;

  @NonNull
  public final Button reportButton;

  @NonNull
  public final Button ignoreUserButton;

  private ReplyActionsBottomSheetBinding(@NonNull LinearLayout rootView, @NonNull Button deleteButton, @NonNull Button reportButton, @NonNull Button ignoreUserButton) {
    this.rootView = rootView;
    this.deleteButton = deleteButton;
    this.reportButton = reportButton;
    this.ignoreUserButton = ignoreUserButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyActionsBottomSheetBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Passing parent with false lets the inflater use parent's layout params without adding the
    // view; attachToParent true then needs a non-null parent.
    View root = inflater.inflate(R.layout.reply_actions_bottom_sheet, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ReplyActionsBottomSheetBinding bind(@NonNull View rootView) {
    Button deleteButton = rootView.findViewById(R.id.delete_button);
    Button reportButton = rootView.findViewById(R.id.report_button);
    Button ignoreUserButton = rootView.findViewById(R.id.ignore_user_button);
    // One check covers all three buttons, so the message does not say which id was missing.
    if (deleteButton == null || reportButton == null || ignoreUserButton == null) {
      throw new NullPointerException("Missing required view in reply_actions_bottom_sheet");
    }
    // The root is cast last, so a root that is not a LinearLayout throws ClassCastException even
    // when every button was found.
    return new ReplyActionsBottomSheetBinding((LinearLayout) rootView, deleteButton, reportButton, ignoreUserButton);
  }
}
