/*
 * Wraps the inflated MFA code prompt: a FrameLayout root with an app bar, a title, a code input, a
 * form group, submit, cancel and switch-environment buttons, and a loading overlay. bind finds all
 * eight views by id under the root and throws if any is missing. Only then does it wrap the app
 * bar in an AppBarBinding. The root itself must be a FrameLayout, since bind casts it.
 */
package com.ixretec.ixretec.databinding;

import android.view.View;
import android.widget.Button;
import android.widget.FrameLayout;
import android.widget.LinearLayout;
import android.widget.TextView;
import androidx.annotation.NonNull;
import androidx.viewbinding.ViewBinding;
import com.google.android.material.textfield.TextInputLayout;
import com.ixretec.ixretec.R;

/** View binding of layout/mfa_fragment_verify_prompt.xml. */
public final class MfaFragmentVerifyPromptBinding implements ViewBinding {
  @NonNull
  private final FrameLayout rootView;

  @NonNull
  public final AppBarBinding appBar;

  @NonNull
  public final Button cancelButton;

  @NonNull
  public final TextInputLayout codeInput;

  @NonNull
  public final LinearLayout formGroup;

  /**
   * A FrameLayout inside the root, separate from the root FrameLayout that getRoot returns.
   */
  @NonNull
  public final FrameLayout loadingOverlay;

  @NonNull
  public final Button submitButton;

  @NonNull
  public final Button switchEnvironment;

  @NonNull
  public final TextView title;

  /**
   * Private: the only caller is bind, after its null check.
   */
  private MfaFragmentVerifyPromptBinding(@NonNull FrameLayout rootView, @NonNull AppBarBinding appBar,
      @NonNull Button cancelButton, @NonNull TextInputLayout codeInput, @NonNull LinearLayout formGroup,
      @NonNull FrameLayout loadingOverlay, @NonNull Button submitButton, @NonNull Button switchEnvironment,
      @NonNull TextView title) {
    this.rootView = rootView;
    this.appBar = appBar;
    this.cancelButton = cancelButton;
    this.codeInput = codeInput;
    this.formGroup = formGroup;
    this.loadingOverlay = loadingOverlay;
    this.submitButton = submitButton;
    this.switchEnvironment = switchEnvironment;
    this.title = title;
  }

  @Override
  @NonNull
  public FrameLayout getRoot() {
    return rootView;
  }

  @NonNull
  public static MfaFragmentVerifyPromptBinding bind(@NonNull View rootView) {
    int id = R.id.app_bar;
    View appBar = rootView.findViewById(id);
    Button cancelButton = rootView.findViewById(R.id.cancel_button);
    TextInputLayout codeInput = rootView.findViewById(R.id.code_input);
    LinearLayout formGroup = rootView.findViewById(R.id.form_group);
    FrameLayout loadingOverlay = rootView.findViewById(R.id.loading_overlay);
    Button submitButton = rootView.findViewById(R.id.submit_button);
    Button switchEnvironment = rootView.findViewById(R.id.switch_environment);
    TextView title = rootView.findViewById(R.id.title);
    // The check covers all eight lookups at once. For example, a layout lacking switch_environment
    // fails here, before AppBarBinding.bind is called and before any binding is built.
    if (appBar == null || cancelButton == null || codeInput == null || formGroup == null
        || loadingOverlay == null || submitButton == null || switchEnvironment == null || title == null) {
      throw new NullPointerException("Missing required view in mfa_fragment_verify_prompt");
    }
    return new MfaFragmentVerifyPromptBinding((FrameLayout) rootView, AppBarBinding.bind(appBar),
        cancelButton, codeInput, formGroup, loadingOverlay, submitButton, switchEnvironment, title);
  }
}
