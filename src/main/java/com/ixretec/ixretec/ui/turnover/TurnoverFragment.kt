/*
 * Lists in Compose a company's open turnover reports and its handed-in reports, taken from
 * TurnoverListViewmodel's upNext and history LiveData. The column shows the title, then either one
 * home illustration when both lists are empty, or an up-next and a history section, each with its
 * own illustration when empty. Tapping an open report starts reporting it from its scheme and
 * period. Tapping a handed-in report opens its detail. onResume triggers the refresh that loads
 * the data, and the companion's formatters are also used by the report sheets.
 */
package com.ixretec.ixretec.ui.turnover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.foundation.clickable
import androidx.compose.foundation.lazy.LazyColumn
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxWidth
import androidx.compose.foundation.layout.padding
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.runtime.Composable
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
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.ui.turnover.report.TurnoverReportFragmentArgs
import com.ixretec.ixretec.ui.turnover.reporting.TurnoverIdentifier
import dagger.hilt.android.AndroidEntryPoint
import directions.NotificationsFragmentDirections
import java.text.NumberFormat
import java.text.SimpleDateFormat
import java.util.Date

/**
 * The turnover service's home: the reports the company still has to hand in (a tap starts the
 * report) and those it handed in (a tap opens the report with its revisions).
 */
@AndroidEntryPoint(Fragment::class)
class TurnoverFragment : Hilt_TurnoverFragment() {
    private val viewModel: TurnoverListViewmodel by viewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // Both are null until the first emission, and data may be null while loading
                    // or on error; orEmpty then shows empty lists.
                    val upNext by viewModel.upNext.observeAsState()
                    val history by viewModel.history.observeAsState()
                    val open = upNext?.data.orEmpty()
                    val reports = history?.data.orEmpty()
                    LazyColumn(Modifier.padding(16.dp)) {
                        item { Text(stringResource(R.string.turnover_title), style = MaterialTheme.typography.headlineSmall) }
                        // This also holds while both are still loading, so the home illustration
                        // shows until data arrives.
                        if (open.isEmpty() && reports.isEmpty()) {
                            item { TurnoverHomeComposables.homeIconComposable() }
                            // Ends the builder here, so no section headers are added.
                            return@LazyColumn
                        }
                        item { Header(R.string.turnover_up_next) }
                        if (open.isEmpty()) item { TurnoverUpNextComposables.upNextIconComposable() }
                        items(open.size) { i ->
                            val report = open[i]
                            // Falls back to the period id when it has no name. The due line
                            // appears only when a deadline is set.
                            Row(report.period.name ?: report.period.id, report.deadline?.let { stringResource(R.string.turnover_due, formatDate(it)) }) {
                                findNavController().navigate(
                                    TurnoverNavigation.reportTurnoverAction(null, TurnoverIdentifier(report.scheme.id, report.period.id), ORIGIN))
                            }
                        }
                        item { Header(R.string.turnover_history) }
                        if (reports.isEmpty()) item { TurnoverHistoryComposables.historyIconComposable() }
                        items(reports.size) { i ->
                            val report = reports[i]
                            Row(report.period.name ?: report.period.id, formatAmount(report.turnoverQuestionAnswers)) {
                                findNavController().navigate(
                                    NotificationsFragmentDirections.openTurnoverDetail(TurnoverReportFragmentArgs(report.id, ORIGIN)))
                            }
                        }
                    }
                }
            }
        }

    /**
     * The first resume is also what starts loading, because the view model ignores its refresh
     * counter while it is 0.
     */
    override fun onResume() {
        super.onResume()
        // Each time the screen shows, what was handed in meanwhile leaves up next.
        viewModel.refresh()
    }

    @Composable
    private fun Header(title: Int) {
        Text(stringResource(title), Modifier.padding(top = 24.dp, bottom = 8.dp), style = MaterialTheme.typography.titleMedium)
    }

    @Composable
    private fun Row(title: String, detail: String?, onClick: () -> Unit) {
        Column(Modifier.fillMaxWidth().clickable(onClick = onClick).padding(vertical = 8.dp)) {
            Text(title, style = MaterialTheme.typography.bodyLarge)
            detail?.let { Text(it, style = MaterialTheme.typography.bodyMedium) }
        }
    }

    /**
     * formatAmount joins several amounts with ", " and returns an empty string when there are no
     * answers or every value is null.
     */
    companion object {
        /**
         * Passed as the origin to both destinations, so they know they were opened from this
         * screen.
         */
        const val ORIGIN = "turnover"

        /** The amounts of a report's answers, as euros ("€ 41,200"). */
        fun formatAmount(answers: List<MoneyAnswer>?): String =
            answers.orEmpty().mapNotNull { it.value }.joinToString { "€ " + NumberFormat.getNumberInstance().format(it) }

        /**
         * Day without a leading zero, full month name and four-digit year, in the default locale.
         */
        fun formatDate(date: Date): String = SimpleDateFormat("d MMMM yyyy").format(date)
    }
}
