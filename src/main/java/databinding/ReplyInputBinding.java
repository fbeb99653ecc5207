/*
 * Wraps an already inflated reply input: a LinearLayout holding the text field and its send
 * button. There is no inflate, so callers bind a view they got elsewhere. bind finds both
 * children, refuses the view if either is absent and casts the root.
 */
package databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/reply_input.xml, the field to write a reply in. */
public final class ReplyInputBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final EditText replyField;

  @NonNull
  public final Button sendButton;

  private ReplyInputBinding(@NonNull LinearLayout rootView, @NonNull EditText replyField, @NonNull Button sendButton) {
    this.rootView = rootView;
    this.replyField = replyField;
    this.sendButton = sendButton;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ReplyInputBinding bind(@NonNull View rootView) {
    EditText replyField = rootView.findViewById(R.id.reply_field);
    Button sendButton = rootView.findViewById(R.id.send_button);
    // Either view missing fails here, before a binding with a null field can exist.
    if (replyField == null || sendButton == null) {
      throw new NullPointerException("Missing required view in reply_input");
    }
    // The root must be a LinearLayout or the cast throws.
    return new ReplyInputBinding((LinearLayout) rootView, replyField, sendButton);
  }
}
