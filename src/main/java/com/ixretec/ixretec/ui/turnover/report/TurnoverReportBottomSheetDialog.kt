/*
 * Shows a handed-in turnover report in a bottom sheet: its period, scheme and amount. A button,
 * labelled with the revision count, opens the revisions sheet. The report is loaded by id from the
 * injected repository and observed as state, and the sheet stays empty until it has data. Revise
 * appears only when ReportFlags allows it and starts reporting again for this report, passing
 * along the origin it was opened with.
 */
package com.ixretec.ixretec.ui.turnover.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Button
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.core.os.bundleOf
import androidx.navigation.fragment.findNavController
import app.compose.AppTheme
import app.repository.TurnoverRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.turnover.TurnoverFragment
import com.ixretec.ixretec.ui.turnover.TurnoverNavigation
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * A handed-in turnover report (TurnoverReportFragmentArgs: its id and origin): its period, scheme
 * and amount, its revisions (RevisionsBottomSheetDialog) and Revise, which reports it again.
 */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class TurnoverReportBottomSheetDialog : Hilt_TurnoverReportBottomSheetDialog() {
    @Inject
    lateinit var repository: TurnoverRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // The id argument is required (!!); a missing origin becomes "undefined".
        val args = TurnoverReportFragmentArgs(requireArguments().getString("id")!!, requireArguments().getString("origin") ?: "undefined")
        val report = repository.getReport(args.id, true)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val resource by report.observeAsState()
                    // Returns from the theme block without content until the report has loaded.
                    val it = resource?.data ?: return@AppTheme
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        Text(it.period.name ?: it.period.id, style = MaterialTheme.typography.titleLarge)
                        it.scheme.name?.let { name -> Text(name) }
                        Text(TurnoverFragment.formatAmount(it.turnoverQuestionAnswers), style = MaterialTheme.typography.titleMedium)
                        // The "id" key matches what RevisionsBottomSheetDialog reads.
                        TextButton(onClick = { findNavController().navigate(R.id.to_turnover_revisions, bundleOf("id" to args.id)) }) {
                            Text(stringResource(R.string.turnover_revisions, it.revisions.orEmpty().size))
                        }
                        // Unlike the start from the up-next list, this passes the report id and no
                        // identifier.
                        if (ReportFlags.isEnabled()) Button(onClick = {
                            findNavController().navigate(TurnoverNavigation.reportTurnoverAction(args.id, null, args.origin))
                        }) { Text(stringResource(R.string.turnover_revise)) }
                    }
                }
            }
        }
    }
}
