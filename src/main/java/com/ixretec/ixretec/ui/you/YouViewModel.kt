/*
 * Merges the active environment, the list of environments and the unread notification count into
 * one YouUiState, held as a StateFlow. Collection starts as soon as the view model exists. The
 * state reads Loading until an active environment arrives.
 */
package com.ixretec.ixretec.ui.you

import androidx.annotation.StringRes
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.NotificationsRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Account
import com.ixretec.ixretec.api.model.Environment
import com.ixretec.ixretec.api.model.FullCompany
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.catch
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/** What the You screen shows: loading, the account in its environment, or the error that kept it from loading. */
sealed interface YouUiState {
    /**
     * An enum with one constant serves as the single Loading value.
     */
    enum class Loading : YouUiState { LOADING }

    data class Initialized(
        val environment: Environment,
        val account: Account,
        val canSwitchEnvironment: Boolean,
        val unreadNotificationsCount: Int,
    ) : YouUiState {
        val company: FullCompany get() = environment.company
    }

    data class Error(@StringRes val errorMessageRes: Int) : YouUiState
}

/** The You screen's state: the account, its active environment, whether it has others, and the unread count. */
@HiltViewModel
class YouViewModel @Inject constructor(
    accountRepository: AccountRepository,
    notificationsRepository: NotificationsRepository,
) : ViewModel() {
    /**
     * combine emits only after each of the three flows has emitted once, and again whenever any of
     * them emits. An exception in any of them replaces the state with Error and ends the updates.
     */
    val uiState: StateFlow<YouUiState> = combine(
        accountRepository.getActiveEnvironment(),
        accountRepository.getEnvironments(),
        notificationsRepository.observeUnreadCount(),
    ) { active, environments, unread ->
        val environment = active?.environment
        // No active entry, or one without an environment, keeps the state at Loading.
        if (environment == null) {
            YouUiState.Loading.LOADING
        } else {
            // canSwitchEnvironment: two environments give true, one gives false.
            YouUiState.Initialized(environment, active.account, environments.size > 1, unread)
        }
    }.catch { emit(YouUiState.Error(R.string.network_error_account)) }
        .stateIn(viewModelScope, SharingStarted.Eagerly, YouUiState.Loading.LOADING)
}
