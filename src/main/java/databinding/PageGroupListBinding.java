/*
 * Binds a layout whose root is itself a RecyclerView, so the binding holds only that one view and
 * returns it as its root. inflate builds the tree and then goes through bind, which does nothing
 * but cast.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/page_group_list.xml. */
public final class PageGroupListBinding implements ViewBinding {
  @NonNull public final RecyclerView recyclerView;

  private PageGroupListBinding(@NonNull RecyclerView recyclerView) {
    this.recyclerView = recyclerView;
  }

  @Override
  @NonNull
  public RecyclerView getRoot() {
    return recyclerView;
  }

  @NonNull
  public static PageGroupListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // Inflated with false so the parent's layout params still apply but attaching stays under
    // attachToParent; a true flag needs a non-null parent.
    View root = inflater.inflate(R.layout.page_group_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static PageGroupListBinding bind(@NonNull View rootView) {
    // A root that is not a RecyclerView throws ClassCastException here.
    return new PageGroupListBinding((RecyclerView) rootView);
  }
}
