/*
 * Renders the home tab in Compose. HomeScreen collects the view model's page state and refresh
 * state, and passes them to the stateless HomeScreenContent. The view model's refresh serves both
 * as the snackbar's retry and as the pull-to-refresh action. HomeScreenContent draws the page in
 * every state, shows an error as a snackbar with a retry action, and overlays a pull-refresh
 * indicator at the top and the snackbar host at the bottom of the scrolling page.
 */
package com.ixretec.ixretec.ui.homescreen

import actions.ActionHandler
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.ExperimentalMaterialApi
import androidx.compose.material.SnackbarHost
import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarResult
import androidx.compose.material.pullrefresh.PullRefreshIndicator
import androidx.compose.material.pullrefresh.pullRefresh
import androidx.compose.material.pullrefresh.rememberPullRefreshState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.navigation.NavController
import app.homescreen.components.PageComponent
import com.ixretec.ixretec.R

/** The home tab: the community's server-driven page; its components' taps go to actionHandler. */
@Composable
fun HomeScreen(
    viewModel: HomeScreenViewModel,
    navController: NavController,
    actionHandler: ActionHandler
) {
    val state by viewModel.state.collectAsState()
    val refreshState by viewModel.refreshState.collectAsState()
    // The SnackbarHostState is remembered so it survives recomposition; a fresh one each time
    // would lose a snackbar that is showing.
    HomeScreenContent(
        state = state,
        snackbarHostState = remember { SnackbarHostState() },
        refreshState = refreshState,
        onReLoadClick = viewModel::refresh,
        onRefresh = viewModel::refresh,
        actionHandler = actionHandler
    )
}

/**
 * The page of state, pulled down to refresh; an error shows in a snackbar whose action reloads.
 */
@OptIn(ExperimentalMaterialApi::class)
@Composable
fun HomeScreenContent(
    state: HomeScreenState,
    snackbarHostState: SnackbarHostState,
    refreshState: HomeScreenViewModel.UiState,
    onReLoadClick: () -> Unit,
    onRefresh: () -> Unit,
    actionHandler: ActionHandler
) {
    // Both kinds of state carry a page, so during loading or after an error the last page, or the
    // empty one, still renders.
    val page = when (state) {
        is HomeScreenState.ContentState -> state.homeScreen
        is HomeScreenState.ErrorStateBase -> state.homeScreen
    }
    val error = (state as? HomeScreenState.ErrorStateBase)?.errorResource
    if (error != null) {
        val message = stringResource(error)
        val retry = stringResource(R.string.action_retry)
        // The effect is keyed on state: a new error state cancels the running snackbar and shows a
        // new one, while recomposing with the same state does not show it again. showSnackbar
        // suspends until the snackbar is dismissed or its action is tapped.
        LaunchedEffect(state) {
            if (snackbarHostState.showSnackbar(message, retry) == SnackbarResult.ActionPerformed) onReLoadClick()
        }
    }
    // Only Refreshing shows the indicator, so the first load shows no spinner.
    val refreshing = refreshState == HomeScreenViewModel.UiState.Refreshing
    val pullRefreshState = rememberPullRefreshState(refreshing, onRefresh)
    Box(modifier = Modifier.fillMaxSize().pullRefresh(pullRefreshState)) {
        // The whole page scrolls as one column inside the Box. The indicator and the snackbar sit
        // in the Box, so they stay in place while the page scrolls.
        Column(modifier = Modifier.fillMaxSize().verticalScroll(rememberScrollState())) {
            PageComponent.renderPage(page, actionHandler)
        }
        PullRefreshIndicator(refreshing, pullRefreshState, Modifier.align(Alignment.TopCenter))
        SnackbarHost(snackbarHostState, Modifier.align(Alignment.BottomCenter))
    }
}
