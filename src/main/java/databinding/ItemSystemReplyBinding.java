/*
 * Binds a reply written by the platform. inflate builds the view tree, and bind finds its icon,
 * content and date by id and keeps them with the LinearLayout root. Only these three views are
 * exposed, and bind throws if any of them is missing.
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
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/item_system_reply.xml, a reply the platform wrote. */
public final class ItemSystemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final ImageView imageIcon;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDate;

  private ItemSystemReplyBinding(@NonNull LinearLayout rootView, @NonNull ImageView imageIcon, @NonNull TextView textContent, @NonNull TextView textDate) {
    this.rootView = rootView;
    this.imageIcon = imageIcon;
    this.textContent = textContent;
    this.textDate = textDate;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemSystemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the row when attachToParent is
    // true, and parent must then be non-null.
    View root = inflater.inflate(R.layout.item_system_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemSystemReplyBinding bind(@NonNull View rootView) {
    ImageView imageIcon = rootView.findViewById(R.id.image_icon);
    TextView textContent = rootView.findViewById(R.id.text_content);
    TextView textDate = rootView.findViewById(R.id.text_date);
    if (imageIcon == null || textContent == null || textDate == null) {
      throw new NullPointerException("Missing required view in item_system_reply");
    }
    // The cast requires the layout's root to be a LinearLayout, or ClassCastException follows the
    // successful lookups.
    return new ItemSystemReplyBinding((LinearLayout) rootView, imageIcon, textContent, textDate);
  }
}
