/*
 * The reporting flow's final screen. It reads ReportTurnoverViewModel through its parent fragment,
 * so it sees the same state the earlier steps filled. It shows a confirmation naming the report's
 * target, and Done pops the back stack.
 */
package com.ixretec.ixretec.ui.turnover.reporting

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
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.compose.AppTheme
import com.ixretec.ixretec.R
import dagger.hilt.android.AndroidEntryPoint

/** The last step: the report is sent; Done leaves the reporting. */
@AndroidEntryPoint(Fragment::class)
class ReportDialogStep : Hilt_ReportDialogStep() {
    /**
     * Scoping to the parent shares one view model instance with that parent. Hosting this step
     * outside a parent fragment makes requireParentFragment throw.
     */
    private val viewModel: ReportTurnoverViewModel by viewModels({ requireParentFragment() })

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Null until the view model emits, in which case the confirmation shows an
                    // empty name.
                    val target by viewModel.target.observeAsState()
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(16.dp)) {
                        Text(stringResource(R.string.turnover_sent_title), style = MaterialTheme.typography.titleLarge)
                        Text(stringResource(R.string.turnover_sent_text, target?.second?.name.orEmpty()))
                        // Pops one entry from the back stack of the NavController found for this
                        // fragment.
                        Button(onClick = { findNavController().popBackStack() }) { Text(stringResource(R.string.turnover_done)) }
                    }
                }
            }
        }
}
