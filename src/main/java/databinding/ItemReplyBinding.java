/*
 * Binds a reply's layout. inflate builds the view tree, and bind finds the author image, the
 * Compose header, the content and date text, three buttons and the interest button by id. The
 * author image is wrapped in its own ItemUserLogoBinding. The header is a ComposeView, so that
 * part shows whatever Compose content a caller sets on it. bind throws if any of the eight views
 * is missing.
 */
package databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.Button;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.annotation.Nullable;
import androidx.compose.ui.platform.ComposeView;
import androidx.viewbinding.ViewBinding;
import com.ixretec.ixretec.R;
import views.InterestButton;

/** View binding of layout/item_reply.xml, a reply. */
public final class ItemReplyBinding implements ViewBinding {
  @NonNull
  private final LinearLayout rootView;

  /**
   * Nested binding over the view with id user_logo, whose root is itself the image.
   */
  @NonNull
  public final ItemUserLogoBinding userLogo;

  @NonNull
  public final ComposeView composeHeader;

  @NonNull
  public final TextView textContent;

  @NonNull
  public final TextView textDate;

  @NonNull
  public final Button buttonReplyAction;

  @NonNull
  public final Button buttonViewReplies;

  @NonNull
  public final Button buttonLikesCount;

  /**
   * Found by id and cast to InterestButton; if the view with that id is of another class, bind
   * throws ClassCastException.
   */
  @NonNull
  public final InterestButton buttonInterest;

  private ItemReplyBinding(@NonNull LinearLayout rootView, @NonNull ItemUserLogoBinding userLogo, @NonNull ComposeView composeHeader, @NonNull TextView textContent, @NonNull TextView textDate, @NonNull Button buttonReplyAction, @NonNull Button buttonViewReplies, @NonNull Button buttonLikesCount, @NonNull InterestButton buttonInterest) {
    this.rootView = rootView;
    this.userLogo = userLogo;
    this.composeHeader = composeHeader;
    this.textContent = textContent;
    this.textDate = textDate;
    this.buttonReplyAction = buttonReplyAction;
    this.buttonViewReplies = buttonViewReplies;
    this.buttonLikesCount = buttonLikesCount;
    this.buttonInterest = buttonInterest;
  }

  @Override
  @NonNull
  public LinearLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static ItemReplyBinding inflate(@NonNull LayoutInflater inflater, @Nullable ViewGroup parent,
      boolean attachToParent) {
    // The parent only supplies layout params. addView attaches the row when attachToParent is
    // true, which then requires a non-null parent.
    View root = inflater.inflate(R.layout.item_reply, parent, false);
    if (attachToParent) {
      parent.addView(root);
    }
    return bind(root);
  }

  @NonNull
  public static ItemReplyBinding bind(@NonNull View rootView) {
    View userLogo = rootView.findViewById(R.id.user_logo);
    ComposeView composeHeader = rootView.findViewById(R.id.compose_header);
    TextView textContent = rootView.findViewById(R.id.text_content);
    TextView textDate = rootView.findViewById(R.id.text_date);
    Button buttonReplyAction = rootView.findViewById(R.id.button_reply_action);
    Button buttonViewReplies = rootView.findViewById(R.id.button_view_replies);
    Button buttonLikesCount = rootView.findViewById(R.id.button_likes_count);
    InterestButton buttonInterest = rootView.findViewById(R.id.button_interest);
    if (userLogo == null || composeHeader == null || textContent == null || textDate == null || buttonReplyAction == null || buttonViewReplies == null || buttonLikesCount == null || buttonInterest == null) {
      throw new NullPointerException("Missing required view in item_reply");
    }
    // user_logo is looked up as a plain View and is cast to ImageView only inside
    // ItemUserLogoBinding.bind, after the null check has passed.
    return new ItemReplyBinding((LinearLayout) rootView, ItemUserLogoBinding.bind(userLogo), composeHeader, textContent, textDate, buttonReplyAction, buttonViewReplies, buttonLikesCount, buttonInterest);
  }
}
