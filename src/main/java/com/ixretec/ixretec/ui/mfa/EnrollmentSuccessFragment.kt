package com.ixretec.ixretec.ui.mfa

import android.os.Bundle
import android.view.View
import android.widget.Button
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import androidx.navigation.fragment.findNavController
import app.account.AccountViewModel
import com.ixretec.ixretec.R
import dagger.hilt.android.AndroidEntryPoint
import kotlinx.coroutines.launch

/** The end of setting up an authenticator app: the recovery codes, then on into the app, verified. */
@AndroidEntryPoint(Fragment::class)
class EnrollmentSuccessFragment : Hilt_EnrollmentSuccessFragment(R.layout.mfa_fragment_enrollment_success) {
    private val viewModel: EnrollmentSuccessViewModel by viewModels()
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        viewModel.recoveryCodes.asLiveData().observe(viewLifecycleOwner) { codes ->
            view.findViewById<TextView>(R.id.recovery_codes).text = codes?.joinToString("\n")
        }
        // As after a verified code: the verification is recorded and the account (now with MFA) refreshed
        // before the two-factor screens close.
        view.findViewById<Button>(R.id.submit_button).setOnClickListener {
            viewLifecycleOwner.lifecycleScope.launch {
                accountViewModel.verifyMultiFactor().join()
                findNavController().popBackStack(R.id.multi_factor_authentication, true)
            }
        }
    }
}
