/*
 * Holds typed references to the title and state text views of the discount description layout.
 * inflate inflates the layout, attaches it only on request and calls bind. bind looks up both
 * views and throws if either is missing. The root must be a LinearLayout.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/discount_description.xml, the service note. */
public final class DiscountDescriptionBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView state;

  /**
   * The constructor is private, so instances come only from bind, after both views have been
   * found.
   */
  private DiscountDescriptionBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView state) {
    this.rootView = rootView;
    this.title = title;
    this.state = state;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountDescriptionBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent is used only for layout parameters. When attachToParent is true, it must be
    // non-null for addView.
    View root = inflater.inflate(R.layout.discount_description, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountDescriptionBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    TextView state = rootView.findViewById(R.id.state);
    // The message does not say which of the two views is missing.
    if (title == null || state == null) {
      throw new NullPointerException("Missing required view in discount_description");
    }
    // A root that is not a LinearLayout fails this cast.
    return new DiscountDescriptionBinding((LinearLayout) rootView, title, state);
  }
}
