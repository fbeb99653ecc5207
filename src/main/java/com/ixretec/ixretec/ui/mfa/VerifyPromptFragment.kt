package com.ixretec.ixretec.ui.mfa

import app.account.AccountViewModel
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.widget.ProgressBar
import androidx.activity.OnBackPressedCallback
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.HiltViewModelFactory
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.RecyclerView
import com.afollestad.vvalidator.form
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.AuthChallenge
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.auth.MfaVerifyReason
import com.ixretec.ixretec.databinding.MfaFragmentVerifyPromptBinding
import com.ixretec.ixretec.mvp.Resource
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.mikepenz.fastadapter.FastAdapter
import com.mikepenz.fastadapter.adapters.ItemAdapter
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import environment.EnvironmentItem
import extensions.gone
import extensions.viewBinding
import extensions.visible
import kotlinx.coroutines.launch

@AndroidEntryPoint(Fragment::class)
class VerifyPromptFragment : BaseMessageListFragment(R.layout.mfa_fragment_verify_prompt) {

    /**
     * Shared with the activity, so logout, environment switching and the final multi-factor
     * verification all act on the same account state that other screens observe.
     */
    private val viewModel: AccountViewModel by activityViewModels()
    /**
     * Resolved lazily because the nav controller is only reachable once the fragment is attached;
     * the multi_factor_authentication entry must be on the back stack, or getBackStackEntry throws
     * IllegalArgumentException.
     */
    private val backStackEntry by lazy {
        findNavController().getBackStackEntry(R.id.multi_factor_authentication)
    }
    /**
     * Scoped to the graph's back stack entry rather than to this fragment, so destinations inside
     * that graph share one instance until the graph is popped; the Hilt factory lets that instance
     * receive injected dependencies.
     */
    val promptViewModel: MFAViewModel by viewModels(
        { backStackEntry },
        { backStackEntry.defaultViewModelCreationExtras },
        { HiltViewModelFactory(requireActivity(), backStackEntry.defaultViewModelProviderFactory) }
    )
    /**
     * Holds the whole argument bundle; its reason field decides whether leaving the screen
     * requires confirming a logout.
     */
    val verifyReason by navArgs<VerifyPromptFragmentArgs>()
    val binding: MfaFragmentVerifyPromptBinding by viewBinding(MfaFragmentVerifyPromptBinding::bind)

    /**
     * Accepting calls onExitConfirmed, which logs out; declining only closes the dialog, because
     * its listener is null.
     */
    private fun showExitDialog() = MaterialAlertDialogBuilder(requireContext())
        .setMessage(getString(R.string.mfa_verify_message_exit))
        .setPositiveButton(R.string.accept) { dialog, which -> onExitConfirmed(dialog, which) }
        .setNegativeButton(R.string.decline, null)
        .show()

    /**
     * Both parameters are ignored; the shape only matches the dialog button callback.
     */
    private val onExitConfirmed = { _: DialogInterface?, _: Int -> viewModel.logout() }

    private val onBackRequested = { showExitDialog() }

    /**
     * For AFTER_LOGIN and COMMUNITY_REQUIRES_MFA the up button can only leave through the logout
     * dialog; any other reason goes back through the activity, which reaches the back callback
     * registered in onViewCreated.
     */
    private val onNavigationClick: ((View) -> Unit) = {
        if (verifyReason.reason == MfaVerifyReason.AFTER_LOGIN ||
                    verifyReason.reason == MfaVerifyReason.COMMUNITY_REQUIRES_MFA)
            showExitDialog()
        else
            activity?.onBackPressed()
    }

    /**
     * Lists every known environment except the active one; tapping one switches to it and closes
     * the dialog.
     */
    private fun showEnvironmentPicker() {
        val negativeListener = DialogInterface.OnClickListener { dialog: DialogInterface, _: Int ->
            dialog.dismiss()
        }
        val switchEnvironmentDialog = MaterialAlertDialogBuilder(requireContext())
            .setNegativeButton(R.string.cancel, negativeListener)
            .create()

        val contentView = LayoutInflater.from(requireContext()).inflate(
                R.layout.common_dialog_switch_environment, null)
        // The loader stays hidden because the list below is filled at once from the current value,
        // without waiting on any load.
        contentView.findViewById<ProgressBar>(R.id.progress_loader).gone()

        val itemAdapter = ItemAdapter<EnvironmentItem>()
        val recyclerView = contentView.findViewById<RecyclerView>(R.id.rv_environments)
        val fastAdapter = FastAdapter<EnvironmentItem>().addAdapter(0, itemAdapter)

        // Returning true marks the click as consumed.
        fastAdapter.onClickListener = { _, _, envItem, _ ->
            viewModel.switchEnvironment(envItem.model)
            switchEnvironmentDialog.dismiss()
            true
        }

        recyclerView.adapter = fastAdapter

        // Only the current snapshot is read, so later updates don't reach an open dialog; a null
        // value gives an empty list, and the dialog then shows only its title and cancel button.
        val environments: List<Environment> = viewModel.environments.value ?: listOf()
        environments.filter { !it.isActive }
                .forEach { itemAdapter.add(EnvironmentItem(it).apply { isEnabled = true }) }

        switchEnvironmentDialog.setView(contentView)
        switchEnvironmentDialog.setTitle(R.string.common_text_dialogTitle_switchEnvironment)
        switchEnvironmentDialog.show()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Pads the root on all sides by the status and navigation bar insets, so content is not
        // drawn under the system bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) { padding(horizontal = true, vertical = true) }
        }

        // The overlay is visible only while LOADING; every other status hides it.
        promptViewModel.status.observe(viewLifecycleOwner) { status: Resource.Status ->
            binding.loadingOverlay.visibility =
                if (status == Resource.Status.LOADING)
                    View.VISIBLE
                else
                    View.GONE
        }

        // A null factor means no TOTP enrollment exists, so the screen becomes an enroll prompt;
        // otherwise it shows the code form. Each new emission rebuilds the texts, the form and the
        // click listeners.
        promptViewModel.totpFactor
            .asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) { totpFactor ->
                if (totpFactor == null) {
                    binding.title.text = getString(R.string.mfa_verify_title_noEnrollment)
                    binding.formGroup.gone()
                    binding.submitButton.text = getString(R.string.mfa_action_enrollAndLogin)
                    binding.submitButton.setOnClickListener {
                        findNavController().navigate(VerifyBaseToDeviceName.actionEnroll())
                    }
                } else {
                    binding.title.text = getString(R.string.mfa_verify_title)
                    binding.codeInput.setHelperText(getString(R.string.mfa_verify_hint_info))
                    binding.formGroup.visible()
                    binding.submitButton.text = getString(R.string.common_action_confirm)

                    // The code must be non-empty, exactly six characters long and numeric. For
                    // example, 12345 fails the length rule, while 12a456 passes length but fails
                    // isNumber.
                    val form = this@VerifyPromptFragment.form {
                        inputLayout(binding.codeInput) {
                            isNotEmpty().description(R.string.mfa_verify_validationMessage_error_required)
                            length().exactly(6).description(R.string.mfa_verify_validationMessage_error_length)
                            isNumber()
                        }
                    }

                    binding.submitButton.setOnClickListener {
                        // Without braces, the whole observe chain is the if body, so a challenge
                        // is created only after validation succeeds.
                        if (form.validate().success())
                        promptViewModel.createChallenge(totpFactor, binding.codeInput.editText!!.text.toString())
                                .observe(viewLifecycleOwner) { res ->
                                    binding.loadingOverlay.visibility = if (res.status == Resource.Status.LOADING) View.VISIBLE else View.GONE
                                    // Status comes from the data; when data is null, for example
                                    // while loading, it falls to else and the UI is left
                                    // unchanged.
                                    when (res.data?.status) {
                                        AuthChallenge.Status.APPROVED -> {
                                            // The pop waits until verifyMultiFactor's job
                                            // finishes, so account state is updated before the
                                            // previous destination resumes.
                                            viewLifecycleOwner.lifecycleScope.launch {
                                                viewModel.verifyMultiFactor().join()
                                                findNavController().popBackStack()
                                            }
                                        }
                                        // A wrong code keeps the user on the form with an inline
                                        // error, so they can retry.
                                        AuthChallenge.Status.REJECTED ->
                                            binding.codeInput.setError(getString(R.string.mfa_verify_validationMessage_error_invalid))
                                        // EXPIRED and ERROR share one message.
                                        AuthChallenge.Status.EXPIRED,
                                        AuthChallenge.Status.ERROR ->
                                            binding.codeInput.setError(getString(R.string.mfa_verify_validationMessage_error_expired))
                                        else -> {}
                                    }
                                }
                    }
                    // Cancel leaves as the exit rule does: it logs out, to the login screen.
                    binding.cancelButton.setOnClickListener {
                        viewModel.logout()
                        findNavController().navigate(VerifyBaseToDeviceName.actionCancel())
                    }
                }
            }

        viewModel.environments.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) { environments ->
                if (verifyReason.reason == MfaVerifyReason.AFTER_LOGIN || environments == null || environments.size <= 1)
                    binding.switchEnvironment.gone()
                else
                    binding.switchEnvironment.visible()
            }

        // Bound to viewLifecycleOwner, so the callback is removed when the view is destroyed.
        activity?.onBackPressedDispatcher?.addCallback(viewLifecycleOwner,
            object : OnBackPressedCallback(true) {
                override fun handleOnBackPressed() {
                    if (verifyReason.reason == MfaVerifyReason.AFTER_LOGIN
                        || verifyReason.reason == MfaVerifyReason.COMMUNITY_REQUIRES_MFA)
                        onBackRequested()
                    else {
                        // The callback disables itself before re-dispatching, so the press reaches
                        // the next handler or the activity default instead of returning here; it
                        // stays disabled afterwards.
                        isEnabled = false
                        activity?.onBackPressed()
                    }
                }
            })

        binding.appBar.toolbar.setNavigationOnClickListener(onNavigationClick)
        // Opens the picker only when the environments observer above has made the button visible.
        binding.switchEnvironment.setOnClickListener { showEnvironmentPicker() }
    }
}
