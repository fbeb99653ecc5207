/*
 * Turns a registration id into a cancel request by passing the id and the shared cancel-id state
 * to setCancelId, then starting a coroutine on the given scope that sets the sheet content to
 * CancelRegistration and awaits show().
 */
package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.runtime.MutableState
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Sets the cancel id and launches the cancel registration bottom sheet flow.
 */
class CancelRegistrationAction(
    private val scope: CoroutineScope,
    private val cancelIdState: MutableState<String?>,
    private val bottomSheetState: ModalBottomSheetState,
    private val sheetState: MutableState<BottomSheetContent?>
) : (String) -> Unit {
    override fun invoke(id: String) {
        // This call comes before launch, so the id is recorded before the sheet content changes or
        // the sheet opens.
        onCancelRegistrationRequested(id)
        scope.launch {
            CancelRegistrationCoroutine(bottomSheetState, sheetState).run()
        }
    }

    private fun onCancelRegistrationRequested(id: String) {
        setCancelId(cancelIdState, id)
    }
}
