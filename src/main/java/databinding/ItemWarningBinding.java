/*
 * Binds one warning row. inflate builds the layout and finds the type, status and location text
 * views by id directly, without a separate bind step. The root LinearLayout is exposed both as the
 * public container field and through getRoot().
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

/** View binding of layout/item_warning.xml, a warning's row. */
public final class ItemWarningBinding implements ViewBinding {
  @NonNull
  public final LinearLayout container;

  @NonNull
  public final TextView typeText;

  @NonNull
  public final TextView statusText;

  @NonNull
  public final TextView locationText;

  private ItemWarningBinding(@NonNull LinearLayout container, @NonNull TextView typeText,
      @NonNull TextView statusText, @NonNull TextView locationText) {
    this.container = container;
    this.typeText = typeText;
    this.statusText = statusText;
    this.locationText = locationText;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return container;
  }

  @NonNull
  public static ItemWarningBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    View root = inflater.inflate(R.layout.item_warning, parent, false);
    // The row is attached only when attachToParent is true and a parent was given. Otherwise the
    // caller adds getRoot() itself, and a null parent is accepted.
    if (attachToParent && parent != null) {
      parent.addView(root);
    }
    return new ItemWarningBinding((LinearLayout) root, root.findViewById(R.id.type_text),
        root.findViewById(R.id.status_text), root.findViewById(R.id.location_text));
  }
}
