/*
 * Provides the turnover up-next empty screen as composable lambdas, with the screen lambda
 * wrapping the empty-state lambda in AppTheme.
 */
package com.ixretec.ixretec.ui.turnover

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.EmptyState
import com.ixretec.ixretec.R

object TurnoverUpNextComposables {
    val upNextScreenComposable = @Composable {
        AppTheme {
            upNextIconComposable()
        }
    }

    /**
     * Uses the checked icon with the up-next title and description resources, unlike the history
     * and home screens.
     */
    val upNextIconComposable = @Composable {
        EmptyState(
            icon = R.drawable.ic_checked,
            title = stringResource(R.string.empty_state_upnext_title),
            subtitle = stringResource(R.string.empty_state_upnext_description),
        )
    }
}
