/*
 * Reacts to event registration results by opening the registration dialog, then clearing the
 * result in the view model.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationDialogFragment
import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

internal class EventRegistrationCollector(private val fragment: MessageFragment) : FlowCollector<ApiResult<Event>> {
    override suspend fun emit(value: ApiResult<Event>) {
        // Non-success results are ignored and left uncleared.
        if (value.isSuccess()) {
            val event = value.data
            if (event != null) {
                EventRegistrationDialogFragment.newInstance(event)
                    .show(fragment.childFragmentManager, "event_registration")
            }
            // Runs for every success, even when the event data is null.
            fragment.viewModel.clearEventRegistrationResult()
        }
    }
}
