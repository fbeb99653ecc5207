package app.ui.eventregistrations

import androidx.navigation.NavController

/**
 * Leaves the registrations screen by navigating back.
 */
class DismissSheetAction(
    private val navigator: NavController
) : () -> Unit {
    /**
     * Takes no argument, so it fits any () -> Unit dismiss callback.
     */
    override fun invoke() {
        navigator.navigateUp()
    }
}
