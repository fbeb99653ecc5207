/*
 * Binds a scheduled message's row. inflate builds the tree and passes it to bind, which finds the
 * send time, title and scheduled count text views by id and keeps them with the LinearLayout root.
 * Callers then fill those fields directly; a missing view makes bind throw instead of returning.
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

/** View binding of layout/item_message.xml, a scheduled message. */
public final class ItemMessageBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView textSendTime;

  @NonNull
  public final TextView textTitle;

  @NonNull
  public final TextView textScheduledCount;

  private ItemMessageBinding(@NonNull LinearLayout rootView, @NonNull TextView textSendTime, @NonNull TextView textTitle, @NonNull TextView textScheduledCount) {
    this.rootView = rootView;
    this.textSendTime = textSendTime;
    this.textTitle = textTitle;
    this.textScheduledCount = textScheduledCount;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemMessageBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. The row is attached through addView when
    // attachToParent is true, and in that case parent must be non-null.
    View root = inflater.inflate(R.layout.item_message, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemMessageBinding bind(@NonNull View rootView) {
    TextView textSendTime = rootView.findViewById(R.id.text_send_time);
    TextView textTitle = rootView.findViewById(R.id.text_title);
    TextView textScheduledCount = rootView.findViewById(R.id.text_scheduled_count);
    // Each lookup is done before this single check, so the thrown message names item_message
    // without saying which of the three ids failed.
    if (textSendTime == null || textTitle == null || textScheduledCount == null) {
      throw new NullPointerException("Missing required view in item_message");
    }
    return new ItemMessageBinding((LinearLayout) rootView, textSendTime, textTitle, textScheduledCount);
  }
}
