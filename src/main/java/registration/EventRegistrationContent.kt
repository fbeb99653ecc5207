package registration

import androidx.compose.foundation.layout.Box
import androidx.compose.foundation.layout.fillMaxSize
import androidx.compose.foundation.pager.rememberPagerState
import androidx.compose.material3.CircularProgressIndicator
import androidx.compose.runtime.Composable
import androidx.compose.runtime.LaunchedEffect
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Alignment
import androidx.compose.ui.Modifier
import androidx.navigation.NavController
import app.ui.eventregistrations.EventRegistrationScreen
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationViewModel
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationsViewModel

/**
 * The registration screen of the event the graph's view model loads: Confirm registers the account, a
 * registration made turns to the last page (and back to the first once none is left), an unpaid one's
 * checkout opens through onCheckout, a message turns back to the first page; My registrations opens the
 * registrations sheet.
 */
@Composable
fun EventRegistrationContent(
    navController: NavController,
    registrationViewModel: EventRegistrationViewModel,
    sheetViewModel: EventRegistrationsViewModel,
    onCheckout: (String) -> Unit,
) {
    val event by sheetViewModel.event.collectAsState()
    val registrations by sheetViewModel.registrations.collectAsState()
    val state by registrationViewModel.state.collectAsState()
    val pagerState = rememberPagerState { 3 }
    val registered = state.registered && !registrations.data.isNullOrEmpty()
    LaunchedEffect(registered) { pagerState.scrollToPage(if (registered) 2 else 0) }
    LaunchedEffect(state.messageRes) { if (state.messageRes != null) pagerState.scrollToPage(0) }
    LaunchedEffect(state.checkoutUrl) {
        state.checkoutUrl?.let {
            registrationViewModel.checkoutStarted()
            onCheckout(it)
        }
    }
    val current = event
    if (current == null) {
        Box(Modifier.fillMaxSize(), contentAlignment = Alignment.Center) { CircularProgressIndicator() }
        return
    }
    EventRegistrationScreen(
        current,
        state.isRegistering,
        state,
        pagerState,
        current.maxAttendees?.let { maxOf(0, it - (current.presentCount ?: 0)) },
        registrations.data.orEmpty().toSet(),
        current.company?.name ?: current.account?.name,
        { registrationViewModel.register(current) },
        registrationViewModel::dismissMessage,
        registered,
        { it.canRegister == true },
        { navController.navigate(R.id.to_event_registrations) },
    )
}
