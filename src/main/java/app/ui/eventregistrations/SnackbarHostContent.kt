/*
 * Shows snackbars queued on the given host state by placing a default SnackbarHost.
 */
package app.ui.eventregistrations

import androidx.compose.material.SnackbarHostState
import androidx.compose.material.SnackbarHost
import androidx.compose.runtime.Composable

@Composable
fun SnackbarHostContent(hostState: SnackbarHostState) {
    SnackbarHost(hostState = hostState)
}
