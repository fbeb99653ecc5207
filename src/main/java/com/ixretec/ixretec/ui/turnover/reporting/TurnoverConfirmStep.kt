/*
 * Shows the entered amount and the period's name for confirmation, then submits the report through
 * the shared view model. The button is disabled while a submission is in flight. Success sets step
 * to 2, which the parent turns into the sent step; failure re-enables the button and shows a
 * toast.
 */
package com.ixretec.ixretec.ui.turnover.reporting

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.mutableStateOf
import androidx.compose.runtime.setValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compose.AppTheme
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.turnover.TurnoverFragment
import dagger.hilt.android.AndroidEntryPoint

/** The second step: the turnover entered, sent on confirmation; once it is sent the report's last step shows. */
@AndroidEntryPoint(Fragment::class)
class TurnoverConfirmStep : Hilt_TurnoverConfirmStep() {
    private val viewModel: ReportTurnoverViewModel by viewModels({ requireParentFragment() })
    /**
     * This is Compose state, so the button's enabled flag recomposes when it changes.
     */
    private var sending by mutableStateOf(false)

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // The fragment can outlive its view, and the old submit observer ended with the old
            // view lifecycle, so a new view starts enabled.
            sending = false
            setContent {
                AppTheme {
                    val target by viewModel.target.observeAsState()
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        val amount = TurnoverFragment.formatAmount(listOf(MoneyAnswer("turnover", viewModel.amount)))
                        Text(stringResource(R.string.turnover_confirm_text, amount, target?.second?.name.orEmpty()))
                        // The button needs the target loaded, because submit() reads target.value
                        // with !!.
                        Button(onClick = ::send, enabled = target != null && !sending) { Text(stringResource(R.string.turnover_send)) }
                    }
                }
            }
        }

    private fun send() {
        // Catches a second tap that lands before recomposition has disabled the button.
        if (sending) return
        sending = true
        // Each call returns a new LiveData, and its observer ends with this view.
        viewModel.submit().observe(viewLifecycleOwner) {
            when (it.status) {
                Resource.Status.SUCCESS -> viewModel.step.value = 2
                Resource.Status.ERROR -> {
                    // Re-enables the button so the user can send again.
                    sending = false
                    Toast.makeText(requireContext(), R.string.turnover_send_failed, Toast.LENGTH_LONG).show()
                }
                else -> {}
            }
        }
    }
}
