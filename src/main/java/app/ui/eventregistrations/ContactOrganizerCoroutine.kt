package app.ui.eventregistrations

import P.z0_2
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent

/**
 * Executes the suspending logic to open the contact organizer sheet.
 */
class ContactOrganizerCoroutine(
    private val bottomSheetState: z0_2,
    private val sheetState: MutableState<BottomSheetContent?>
) {
    suspend fun run() {
        // Content is set before l() is awaited, so it is already in place when l() runs.
        setSheetContent(sheetState, BottomSheetContent.ContactOrganizer)
        bottomSheetState.l()
    }
}
