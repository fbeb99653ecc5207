/*
 * Renders the body of the registrations screen. While the registrations resource reports LOADING,
 * a centered progress spinner fills the padded area; any other status shows RegistrationsBody with
 * the current event and list. The handlers passed down share one scope, bottom sheet state and
 * sheet-content state, so contacting the organizer and cancelling a registration both drive the
 * same sheet.
 */
package app.ui.eventregistrations

import androidx.compose.material.ModalBottomSheetState
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.PaddingValues
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.ui.Alignment
import androidx.compose.material.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.State
import androidx.compose.ui.Modifier
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent
import kotlinx.coroutines.CoroutineScope
import androidx.compose.runtime.MutableState

@Composable
fun EventRegistrationsBodyContent(
    paddingValues: PaddingValues,
    registrationsState: State<Resource<List<EventRegistration>>>,
    eventState: State<Event?>,
    scope: CoroutineScope,
    bottomSheetState: ModalBottomSheetState,
    sheetState: MutableState<BottomSheetContent?>,
    cancelIdState: MutableState<String?>,
) {

    // Only LOADING shows the spinner. Every other status falls through to the list, so a resource
    // with null data renders as an empty list.
    if (registrationsOf(registrationsState).status == Resource.Status.LOADING) {
        Column(
            modifier = Modifier
                .fillMaxSize()
                .padding(paddingValues),
            verticalArrangement = Arrangement.Center,
            horizontalAlignment = Alignment.CenterHorizontally
        ) {
            CircularProgressIndicator()
        }
    } else {
        Box(modifier = Modifier.padding(paddingValues)) {
            // These action objects are not remembered, so each recomposition of this branch builds
            // new ones around the same shared states.
            RegistrationsBody(
                event = eventOf(eventState),
                registrations = registrationsOf(registrationsState).data ?: emptyList(),
                onContactOrganizer = ContactOrganizerAction(
                    scope = scope,
                    bottomSheetState = bottomSheetState,
                    sheetState = sheetState
                ),
                onRequestCancel = CancelRegistrationAction(
                    scope = scope,
                    cancelIdState = cancelIdState,
                    bottomSheetState = bottomSheetState,
                    sheetState = sheetState
                )
            )
        }
    }
}
