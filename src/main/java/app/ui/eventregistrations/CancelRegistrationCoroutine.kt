package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent

/**
 * Executes the suspending logic to open the cancel registration sheet.
 */
class CancelRegistrationCoroutine(
    private val bottomSheetState: ModalBottomSheetState,
    private val sheetState: MutableState<BottomSheetContent?>
) {
    suspend fun run() {
        // This uses the same order as ContactOrganizerCoroutine: CancelRegistration content is set
        // first, then show() is awaited.
        setSheetContent(sheetState, BottomSheetContent.CancelRegistration)
        bottomSheetState.show()
    }
}
