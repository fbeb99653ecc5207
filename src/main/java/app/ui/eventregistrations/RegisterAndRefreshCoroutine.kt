package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState

/**
 * Executes the suspending `hide` call of the bottom sheet state after a register has been requested.
 */
class RegisterAndRefreshCoroutine(
    private val bottomSheetState: ModalBottomSheetState
) {
    /**
     * This does the same as ReloadRegistrationsCoroutine.run: it only suspends on hide().
     */
    suspend fun run() {
        bottomSheetState.hide()
    }
}
