/*
 * Wraps chat_on_my_way_item, a layout consisting of one TextView that is both the root and text.
 * inflate builds it detached and hands it to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/chat_on_my_way_item.xml. */
public final class ChatOnMyWayItemBinding implements ViewBinding {
  @NonNull
  private final TextView rootView;

  @NonNull
  public final TextView text;

  private ChatOnMyWayItemBinding(@NonNull TextView rootView, @NonNull TextView text) {
    this.rootView = rootView;
    this.text = text;
  }

  @Override
  @NonNull
  public TextView getRoot() {
    return rootView;
  }

  @NonNull
  public static ChatOnMyWayItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    View root = inflater.inflate(R.layout.chat_on_my_way_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ChatOnMyWayItemBinding bind(@NonNull View rootView) {
    // No view is looked up. The root is cast twice, so a root that is not a TextView throws
    // ClassCastException.
    return new ChatOnMyWayItemBinding((TextView) rootView, (TextView) rootView);
  }
}
