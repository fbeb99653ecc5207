/*
 * The send button gives the child GeneralTabFragment's form a validation listener. On success, the
 * fragment's MessageFormViewModel sends the message. The observer on sendResult then handles each
 * result once: a success passes the message to the activity-scoped MessageWriteViewModel and
 * leaves the form, and an error shows a snackbar. Each handled result is reset to null so it is
 * not handled again.
 */
package com.ixretec.ixretec.ui.message_write

import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource
import com.mobsandgeeks.saripaar.ValidationError
import com.mobsandgeeks.saripaar.Validator.ValidationListener
import dagger.hilt.android.AndroidEntryPoint
import messagewrite.GeneralTabFragment
import javax.inject.Inject

/**
 * The legacy message forms' host, at to_old_message_write (channelId) and for a share (ACTION_SEND,
 * ACTION_SEND_MULTIPLE) from another app: the general tab with the type's form, and Send, which validates
 * the form and posts the message (MessageFormViewModel); the sent message goes to MessageWriteViewModel,
 * which the journal reads.
 */
@AndroidEntryPoint(Fragment::class)
class NewMessageWriteFragment : Hilt_NewMessageWriteFragment() {
    @Inject
    lateinit var analytics: FirebaseAnalytics

    private val viewModel: MessageFormViewModel by viewModels()
    /**
     * Activity-scoped, so the sent message outlives this fragment and is still there for the
     * screen it returns to.
     */
    private val resultViewModel: MessageWriteViewModel by activityViewModels()

    override fun onCreateView(inflater: android.view.LayoutInflater, container: android.view.ViewGroup?, savedInstanceState: Bundle?): View =
        inflater.inflate(R.layout.new_message_write, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // After recreation, the child manager restores the tab itself; adding it only when the
        // container is empty avoids a second copy.
        if (childFragmentManager.findFragmentById(R.id.message_write_container) == null) {
            childFragmentManager.beginTransaction()
                .add(R.id.message_write_container, GeneralTabFragment.newInstance(arguments))
                .commitNow()
        }
        // When the tab's form is null, the tap has no effect; the cast expects the container to
        // hold a GeneralTabFragment.
        view.findViewById<View>(R.id.send_button).setOnClickListener {
            (childFragmentManager.findFragmentById(R.id.message_write_container) as GeneralTabFragment).form
                ?.setValidationListener(object : ValidationListener {
                    override fun onValidationSucceeded() {
                        analytics.logEvent("write_message", null)
                        viewModel.sendMessage()
                    }

                    // Each failed rule's message is shown on its view when that view is a
                    // TextView; other views show no error.
                    override fun onValidationFailed(errors: MutableList<ValidationError>) = errors.forEach {
                        (it.view as? TextView)?.error = it.getCollatedErrorMessage(requireContext())
                    }
                })
        }
        // asLiveData delivers the flow's current value to every new view observer, which is why
        // each handled result is reset to null.
        viewModel.sendResult.asLiveData().observe(viewLifecycleOwner) { result ->
            when (result?.status) {
                Resource.Status.SUCCESS -> {
                    viewModel.sendResult.value = null
                    result.data?.let(resultViewModel::setMessage)
                    // Opened by a share, the form stands alone: the journal follows it.
                    val nav = findNavController()
                    if (!nav.popBackStack()) nav.navigate(R.id.timelineFragment)
                }
                Resource.Status.ERROR -> {
                    viewModel.sendResult.value = null
                    // The form stays open with its content, so the user can tap Send again.
                    Snackbar.make(view, R.string.error_server_error, Snackbar.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
