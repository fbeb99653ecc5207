/*
 * Builds the screen's top bar from the given scroll state, and its dismiss callback navigates up
 * through the navigator.
 */
package app.ui.eventregistrations

import androidx.compose.runtime.Composable
import androidx.navigation.NavController

@Composable
fun EventRegistrationsTopBarContent(
    scrollBehavior: androidx.compose.foundation.ScrollState,
    navigator: NavController,
) {
    TopBar(
        scrollBehavior = scrollBehavior,
        onDismiss = DismissSheetAction(navigator)
    )
}
