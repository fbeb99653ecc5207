/*
 * Exposes two things as StateFlows: the home screen of the active environment's community, and
 * whether a refresh the user asked for is running. The active environment and a replayed reload
 * flag are combined into a query. Each new query cancels the previous repository fetch and starts
 * another, whose resources become Loading, Loaded or Error states that always carry a page.
 * refresh() sets Refreshing and emits reload true, and the next state that is not Loading sets it
 * back to Idle.
 */
package com.ixretec.ixretec.ui.homescreen

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import app.repository.AccountRepository
import app.repository.HomeScreenRepository
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.homescreen.models.MainContent
import com.ixretec.ixretec.ui.homescreen.models.Page
import com.ixretec.ixretec.ui.homescreen.models.SidebarContent
import dagger.hilt.android.lifecycle.HiltViewModel
import kotlinx.coroutines.ExperimentalCoroutinesApi
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.SharingStarted
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.combine
import kotlinx.coroutines.flow.distinctUntilChanged
import kotlinx.coroutines.flow.flatMapLatest
import kotlinx.coroutines.flow.map
import kotlinx.coroutines.flow.mapNotNull
import kotlinx.coroutines.flow.onEach
import kotlinx.coroutines.flow.stateIn
import javax.inject.Inject

/** The chat part of the home screen's state; Default is the one it starts with. */
sealed interface ChatState {
    data object Default : ChatState
}

/**
 * The home screen of the active environment's community: its stored layout, then the one the
 * server gives; refresh() fetches it again.
 */
@OptIn(ExperimentalCoroutinesApi::class)
@HiltViewModel
class HomeScreenViewModel @Inject constructor(
    accountRepository: AccountRepository,
    private val repository: HomeScreenRepository,
) : ViewModel() {
    /** Whether a refresh the user asked for is running. */
    sealed interface UiState {
        data object Idle : UiState
        data object Refreshing : UiState
    }

    /**
     * replay 1 with an initial false gives combine a value before any refresh; without it, combine
     * would wait and state would keep its initial value.
     */
    private val reloads = MutableSharedFlow<Boolean>(replay = 1).apply { tryEmit(false) }
    private val refreshing = MutableStateFlow<UiState>(UiState.Idle)
    val refreshState: StateFlow<UiState> = refreshing

    /**
     * Null environments are dropped, and distinctUntilChanged stops a re-emitted environment from
     * fetching again. reload keeps its last value, so after one refresh a new environment is also
     * queried with reload true. Each emit of true yields a new query even when it equals the last
     * one, so every refresh fetches again.
     */
    val state: StateFlow<HomeScreenState> = accountRepository.getActiveEnvironment()
        .mapNotNull { it?.environment }
        .distinctUntilChanged()
        .combine(reloads) { environment, reload -> HomeScreenQuery(environment, reload) }
        .flatMapLatest { query -> repository.getCommunityHomeScreen(query.environment.communityId, query.reload) }
        .map { resource ->
            val page = resource.data?.layout ?: EMPTY_PAGE
            // A resource without data falls back to EMPTY_PAGE, so every state has a page.
            when (resource.status) {
                Resource.Status.LOADING -> HomeScreenState.Loading(page, ChatState.Default)
                Resource.Status.SUCCESS -> HomeScreenState.Loaded(page, ChatState.Default)
                Resource.Status.ERROR -> HomeScreenState.Error(R.string.error_loading, page, ChatState.Default)
            }
        }
        .onEach { if (it !is HomeScreenState.Loading) refreshing.value = UiState.Idle }
        .stateIn(viewModelScope, SharingStarted.WhileSubscribed(5_000), HomeScreenState.Loading(EMPTY_PAGE, ChatState.Default))

    /**
     * Refreshing is set before the emit so the indicator shows at once. It returns to Idle on the
     * next success or error; a loading emission leaves it as it is.
     */
    fun refresh() {
        refreshing.value = UiState.Refreshing
        reloads.tryEmit(true)
    }

    private companion object {
        /**
         * This page is used when a resource has no layout and as the initial state.
         */
        val EMPTY_PAGE = Page(MainContent(emptyList()), SidebarContent(emptyList(), emptyList()))
    }
}
