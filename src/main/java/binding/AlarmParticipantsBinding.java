/*
 * Holds the chat room info text and the participants list of alarm_participants, both found by id
 * in bind. inflate makes the layout and passes its root to bind.
 */
package binding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;

/** View binding of layout/alarm_participants.xml. */
public final class AlarmParticipantsBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  @NonNull
  public final TextView chatRoomInfo;

  @NonNull
  public final RecyclerView participantsList;

  private AlarmParticipantsBinding(@NonNull LinearLayout rootView, @NonNull TextView chatRoomInfo, @NonNull RecyclerView participantsList) {
    this.rootView = rootView;
    this.chatRoomInfo = chatRoomInfo;
    this.participantsList = participantsList;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static AlarmParticipantsBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent, boolean attachToParent) {
    // The layout is inflated detached and added to the parent by hand only when attachToParent is
    // true, in which case the parent must not be null.
    View root = inflater.inflate(R.layout.alarm_participants, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static AlarmParticipantsBinding bind(@NonNull View rootView) {
    TextView chatRoomInfo = rootView.findViewById(R.id.chat_room_info);
    RecyclerView participantsList = rootView.findViewById(R.id.participants_list);
    // Either view missing throws a NullPointerException naming the layout. The root must also be a
    // LinearLayout for the cast below.
    if (chatRoomInfo == null || participantsList == null) {
      throw new NullPointerException("Missing required view in alarm_participants");
    }
    return new AlarmParticipantsBinding((LinearLayout) rootView, chatRoomInfo, participantsList);
  }
}
