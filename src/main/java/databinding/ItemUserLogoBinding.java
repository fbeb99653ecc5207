/*
 * Wraps a layout whose root is itself the author's ImageView, so bind does no lookup and only
 * casts the given view. The class has no inflate method; ItemReplyBinding creates it from the
 * reply's user_logo view.
 */
package databinding;

import android.view.View;
import android.widget.ImageView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/item_user_logo.xml, a reply author's image. */
public final class ItemUserLogoBinding implements ViewBinding {
  @NonNull
  private final ImageView rootView;

  private ItemUserLogoBinding(@NonNull ImageView rootView) {
    this.rootView = rootView;
  }

  @Override
  @NonNull
  public ImageView getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemUserLogoBinding bind(@NonNull View rootView) {
    return new ItemUserLogoBinding((ImageView) rootView);
  }
}
