/*
 * Holds two ready-made composable lambdas. The first is a chat icon tinted with the theme's
 * onSurface color. The second renders the home screen in its loaded state with a sample gardens
 * page, an idle refresh state, a remembered snackbar host and callbacks that do nothing.
 */
package com.ixretec.ixretec.ui.homescreen

import androidx.compose.material.Icon
import androidx.compose.material.MaterialTheme
import androidx.compose.material.SnackbarHostState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.remember
import androidx.compose.ui.res.painterResource
import com.ixretec.ixretec.R
import app.home.HomeScreenPages
import actions.ActionHandler

object HomeScreenComposables {
    /**
     * The tint is read from MaterialTheme during composition, so the icon follows whatever theme
     * colors are active where it is placed.
     */
    val chatIconLambda: @Composable () -> Unit = {
        Icon(
            painterResource(id = R.drawable.icon_chat),
            "chat icon",
            tint = MaterialTheme.colors.onSurface
        )
    }

    // Home screen content shown with a loaded sample page and no-op callbacks
    val contentLambda: @Composable () -> Unit = {
        HomeScreenContent(
            state = HomeScreenState.Loaded(HomeScreenPages.gardensPage, ChatState.Default),
            snackbarHostState = remember { SnackbarHostState() },
            refreshState = HomeScreenViewModel.UiState.Idle,
            onReLoadClick = {},
            onRefresh = {},
            actionHandler = ActionHandler.instance.defaultAction()
        )
    }
}
