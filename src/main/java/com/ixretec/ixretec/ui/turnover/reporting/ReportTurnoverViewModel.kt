package com.ixretec.ixretec.ui.turnover.reporting

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import app.repository.TurnoverRepository
import com.ixretec.ixretec.api.model.MoneyAnswer
import com.ixretec.ixretec.api.model.TurnoverPeriod
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReportSubmission
import com.ixretec.ixretec.api.model.TurnoverScheme
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import javax.inject.Inject

/**
 * The report that ReportTurnoverFragment's steps enter, confirm and send: for an open report
 * (openReportId) or a revision of a handed-in one (reportId). step is the step showing: 0 the
 * turnover, 1 the confirmation, 2 the report sent.
 */
@HiltViewModel
class ReportTurnoverViewModel @Inject constructor(savedState: SavedStateHandle, private val repository: TurnoverRepository) : ViewModel() {
    private val reportId: String? = savedState["reportId"]

    /** The scheme and period reported on. */
    val target: LiveData<Pair<TurnoverScheme, TurnoverPeriod>?> = if (reportId != null) {
        repository.getReport(reportId, false).map { r -> r.data?.let { it.scheme to it.period } }
    } else {
        repository.getOpenReport(savedState.get<TurnoverIdentifier>("openReportId")!!).map { r -> r?.let { it.scheme to it.period } }
    }

    val step = MutableLiveData(0)

    var amount = 0.0

    fun submit(): LiveData<Resource<TurnoverReport>> {
        val (scheme, period) = target.value!!
        return repository.submitReport(scheme, period, TurnoverReportSubmission(listOf(MoneyAnswer("turnover", amount))))
    }
}
