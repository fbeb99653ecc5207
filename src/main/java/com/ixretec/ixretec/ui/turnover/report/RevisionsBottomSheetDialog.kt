/*
 * Lists, in a bottom sheet, one line per revision of a turnover report. Each line pairs the
 * revision's amount with its creation date, both formatted by TurnoverFragment's shared
 * formatters. The report is requested once per view creation and observed as state, and nothing is
 * drawn until it has data.
 */
package com.ixretec.ixretec.ui.turnover.report

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.Text
import androidx.compose.runtime.getValue
import androidx.compose.runtime.livedata.observeAsState
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import app.repository.TurnoverRepository
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.turnover.TurnoverFragment
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/** The revisions of a turnover report (argument id): the amounts it held, each until it was revised. */
@AndroidEntryPoint(BottomSheetDialogFragment::class)
class RevisionsBottomSheetDialog : Hilt_RevisionsBottomSheetDialog() {
    /**
     * Filled by Hilt field injection when the fragment attaches, so it is ready by onCreateView.
     */
    @Inject
    lateinit var repository: TurnoverRepository

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Requested outside setContent, so recompositions reuse the same LiveData. A missing "id"
        // argument throws.
        val report = repository.getReport(requireArguments().getString("id")!!, false)
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    val resource by report.observeAsState()
                    // Returns from the theme block without content until the report has data.
                    val revisions = (resource?.data ?: return@AppTheme).revisions.orEmpty()
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(8.dp)) {
                        if (revisions.isEmpty()) Text(stringResource(R.string.turnover_no_revisions))
                        revisions.forEach {
                            // A revision without createdAt shows an empty date.
                            val until = it.createdAt?.let(TurnoverFragment::formatDate).orEmpty()
                            Text(stringResource(R.string.turnover_revision, TurnoverFragment.formatAmount(it.turnoverQuestionAnswers), until))
                        }
                    }
                }
            }
        }
    }
}
