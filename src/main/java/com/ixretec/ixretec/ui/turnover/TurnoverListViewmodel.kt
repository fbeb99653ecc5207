package com.ixretec.ixretec.ui.turnover

import androidx.lifecycle.LiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.asLiveData
import androidx.lifecycle.switchMap
import app.repository.AccountRepository
import app.repository.TurnoverRepository
import com.ixretec.ixretec.api.model.OpenTurnoverReport
import com.ixretec.ixretec.api.model.TurnoverReport
import com.ixretec.ixretec.mvp.Resource
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.filter
import kotlinx.coroutines.flow.filterNotNull
import kotlinx.coroutines.flow.map
import javax.inject.Inject

/**
 * The turnover home of the account's company in its community: the reports it still has to hand in
 * (up next) and those it handed in (history), loaded again on refresh. TurnoverQuery is the query
 * TurnoverRepository pages a company's reports of one scheme by.
 */
@HiltViewModel
class TurnoverListViewmodel @Inject constructor(accountRepository: AccountRepository, repository: TurnoverRepository) : ViewModel() {
    data class TurnoverQuery(val communityId: String, val companyId: String, val turnoverId: String)

    private data class Company(val communityId: String, val companyId: String)

    private val refreshes = MutableStateFlow(0)

    // Loaded from the API on each refresh (the screen asks for one each time it shows).
    private val load: LiveData<Company> = accountRepository.getActiveEnvironment()
        .map { it?.environment?.let { env -> Company(env.communityId, it.account.activeCompany) } }.filterNotNull().distinctUntilChanged()
        .combine(refreshes.filter { it > 0 }) { company, _ -> company }.asLiveData()

    val upNext: LiveData<Resource<List<OpenTurnoverReport>>> =
        load.switchMap { repository.getOpenReports(it.communityId, it.companyId, true) }

    val history: LiveData<Resource<List<TurnoverReport>>> =
        load.switchMap { repository.getReports(it.communityId, it.companyId, true) }

    fun refresh() {
        refreshes.value += 1
    }
}
