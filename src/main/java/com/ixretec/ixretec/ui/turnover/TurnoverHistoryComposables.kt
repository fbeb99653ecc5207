/*
 * Provides the turnover history empty screen as composable lambdas, with the screen lambda
 * applying AppTheme around the empty-state lambda.
 */
package com.ixretec.ixretec.ui.turnover

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.EmptyState
import com.ixretec.ixretec.R

object TurnoverHistoryComposables {
    val historyScreenComposable = @Composable {
        AppTheme {
            historyIconComposable()
        }
    }

    /**
     * Renders EmptyState with the history icon and the history title and description string
     * resources.
     */
    val historyIconComposable = @Composable {
        EmptyState(
            icon = R.drawable.ic_history,
            title = stringResource(R.string.empty_state_history_title),
            subtitle = stringResource(R.string.empty_state_history_description),
        )
    }
}
