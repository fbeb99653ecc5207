package app.ui.eventregistrations

import P.z0_2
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
    private val bottomSheetState: z0_2
) : () -> Unit {
    override fun invoke() {
        // The event is read from eventState when the action is clicked, not when it was built.
        // Registration is requested before i() is launched, so i() never runs first.
        presenter.register(eventOf(eventState), registration)
        scope.launch {
            RegisterAndRefreshCoroutine(bottomSheetState).run()
        }
    }
}
