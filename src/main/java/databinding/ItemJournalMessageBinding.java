/*
 * Binds a journal message's layout. inflate creates the view tree and hands it to bind, which
 * finds the title, content, attachments container and replies text by id and wraps them with the
 * LinearLayout root. A NullPointerException is thrown when any of the four is missing, so every
 * public field is non-null once an object exists.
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

/** View binding of layout/item_journal_message.xml, a message in the journal. */
public final class ItemJournalMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textContent;

  /**
   * Typed as a LinearLayout container rather than a single view; this binding itself puts nothing
   * in it.
   */
  @NonNull
  public final LinearLayout attachments;

  @NonNull
  public final TextView textReplies;

  private ItemJournalMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textTitle, @NonNull TextView textContent, @NonNull LinearLayout attachments, @NonNull TextView textReplies) {
    this.rootView = rootView;
    this.textTitle = textTitle;
    this.textContent = textContent;
    this.attachments = attachments;
    this.textReplies = textReplies;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemJournalMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params here. Attaching happens through addView when
    // attachToParent is true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_journal_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemJournalMessageBinding bind(@NonNull View rootView) {
    TextView textTitle = rootView.findViewById(R.id.text_title);
    TextView textContent = rootView.findViewById(R.id.text_content);
    LinearLayout attachments = rootView.findViewById(R.id.attachments);
    TextView textReplies = rootView.findViewById(R.id.text_replies);
    if (textTitle == null || textContent == null || attachments == null || textReplies == null) {
      throw new NullPointerException("Missing required view in item_journal_message");
    }
    // The cast requires the layout's root to be a LinearLayout; otherwise ClassCastException is
    // thrown after the lookups succeed.
    return new ItemJournalMessageBinding((LinearLayout) rootView, textTitle, textContent, attachments, textReplies);
  }
}
