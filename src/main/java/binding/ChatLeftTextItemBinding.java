/*
 * Holds the name and text views of a chat_left_text_item row, both inside a LinearLayout root and
 * found by id in bind. inflate makes the layout and passes its root to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/chat_left_text_item.xml. */
public final class ChatLeftTextItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView name;

  @NonNull
  public final TextView text;

  private ChatLeftTextItemBinding(@NonNull LinearLayout rootView, @NonNull TextView name, @NonNull TextView text) {
    this.rootView = rootView;
    this.name = name;
    this.text = text;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatLeftTextItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated without attaching. The root joins the parent only when attachToParent
    // is true, and that parent must not be null.
    View root = inflater.inflate(R.layout.chat_left_text_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatLeftTextItemBinding bind(@NonNull View rootView) {
    TextView name = rootView.findViewById(R.id.name);
    TextView text = rootView.findViewById(R.id.text);
    // Either view missing throws a NullPointerException naming the layout, before the root is cast
    // to LinearLayout.
    if (name == null || text == null) {
      throw new NullPointerException("Missing required view in chat_left_text_item");
    }
    return new ChatLeftTextItemBinding((LinearLayout) rootView, name, text);
  }
}
