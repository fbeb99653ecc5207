/*
 * Shows the same message-type-required string as ShowSnackbarMessage; run suspends until the
 * snackbar is dismissed, so callers launch it in a coroutine.
 */
package com.ixretec.ixretec.ui.message_write.compose

import android.content.Context
import androidx.compose.material.SnackbarHostState
import com.ixretec.ixretec.R

internal class ShowSnackbarMessageAlt(
    private val snackbarHostState: SnackbarHostState,
    private val context: Context
) {
    suspend fun run() {
        snackbarHostState.showSnackbar(
            context.getString(R.string.error_message_message_type_required)
        )
    }
}
