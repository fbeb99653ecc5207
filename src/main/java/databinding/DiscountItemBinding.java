/*
 * Holds typed references to the title, date and state text views of a discount item layout.
 * inflate inflates the layout, optionally attaches it and calls bind. bind finds all three views
 * by id, throws if any is missing, and casts the root to LinearLayout. Only bind can create an
 * instance.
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

/** View binding of layout/discount_item.xml, a submitted discount. */
public final class DiscountItemBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView title;

  @NonNull
  public final TextView date;

  @NonNull
  public final TextView discountState;

  private DiscountItemBinding(@NonNull LinearLayout rootView, @NonNull TextView title, @NonNull TextView date, @NonNull TextView discountState) {
    this.rootView = rootView;
    this.title = title;
    this.date = date;
    this.discountState = discountState;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static DiscountItemBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // Inflated unattached and added by hand. A true attachToParent needs a non-null parent.
    View root = inflater.inflate(R.layout.discount_item, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static DiscountItemBinding bind(@NonNull View rootView) {
    TextView title = rootView.findViewById(R.id.title);
    TextView date = rootView.findViewById(R.id.date);
    TextView discountState = rootView.findViewById(R.id.discount_state);
    // All three views are required, and the exception does not say which one is absent.
    if (title == null || date == null || discountState == null) {
      throw new NullPointerException("Missing required view in discount_item");
    }
    // A root that is not a LinearLayout fails this cast.
    return new DiscountItemBinding((LinearLayout) rootView, title, date, discountState);
  }
}
