package app.ui.eventregistrations

import P.z0_2

/**
 * Executes the suspending `i` call of the bottom sheet state.
 */
class ReloadRegistrationsCoroutine(
    private val bottomSheetState: z0_2
) {
    /**
     * Suspends until the bottom sheet state's i() call returns, so callers must run it inside a
     * coroutine.
     */
    suspend fun run() {
        bottomSheetState.i()
    }
}
