package app.ui.eventregistrations

import P.z0_2

/**
 * Executes the suspending `i` call of the bottom sheet state after a register has been requested.
 */
class RegisterAndRefreshCoroutine(
    private val bottomSheetState: z0_2
) {
    /**
     * This does the same as ReloadRegistrationsCoroutine.run: it only suspends on i().
     */
    suspend fun run() {
        bottomSheetState.i()
    }
}
