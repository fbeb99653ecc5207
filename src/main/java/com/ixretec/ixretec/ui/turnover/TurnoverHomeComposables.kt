/*
 * Provides the turnover home empty screen as composable lambdas, with the screen lambda wrapping
 * the empty-state lambda in AppTheme.
 */
package com.ixretec.ixretec.ui.turnover

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.EmptyState
import com.ixretec.ixretec.R

object TurnoverHomeComposables {
    val homeScreenComposable = @Composable {
        AppTheme {
            homeIconComposable()
        }
    }

    /**
     * Uses the same history icon, title and description resources as the history screen, so both
     * empty states look identical.
     */
    val homeIconComposable = @Composable {
        EmptyState(
            icon = R.drawable.ic_history,
            title = stringResource(id = R.string.empty_state_history_title),
            subtitle = stringResource(id = R.string.empty_state_history_description),
        )
    }
}
