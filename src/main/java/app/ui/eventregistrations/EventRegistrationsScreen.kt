/*
 * Builds the event's registrations screen in Compose. It reads the registrations and the event
 * from EventRegistrationsViewModel as state. Two remembered states, the chosen sheet content and
 * the registration id awaiting cancellation, link the body to one modal bottom sheet. The body
 * (EventRegistrationsBodyContent) receives those states, and setSheetContent and setCancelId are
 * the writers shown here. The sheet's buttons call viewModel.cancel or pass the organiser's id to
 * AccountIdSelectionHandler, and each also starts ReloadRegistrationsCoroutine. Messages from
 * messageRes appear as snackbars.
 */
package app.ui.eventregistrations

import androidx.compose.foundation.ScrollState
import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Spacer
import androidx.compose.foundation.layout.height
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.rememberScrollState
import androidx.compose.foundation.verticalScroll
import androidx.compose.material.Button
import androidx.compose.material.Icon
import androidx.compose.material.IconButton
import androidx.compose.material.ModalBottomSheetLayout
import androidx.compose.material.ModalBottomSheetValue
import androidx.compose.material.Scaffold
import androidx.compose.material.Text
import androidx.compose.material.TextButton
import androidx.compose.material.TopAppBar
import androidx.compose.material.rememberModalBottomSheetState
import androidx.compose.material.rememberScaffoldState
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.MutableState
import androidx.compose.runtime.State
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.runtime.remember
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.painterResource
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.navigation.NavController
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.ui.messages.compose.BottomSheetContent
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationsViewModel
import kotlinx.coroutines.launch

/**
 * The account's registrations for the event (the registrations sheet): each with Cancel registration,
 * and Contact the organiser; their sheets ask to confirm the cancellation and open the organiser's
 * profile. It goes back when no registration is left.
 */
@Composable
fun EventRegistrationsScreen(navController: NavController, viewModel: EventRegistrationsViewModel) {
    val registrationsState = viewModel.registrations.collectAsState()
    val eventState = viewModel.event.collectAsState()
    val scope = rememberCoroutineScope()
    val bottomSheetState = rememberModalBottomSheetState(ModalBottomSheetValue.Hidden)
    // remember keeps these two values only across recompositions. Leaving the composition resets
    // the chosen content and the pending id to what their holders calculate.
    val sheetState = remember(calculation = EventRegistrationsSheetStateHolder)
    val cancelIdState = remember(calculation = SheetTextStateHolder)
    val scrollState = rememberScrollState()
    val scaffoldState = rememberScaffoldState()
    val messageRes by viewModel.messageRes.collectAsState()
    // The resource id is resolved to text at each composition, and a null id gives no message. The
    // text, not the id, keys the effect below.
    val message = messageRes?.let { stringResource(it) }
    LaunchedEffect(Unit) { viewModel.registrations.collect(RegistrationsResourceCollector(navController)) }
    LaunchedEffect(message) {
        if (message != null) {
            // The message is cleared before it shows because a MutableStateFlow ignores a value
            // equal to its current one. Without the clear, the same resource could not show twice.
            viewModel.messageRes.value = null
            // The snackbar runs in the screen's scope because clearing the message changes this
            // effect's key. That change cancels the effect's own coroutine, which would dismiss a
            // snackbar shown in it.
            scope.launch { scaffoldState.snackbarHostState.showSnackbar(message) }
        }
    }
    ModalBottomSheetLayout(
        sheetState = bottomSheetState,
        sheetContent = {
            Column(Modifier.padding(16.dp)) {
                // This reads the content last set by setSheetContent. Both branches start
                // ReloadRegistrationsCoroutine on the sheet state in the screen's scope.
                when (sheetState.value) {
                    BottomSheetContent.ContactOrganizer -> {
                        val organizer = eventState.value?.account
                        // The account's name is used, else the company's name, else an empty name
                        // when neither is loaded.
                        Text(stringResource(R.string.event_organizer, organizer?.name ?: eventState.value?.company?.name.orEmpty()))
                        TextButton({
                            scope.launch(block = { ReloadRegistrationsCoroutine(bottomSheetState).run() })
                            // This navigates only when the organiser account and its id are both
                            // present. Without them, the button only starts the coroutine above.
                            organizer?.id?.let(AccountIdSelectionHandler(navController))
                        }) { Text(stringResource(R.string.event_organizer_profile)) }
                    }
                    BottomSheetContent.CancelRegistration -> {
                        Text(stringResource(R.string.event_cancel_registration_confirm))
                        Button({
                            // With no pending id, nothing is cancelled, but the coroutine still
                            // starts.
                            cancelIdState.value?.let(viewModel::cancel)
                            scope.launch(block = { ReloadRegistrationsCoroutine(bottomSheetState).run() })
                        }) { Text(stringResource(R.string.confirmation_btn)) }
                    }
                    // While no content is chosen, the sheet still gets a 1 dp spacer, so its
                    // column is never empty.
                    null -> Spacer(Modifier.height(1.dp))
                }
            }
        },
    ) {
        Scaffold(
            scaffoldState = scaffoldState,
            topBar = { EventRegistrationsTopBarContent(scrollState, navController) },
            snackbarHost = { SnackbarHostContent(it) },
        ) { padding ->
            Box(Modifier.verticalScroll(scrollState)) {
                EventRegistrationsBodyContent(padding, registrationsState, eventState, scope, bottomSheetState, sheetState, cancelIdState)
            }
        }
    }
}

/** The registrations' title bar, raised once the list is scrolled, with its back button. */
@Composable
fun TopBar(scrollBehavior: ScrollState, onDismiss: () -> Unit) {
    // At scroll value 0 the bar lies flat. At any offset above 0, even 1 px, it rises to 4 dp.
    TopAppBar(
        title = { Text(stringResource(R.string.event_registrations_title)) },
        navigationIcon = { IconButton(onDismiss) { Icon(painterResource(R.drawable.ic_arrow_back), "backIcon") } },
        elevation = if (scrollBehavior.value > 0) 4.dp else 0.dp,
    )
}

/** The event's title, each registration (its number, status and payment) with Cancel registration, and Contact the organiser. */
@Composable
fun RegistrationsBody(
    event: Event,
    registrations: List<EventRegistration>,
    onContactOrganizer: () -> Unit,
    onRequestCancel: (String) -> Unit,
) {
    Column(Modifier.padding(16.dp)) {
        Text(event.title.orEmpty())
        registrations.forEach { registration ->
            Text(stringResource(R.string.event_registration_number, registration.registrationNumber))
            // Null parts are dropped before the join, so a status with no payment status shows
            // alone, with no " · " separator.
            Text(listOfNotNull(registration.status, registration.paymentStatus).joinToString(" · "))
            // Each row reports only its registration's id, and the caller decides what Cancel does
            // with it.
            TextButton({ onRequestCancel(registration.id) }) { Text(stringResource(R.string.event_cancel_registration)) }
        }
        TextButton(onContactOrganizer) { Text(stringResource(R.string.event_contact_organizer)) }
    }
}

/**
 * An event not yet loaded (null) becomes a default Event(), so callers always get an Event.
 */
fun eventOf(eventState: State<Event?>): Event = eventState.value ?: Event()

fun registrationsOf(registrationsState: State<Resource<List<EventRegistration>>>) = registrationsState.value

/**
 * The id stored here is what the confirm button passes to viewModel.cancel. Setting it again
 * replaces the earlier id.
 */
fun setCancelId(cancelIdState: MutableState<String?>, id: String) {
    cancelIdState.value = id
}

/**
 * This chooses which branch of the sheet's when renders. It does not show or hide the sheet.
 */
fun setSheetContent(sheetState: MutableState<BottomSheetContent?>, content: BottomSheetContent) {
    sheetState.value = content
}
