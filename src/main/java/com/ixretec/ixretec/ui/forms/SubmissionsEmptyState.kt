/*
 * Shows the submissions' empty state inside AppTheme: the default icon with the history title and
 * description. Error shows exactly the same.
 */
package com.ixretec.ixretec.ui.forms

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.AppTheme
import app.compose.EmptyState
import com.ixretec.ixretec.R

/** The submissions lists' empty state. */
@Composable
fun SubmissionsEmptyState() {
    AppTheme { EmptyState(R.drawable.ic_default, title = stringResource(R.string.empty_state_history_title), subtitle = stringResource(R.string.empty_state_history_description)) }
}

/** My submissions' empty history. */
@Composable
fun Error() = SubmissionsEmptyState()
