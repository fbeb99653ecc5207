package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent

/**
 * Executes the suspending logic to open the contact organizer sheet.
 */
class ContactOrganizerCoroutine(
    private val bottomSheetState: ModalBottomSheetState,
    private val sheetState: MutableState<BottomSheetContent?>
) {
    suspend fun run() {
        // Content is set before show() is awaited, so it is already in place when show() runs.
        setSheetContent(sheetState, BottomSheetContent.ContactOrganizer)
        bottomSheetState.show()
    }
}
