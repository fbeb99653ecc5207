/*
 * Shows the TOTP key of the enrollment the view model creates, and sends the entered code to
 * verifyFactor, going on to the success screen when it verifies. The submit button stays disabled
 * while the enrollment has no data.
 */
package com.ixretec.ixretec.ui.mfa

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.navigation.fragment.findNavController
import com.google.android.material.textfield.TextInputLayout
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.AndroidEntryPoint

/** Setting up an authenticator app: the new TOTP factor's key, then a code it shows verifies the factor. */
@AndroidEntryPoint(Fragment::class)
class MFAEnrollmentFragment : Hilt_MFAEnrollmentFragment(R.layout.mfa_fragment_enrollment) {
    /**
     * Scoped to this fragment, so it is cleared along with the fragment.
     */
    private val viewModel: MFAEnrollmentViewModel by viewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        val codeInput = view.findViewById<TextInputLayout>(R.id.code_input)
        val submit = view.findViewById<Button>(R.id.submit_button)
        // verifyFactor needs the created factor, so the code can be sent once it is there.
        viewModel.enrollment.asLiveData().observe(viewLifecycleOwner) { enrollment ->
            view.findViewById<TextView>(R.id.secret).text = enrollment.data?.secret
            submit.isEnabled = enrollment.data != null
        }
        submit.setOnClickListener {
            // editText!! throws if the TextInputLayout holds no EditText; each tap observes a new
            // verification LiveData for the view's lifetime.
            viewModel.verifyFactor(codeInput.editText!!.text.toString()).observe(viewLifecycleOwner) { res ->
                when (res.status) {
                    Resource.Status.SUCCESS -> findNavController().navigate(R.id.action_enrolled)
                    // Any error is shown as an invalid code, and loading clears the previous
                    // error.
                    Resource.Status.ERROR -> codeInput.error = getString(R.string.mfa_verify_validationMessage_error_invalid)
                    else -> codeInput.error = null
                }
            }
        }
    }
}
