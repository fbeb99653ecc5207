package app.ui.eventregistrations

import androidx.compose.runtime.Composable
import d2.o_2

@Composable
fun EventRegistrationsTopBarContent(
    scrollBehavior: androidx.compose.foundation.o_2,
    navigator: o_2,
) {
    // A new DismissSheetAction is built on each recomposition, and it holds only the navigator.
    TopBar(
        scrollBehavior = scrollBehavior,
        onDismiss = DismissSheetAction(navigator)
    )
}
