/*
 * Lays out event registration from state the caller owns: the screen only reads the pager, flags
 * and state. The one thing it changes itself is the pager page, through coroutines launched in a
 * remembered scope. Confirming, dismissing a message and opening registrations all go back through
 * callbacks. The screen never scrolls to the last page, so the caller must move pagerState there
 * after registering. The caller must also clear messageRes to close the dialog.
 */
package app.ui.eventregistrations

import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.Row
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.layout.padding
import androidx.compose.foundation.pager.HorizontalPager
import androidx.compose.foundation.pager.PagerState
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.AlertDialog
import androidx.compose.material3.Button
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.material3.MaterialTheme
import androidx.compose.material3.Text
import androidx.compose.material3.TextButton
import androidx.compose.runtime.Composable
import androidx.compose.runtime.rememberCoroutineScope
import androidx.compose.ui.Modifier
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import app.compose.AppTheme
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.api.model.EventRegistration
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationState
import kotlinx.coroutines.launch

/**
 * Registering for the event in three pages: the event (its place, organiser and places left) with
 * Register now, the confirmation, and the registration made; the account's registrations open from the
 * first and last. A message of the state (a refusal, an unpaid checkout) shows in a dialog until dismissed.
 */
@Composable
fun EventRegistrationScreen(
    event: Event,
    isRegistering: Boolean,
    state: EventRegistrationState,
    pagerState: PagerState,
    placesLeft: Int?,
    registrations: Set<EventRegistration>,
    organizer: String?,
    onConfirm: () -> Unit,
    onDismissMessage: () -> Unit,
    registered: Boolean,
    canRegister: (Event) -> Boolean,
    onShowRegistrations: () -> Unit,
) {
    // scrollToPage is a suspend call and cannot run directly inside onClick, so button clicks
    // launch it in this scope, which lasts as long as the composition.
    val scope = rememberCoroutineScope()
    Column(Modifier.fillMaxSize().padding(16.dp)) {
        Text(event.title.orEmpty(), style = MaterialTheme.typography.titleLarge)
        Text(listOfNotNull(event.place, organizer?.let { stringResource(R.string.event_organizer, it) }).joinToString(" · "))
        // Swiping is off, so pages change only through the buttons below or through the caller's
        // pagerState.
        HorizontalPager(pagerState, userScrollEnabled = false) { page ->
            Column {
                when (page) {
                    0 -> {
                        placesLeft?.let { Text(stringResource(R.string.event_places_left, it)) }
                        if (canRegister(event)) {
                            // A null placesLeft still leaves the button enabled; only exactly 0
                            // disables it.
                            Button({ scope.launch { pagerState.scrollToPage(1) } }, enabled = placesLeft != 0) {
                                Text(stringResource(R.string.register_now))
                            }
                        }
                    }
                    1 -> {
                        Text(stringResource(R.string.event_register_confirm, event.title.orEmpty()))
                        // While isRegistering is set, a spinner takes the place of Cancel and
                        // Confirm, so Confirm cannot be tapped again until the flag clears.
                        if (isRegistering) CircularProgressIndicator()
                        else EventRegistrationConfirmation(onConfirm) { scope.launch { pagerState.scrollToPage(0) } }
                    }
                    else -> if (registered) Text(stringResource(R.string.event_registered))
                }
                // The confirmation page never offers the registrations list; pages 0 and 2 show it
                // only when the set is non-empty.
                if (page != 1 && registrations.isNotEmpty()) {
                    TextButton(onShowRegistrations) { Text(stringResource(R.string.event_registrations_title)) }
                }
            }
        }
    }
    // The dialog sits outside the Column, so it shows over any page. messageRes must be non-null
    // for it to appear, even when errorText is set. errorText, when present, replaces the
    // resource's text.
    state.messageRes?.let { res ->
        AlertDialog(
            onDismissRequest = onDismissMessage,
            text = { Text(state.errorText ?: stringResource(res)) },
            confirmButton = { EventRegistrationSingleAction(onDismissMessage) },
        )
    }
}

/** Cancel and Confirm of the confirmation page. */
@Composable
fun EventRegistrationConfirmation(onConfirm: () -> Unit, onCancel: () -> Unit) {
    Row {
        TextButton(onCancel) { Text(stringResource(R.string.dialog_cancel)) }
        Button(onConfirm) { Text(stringResource(R.string.confirmation_btn)) }
    }
}

/** The one button (Okay) of a message. */
@Composable
fun EventRegistrationSingleAction(onClick: () -> Unit) {
    TextButton(onClick) { Text(stringResource(R.string.Okay_1)) }
}

@Composable
fun EventRegistrationScreenPreview() {
    AppTheme {
        // Previews a three-page pager with no places count, no organiser and canRegister always
        // true, so page 0 shows Register now enabled and no registrations button.
        EventRegistrationScreen(Event(), false, EventRegistrationState(), rememberPagerState { 3 }, null, emptySet(), null, {}, {}, false, { true }, {})
    }
}
