package app.ui.eventregistrations

import d2.o_2

/**
 * Leaves the registrations screen by navigating back.
 */
class DismissSheetAction(
    private val navigator: o_2
) : () -> Unit {
    /**
     * Takes no argument, so it fits any () -> Unit dismiss callback.
     */
    override fun invoke() {
        navigator.e0()
    }
}
