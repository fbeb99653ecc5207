/*
 * Opens the contact-organizer sheet: invoke returns at once, and a coroutine on the given scope
 * sets the shared sheet content to ContactOrganizer and then awaits show().
 */
package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Launches the contact organizer bottom sheet from the registrations screen.
 */
class ContactOrganizerAction(
    private val scope: CoroutineScope,
    private val bottomSheetState: ModalBottomSheetState,
    private val sheetState: MutableState<BottomSheetContent?>
) : () -> Unit {
    override fun invoke() {
        // show() suspends, so it has to run inside a coroutine and cannot be called directly from
        // this non-suspending callback.
        scope.launch {
            ContactOrganizerCoroutine(bottomSheetState, sheetState).run()
        }
    }
}
