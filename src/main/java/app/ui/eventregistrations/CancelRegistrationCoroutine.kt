package app.ui.eventregistrations

import P.z0_2
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent

/**
 * Executes the suspending logic to open the cancel registration sheet.
 */
class CancelRegistrationCoroutine(
    private val bottomSheetState: z0_2,
    private val sheetState: MutableState<BottomSheetContent?>
) {
    suspend fun run() {
        // This uses the same order as ContactOrganizerCoroutine: CancelRegistration content is set
        // first, then l() is awaited.
        setSheetContent(sheetState, BottomSheetContent.CancelRegistration)
        bottomSheetState.l()
    }
}
