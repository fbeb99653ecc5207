/*
 * Binds the journal screen. inflate builds the FrameLayout tree, and bind finds the
 * swipe-to-refresh container, the journal list and the new-message button by id. Callers reach
 * those views through the public fields, and bind throws a NullPointerException rather than
 * returning when any of them is absent.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.FrameLayout;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/journal.xml, the journal. */
public final class JournalBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final SwipeRefreshLayout swipeRefreshLayout;

  @NonNull
  public final RecyclerView journalList;

  @NonNull
  public final Button newMessageButton;

  private JournalBinding(@NonNull FrameLayout rootView, @NonNull SwipeRefreshLayout swipeRefreshLayout, @NonNull RecyclerView journalList, @NonNull Button newMessageButton) {
    this.rootView = rootView;
    this.swipeRefreshLayout = swipeRefreshLayout;
    this.journalList = journalList;
    this.newMessageButton = newMessageButton;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static JournalBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the tree when attachToParent is
    // true, which requires a non-null parent.
    View root = inflater.inflate(R.layout.journal, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static JournalBinding bind(@NonNull View rootView) {
    SwipeRefreshLayout swipeRefreshLayout = rootView.findViewById(R.id.swipe_refresh_layout);
    RecyclerView journalList = rootView.findViewById(R.id.journal_list);
    Button newMessageButton = rootView.findViewById(R.id.new_message_button);
    if (swipeRefreshLayout == null || journalList == null || newMessageButton == null) {
      throw new NullPointerException("Missing required view in journal");
    }
    // The root must be a FrameLayout for this cast. The three children only need to exist
    // somewhere beneath it, since findViewById searches all descendants.
    return new JournalBinding((FrameLayout) rootView, swipeRefreshLayout, journalList, newMessageButton);
  }
}
