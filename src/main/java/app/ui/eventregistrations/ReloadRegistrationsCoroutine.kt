package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState

/**
 * Executes the suspending `hide` call of the bottom sheet state.
 */
class ReloadRegistrationsCoroutine(
    private val bottomSheetState: ModalBottomSheetState
) {
    /**
     * Suspends until the bottom sheet state's hide() call returns, so callers must run it inside a
     * coroutine.
     */
    suspend fun run() {
        bottomSheetState.hide()
    }
}
