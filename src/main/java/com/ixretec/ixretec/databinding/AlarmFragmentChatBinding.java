/*
 * View binding for the alarm chat screen. It covers a LinearLayout root with the app bar, a
 * RecyclerView, an EditText, two Buttons and the LinearLayout linearLayoutReply. bind finds every
 * child by ID and rejects the layout if any is missing. Only then does it build the binding, so a
 * half-filled binding is never returned.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.EditText;
import android.widget.LinearLayout;
import androidx.annotation.NonNull;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/alarm_fragment_chat.xml. */
public final class AlarmFragmentChatBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Found by R.id.app_bar and bound through AppBarBinding.bind, so the toolbar itself is
   * toolbarLayout.toolbar.
   */
  @NonNull
  public final AppBarBinding toolbarLayout;

  @NonNull
  public final RecyclerView recyclerView;

  @NonNull
  public final EditText editTextReply;

  @NonNull
  public final Button onMyWayBtn;

  @NonNull
  public final Button replyAlarmBtn;

  @NonNull
  public final LinearLayout linearLayoutReply;

  private AlarmFragmentChatBinding(@NonNull LinearLayout rootView, @NonNull AppBarBinding toolbarLayout, @NonNull RecyclerView recyclerView, @NonNull EditText editTextReply, @NonNull Button onMyWayBtn, @NonNull Button replyAlarmBtn, @NonNull LinearLayout linearLayoutReply) {
    this.rootView = rootView;
    this.toolbarLayout = toolbarLayout;
    this.recyclerView = recyclerView;
    this.editTextReply = editTextReply;
    this.onMyWayBtn = onMyWayBtn;
    this.replyAlarmBtn = replyAlarmBtn;
    this.linearLayoutReply = linearLayoutReply;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmFragmentChatBinding bind(@NonNull View rootView) {
    View toolbarLayout = rootView.findViewById(R.id.app_bar);
    RecyclerView recyclerView = rootView.findViewById(R.id.recycler_view);
    EditText editTextReply = rootView.findViewById(R.id.edit_text_reply);
    Button onMyWayBtn = rootView.findViewById(R.id.on_my_way_btn);
    Button replyAlarmBtn = rootView.findViewById(R.id.reply_alarm_btn);
    LinearLayout linearLayoutReply = rootView.findViewById(R.id.linear_layout_reply);
    // The check runs before AppBarBinding.bind, so a missing app bar gives this layout's message
    // rather than one from AppBarBinding. The message does not say which of the six views is
    // absent.
    if (toolbarLayout == null || recyclerView == null || editTextReply == null || onMyWayBtn == null || replyAlarmBtn == null || linearLayoutReply == null) {
      throw new NullPointerException("Missing required view in alarm_fragment_chat");
    }
    // The cast of rootView requires a LinearLayout root, or ClassCastException follows after the
    // checks.
    return new AlarmFragmentChatBinding((LinearLayout) rootView, AppBarBinding.bind(toolbarLayout), recyclerView, editTextReply, onMyWayBtn, replyAlarmBtn, linearLayoutReply);
  }
}
