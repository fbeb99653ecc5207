package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationPresenter
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import androidx.compose.runtime.State

/**
 * Triggers event registration through the presenter and then runs the bottom sheet state's suspending call.
 */
class RegisterEventAction(
    private val presenter: EventRegistrationPresenter,
    private val registration: EventRegistration,
    private val scope: CoroutineScope,
    private val eventState: State<Event?>,
    private val bottomSheetState: ModalBottomSheetState
) : () -> Unit {
    override fun invoke() {
        // The event is read from eventState when the action is clicked, not when it was built.
        // Registration is requested before hide() is launched, so hide() never runs first.
        presenter.register(eventOf(eventState), registration)
        scope.launch {
            RegisterAndRefreshCoroutine(bottomSheetState).run()
        }
    }
}
