/*
 * Runs a multi-step issue-reporting form that can start from content shared through a deep-link
 * intent, seeding the view model with the shared text or file URIs. The form logs analytics per
 * step and moves back one step at a time on back press. On confirm, submitIssue uploads every
 * attachment behind a horizontal progress dialog, swaps the uploaded attachments into the view
 * model and then observes the submission. Success hands the created issue to the graph-scoped
 * shared view model and pops back; failure shows a snackbar. The dialog is built in onViewCreated,
 * so submission must come after it.
 */
package com.ixretec.ixretec.ui.issuereporting.write

import android.app.ProgressDialog
import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.OnBackPressedCallback
import androidx.appcompat.app.AppCompatActivity
import androidx.core.os.bundleOf
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.NavController
import androidx.navigation.fragment.findNavController
import attachment.Attachment
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.IssueV2
import com.ixretec.ixretec.databinding.CreateIssueBinding
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver
import com.ixretec.ixretec.ui.form.MultiStepFormLayout
import com.ixretec.ixretec.util.ResourceUtils
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import upload.FileUploader
import upload.UploadedFile
import javax.inject.Inject
import extensions.viewBinding

@AndroidEntryPoint(BaseIssueFragment::class)
class IssueWriteFragment : Hilt_IssueWriteFragment() {

    val issueViewModel: IssueWriteViewModel by viewModels()
    /**
     * Scoped to the nav_host_issue graph, so the created issue outlives this fragment after
     * popBackStack and other destinations in that graph can read it.
     */
    private val sharedViewModel: IssueSharedViewModel by hiltNavGraphViewModels(R.id.nav_host_issue)

    private val binding by viewBinding(CreateIssueBinding::bind)

    @Inject
    lateinit var uploader: FileUploader

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Assigned only in onViewCreated; submitIssue and the upload callbacks use it, so touching it
     * before the view exists throws.
     */
    lateinit var progress: ProgressDialog

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)

        // Registered with this fragment as lifecycle owner, so it only intercepts back presses
        // while the fragment is at least started.
        activity?.onBackPressedDispatcher?.addCallback(this, object : OnBackPressedCallback(true) {
            override fun handleOnBackPressed() {
                if (binding.form.getCurrentStepPosition() != 0) {
                    binding.form.previousStep()
                } else {
                    // Disabled first so the activity's onBackPressed passes to the next handler
                    // instead of calling this callback again in a loop.
                    isEnabled = false
                    activity?.onBackPressed()
                }
            }
        })

        // Null when the fragment was not opened from a deep link, in which case nothing is seeded.
        val intent = findNavController().currentBackStackEntry?.arguments?.get(NavController.KEY_DEEP_LINK_INTENT) as Intent?
        intent?.let {
            val type = it.type
            val extras = it.extras
            if (it.action == Intent.ACTION_SEND && type != null) {
                // Only exact text/plain goes to the description; any other single-share type,
                // including other text types, is treated as a file stream.
                if (type == "text/plain") {
                    // The view is not made yet: the text goes to the description that the details step shows.
                    issueViewModel.description.value = extras?.getString(Intent.EXTRA_TEXT)
                } else {
                    val contentUri = extras?.getParcelable<Uri?>(Intent.EXTRA_STREAM)
                    if (contentUri != null) {
                        addAttachments(listOf(contentUri))
                    }
                }
            } else if (it.action == Intent.ACTION_SEND_MULTIPLE && type != null && !type.startsWith("text/")) {
                // Both non-null assertions throw if the intent carries no extras or no stream
                // list.
                val uris = extras!!.getParcelableArrayList<Uri>(Intent.EXTRA_STREAM)
                addAttachments(uris!!)
            }
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        return inflater.inflate(R.layout.create_issue, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        binding.root.applyInsetter {
            type(statusBars = true, navigationBars = true) {
                padding(horizontal = true, vertical = true)
            }
        }

        progress = ProgressDialog(activity)
        val message: String = resources.getString(R.string.loading)
        progress.setMessage(message)

        val form = binding.form
        form.setStepAdapter(IssueStepAdapter(childFragmentManager, requireContext()))
        form.setConfirmButtonText(getString(R.string.send))
        form.setListener(object : MultiStepFormLayout.Listener {
            override fun onStepChanged(position: Int) {
                // Maps the step index to an analytics label, e.g. position 1 gives
                // report_issue_details, logged both as the screen name and as its own event;
                // unknown positions use the undefined label.
                val label = when (position) {
                    0 -> "report_issue_select_category"
                    1 -> "report_issue_details"
                    2 -> "report_issue_contact_info"
                    else -> "report_issue_undefined"
                }

                analytics.logEvent(FirebaseAnalytics.Event.SCREEN_VIEW, bundleOf(FirebaseAnalytics.Param.SCREEN_NAME to label))
                analytics.logEvent(label, null)

                //Hide keyboard
                ResourceUtils.hideKeyboard(view)
            }

            override fun onConfirm() {
                analytics.logEvent("report_issue_send", null)

                submitIssue()
            }
        })

        (activity as AppCompatActivity).setSupportActionBar(binding.toolbarLayout.toolbar)
        (activity as AppCompatActivity).getSupportActionBar()!!.setDisplayHomeAsUpEnabled(true)
        (activity as AppCompatActivity).getSupportActionBar()!!.setHomeAsUpIndicator(R.drawable.ic_baseline_close_24)
        (activity as AppCompatActivity).getSupportActionBar()!!.setTitle("")
    }

    private fun addAttachments(uris: List<Uri>) {
        issueViewModel.setUris(uris)
    }

    private fun submitIssue() {
        // Copies the list so that adding the single attachment below does not change the view
        // model's own list.
        val attachments = if (issueViewModel.attachments != null) ArrayList(issueViewModel.attachments!!) else ArrayList()

        issueViewModel.attachment?.let {
            attachments.add(it)
        }

        // One more than the file count, e.g. two files give a max of 3; the extra unit is only
        // filled when the submission succeeds.
        progress.max = attachments.size + 1
        progress.isIndeterminate = false
        progress.setProgressStyle(ProgressDialog.STYLE_HORIZONTAL)
        progress.setProgressNumberFormat(null)
        progress.show()

        // Throws if no company has been chosen before confirming.
        uploader.upload(attachments, issueViewModel.company.value!!.id, object : FileUploader.Callback {
            override fun onProgress(progress: Int) {
                this@IssueWriteFragment.progress.progress = progress
            }

            override fun onFailure(message: String, exception: Exception) {
                this@IssueWriteFragment.progress.dismiss()
                Snackbar.make(binding.root, R.string.error_upload_attachments, Snackbar.LENGTH_LONG).show()
            }

            override fun onSuccess(files: List<UploadedFile>) {
                val attachments = ArrayList<Attachment>()

                for (file in files) {
                    // The uploaded file whose source equals the single attachment replaces it;
                    // every other uploaded file goes into the new list, which replaces the old
                    // attachments.
                    if (issueViewModel.attachment == file.source) {
                        issueViewModel.setAttachment(file.attachment)
                    } else {
                        attachments.add(file.attachment)
                    }
                }

                //Update attachments with new uri
                issueViewModel.setAttachments(attachments)

                issueViewModel.reset()
                // A new observer is added on each successful upload; the error path removes
                // observers so a retry does not stack a second one.
                issueViewModel.submission.observe(viewLifecycleOwner, object : ResourceObserver<IssueV2?>() {
                    override fun onLoading(resource: Resource<IssueV2?>) {
                    }

                    override fun onSuccess(resource: Resource<IssueV2?>) {
                        progress.setProgress(progress.getMax())
                        progress.dismiss()

                        sharedViewModel.setIssue(resource.data!!)
                        findNavController().popBackStack()
                    }

                    override fun onError(resource: Resource<IssueV2?>) {
                        progress.dismiss()
                        issueViewModel.submission.removeObservers(viewLifecycleOwner)

                        handleError(resource)
                    }
                })
            }
        })
    }

    fun showErrorSnackbar(errorType: Resource.ErrorType) {
        // A server error gets the issue-creation message; every other error type gets the
        // connection message.
        val error_message_id = when (errorType) {
            Resource.ErrorType.SERVER_ERROR -> R.string.error_create_issue
            else -> R.string.error_conection
        }
        Snackbar.make(requireView(), error_message_id, Snackbar.LENGTH_LONG).show()
    }

    fun handleError(resource: Resource<*>) {
        // Assumes an error resource always carries an error object; a null one throws here.
        showErrorSnackbar(resource.error!!.errorType)
    }

    companion object
}
