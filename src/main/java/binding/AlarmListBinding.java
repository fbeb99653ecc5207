/*
 * Holds the views of fragment_alarm_list, each found once by id: the app bar (wrapped as its own
 * AppBarBinding), the recycler view and the swipe refresh layout. inflate makes the layout and
 * passes its root to bind, which checks that every view is present before it builds the binding.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import com.ixretec.ixretec.databinding.AppBarBinding;

/** View binding of layout/fragment_alarm_list.xml. */
public final class AlarmListBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final AppBarBinding chatHeader;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  private AlarmListBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding chatHeader, @NonNull RecyclerView recyclerView, @NonNull SwipeRefreshLayout swipeRefreshLayout) {
    this.rootView = rootView;
    this.chatHeader = chatHeader;
    this.recyclerView = recyclerView;
    this.swipeRefreshLayout = swipeRefreshLayout;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmListBinding inflate(@NonNull LayoutInflater inflater) {
    // With no parent, the root is made detached and without a parent's layout params.
    return inflate(inflater, null, false);
  }

  @NonNull
  public static AlarmListBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The inflater never attaches the root; it is added by hand only when asked. A true
    // attachToParent with a null parent therefore fails at addView.
    View root = inflater.inflate(R.layout.fragment_alarm_list, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmListBinding bind(@NonNull View rootView) {
    View chatHeader = rootView.findViewById(R.id.app_bar);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    // A missing view fails here at once with the layout's name, rather than later when it is used.
    if (chatHeader == null || recyclerView == null || swipeRefreshLayout == null) {
      throw new NullPointerException("Missing required view in fragment_alarm_list");
    }
    return new AlarmListBinding((LinearLayout) rootView, AppBarBinding.bind(chatHeader), recyclerView, swipeRefreshLayout);
  }
}
