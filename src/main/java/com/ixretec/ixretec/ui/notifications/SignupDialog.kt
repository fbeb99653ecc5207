/*
 * Shows one signup request in an alert dialog. The dialog is built and returned at once, and then
 * a coroutine bound to the fragment's lifecycle reads the request by the id in the arguments and
 * fills in the message.
 */
package com.ixretec.ixretec.ui.notifications

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import androidx.lifecycle.lifecycleScope
import app.repository.SignupRepository
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixretec.ixretec.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch
import javax.inject.Inject

/** A signup request, as stored with the list: who asks to join which company, and their e-mail address. */
@AndroidEntryPoint(DialogFragment::class)
class SignupDialog : Hilt_SignupDialog() {
    @Inject
    lateinit var signupRepository: SignupRepository

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A message is set while building, so the dialog lays out a message area that the later
        // setMessage call can fill.
        val dialog = MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.signup_request_title)
            .setMessage("")
            .setPositiveButton(R.string.login_dismiss, null)
            .create()
        lifecycleScope.launch {
            // If no request is found for the id, the coroutine stops and the dialog keeps its
            // first message.
            val request = signupRepository.getSignupRequest(requireArguments().getString(ID)!!) ?: return@launch
            // A missing e-mail address goes in as an empty string.
            dialog.setMessage(getString(R.string.signup_request_message, request.account?.name,
                request.toCompany.name, request.account?.contact?.email.orEmpty()))
        }
        return dialog
    }

    companion object {
        private const val ID = "id"

        /**
         * The id is kept in the fragment's arguments, which the framework restores with the
         * fragment, so onCreateDialog still finds it after recreation.
         */
        fun newInstance(id: String) = SignupDialog().apply { arguments = bundleOf(ID to id) }
    }
}
