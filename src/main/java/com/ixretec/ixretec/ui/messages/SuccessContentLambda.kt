/*
 * Draws an empty-state view with a fixed title and the given message as subtitle. The icon is the
 * given count when it is not null, and otherwise the news placeholder drawable.
 */
package com.ixretec.ixretec.ui.messages

import androidx.compose.runtime.Composable
import androidx.compose.ui.res.stringResource
import app.compose.EmptyState
import com.ixretec.ixretec.R

class SuccessContentLambda(private val count: Int?, private val message: String) {
    @Composable
    fun successContent() {
        val count = count
        val message = message
        val title = stringResource(2132018012)
        EmptyState(
            icon = count ?: R.drawable.news_placeholder,
            title = title,
            subtitle = message
        )
    }
}
