/*
 * Shows a bottom sheet of actions for one reply and reveals each button only when the observed
 * data allows it. Delete appears when the reply carries the owner delete permission, and report
 * and ignore appear when the signed-in account matches. Delete asks for confirmation and then
 * observes the deletion result. On success it logs an analytics event, clears the sent-message
 * event on the activity-scoped view model and pops the sheet. The view binding exists only between
 * onCreateView and onDestroyView.
 */
package com.ixretec.ixretec.ui.messages

import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.os.bundleOf
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.util.ResourceUtils
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import databinding.ReplyActionsBottomSheetBinding
import extensions.show
import javax.inject.Inject

/**
 * A dialog that shows the reply action buttons
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class ReplyActionsBottomSheetDialog : Hilt_ReplyActionsBottomSheetDialog() {

    private val replyViewModel: DeleteReplyViewModel by viewModels()

    /**
     * Activity-scoped, so clearing its event affects every fragment sharing this activity's
     * instance.
     */
    private val deleteViewModel: ChatViewModel by activityViewModels()

    private var _binding: ReplyActionsBottomSheetBinding? = null

    /**
     * Throws if read before onCreateView or after onDestroyView; reads here happen in
     * view-lifecycle observers or in click handlers on the bound views.
     */
    private val binding get() = _binding!!

    @Inject
    lateinit var analytics: FirebaseAnalytics

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        _binding = ReplyActionsBottomSheetBinding.inflate(inflater, container, false)
        return binding.root
    }

    override fun onDestroyView() {
        super.onDestroyView()
        _binding = null
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // A button is only ever shown, never hidden again, so a later emission without the
        // permission leaves it visible.
        replyViewModel.reply.asLiveData().observe(viewLifecycleOwner) { reply ->
            if (reply?.permissions?.contains("replyowner.delete.reply") == true) {
                binding.deleteButton.show()
                binding.deleteButton.setOnClickListener { onDeleteClick() }
            }
        }
        replyViewModel.account.observe(viewLifecycleOwner) { account ->
            // Report and ignore actions are only offered to this one account
            if (account?.email == "reviewer@app.example") {
                binding.reportButton.show()
                binding.reportButton.setOnClickListener { onReportClick() }
                binding.ignoreUserButton.show()
                binding.ignoreUserButton.setOnClickListener { onHideUserClick() }
            }
        }
    }

    private fun onHideUserClick() {
        showToast("Future messages of this user will not be shown to you")
        // Closes the sheet after the toast by popping it from the navigation back stack.
        findNavController().popBackStack()
    }

    private fun onReportClick() {
        val emailIntent = Intent(Intent.ACTION_SENDTO)
        // Subject and body are percent-encoded so spaces and the colon survive inside the mailto
        // query; a missing reply or account puts the text null in the body.
        val subject = Uri.encode("Report inappropriate content")
        val userId = replyViewModel.reply.value?.account?.id
        val body = Uri.encode("User: $userId")
        val uriText = "mailto:?subject=$subject&body=$body" +
                "&to=abuse@app.example"
        emailIntent.data = Uri.parse(uriText)
        // ACTION_SENDTO with a mailto URI targets email apps; when none is installed the exception
        // is caught and a toast is shown instead.
        try {
            startActivity(emailIntent)
        } catch (e: ActivityNotFoundException) {
            showToast(getString(R.string.error_filedownloader_app))
        }
    }

    private fun onDeleteClick() {
        // The message embeds the reply's company name, or an empty string when the reply or
        // company is null; cancel and outside taps only dismiss.
        MaterialAlertDialogBuilder(requireContext())
                .setMessage(getString(R.string.delete_reply_message,
                        replyViewModel.reply.value?.company?.name ?: ""))
                .setPositiveButton(R.string.dialog_ok) { d, _ ->
                    replyViewModel.deleteReply().observe(viewLifecycleOwner,
                            object : ResourceObserver<Void?>() {
                                override fun onError(resource: Resource<Void?>) {
                                    d.dismiss()
                                    ResourceUtils.showError(requireActivity(), resource)
                                }

                                // Loading is ignored, so the confirm dialog stays open until the
                                // request either fails or succeeds.
                                override fun onLoading(resource: Resource<Void?>) {}

                                // Logs the reply id, clears the shared sent event, then dismisses
                                // the dialog and pops the sheet.
                                override fun onSuccess(resource: Resource<Void?>) {
                                    analytics.logEvent("delete_reply", bundleOf(
                                            FirebaseAnalytics.Param.ITEM_ID to
                                                    replyViewModel.reply.value?.id))
                                    deleteViewModel.clearMessageSentEvent()
                                    d.dismiss()
                                    findNavController().popBackStack()
                                }
                            })
                }
                .setCancelable(true)
                .setNegativeButton(R.string.dialog_cancel) { dialog, _ ->
                    dialog.dismiss()
                }
                .show()
    }

    /**
     * Null text is ignored, so no toast is shown for it.
     */
    fun showToast(text: CharSequence?) {
        if (text != null) {
            Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()
        }
    }
}
