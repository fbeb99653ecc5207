/*
 * Handles each event-registration result from the flow. A success that carries an event shows a
 * registration dialog, tagged event_registration, in the fragment's child fragment manager.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Event
import com.ixretec.ixretec.ui.messages.event_registration.EventRegistrationDialogFragment
import com.ixretec.ixretec.util.ApiResult
import kotlinx.coroutines.flow.FlowCollector

class EventCollector(private val fragment: JournalFragment) : FlowCollector<ApiResult<Event>> {
    override suspend fun emit(value: ApiResult<Event>) {
        handleEvent(value)
    }

    private fun handleEvent(result: ApiResult<Event>) {
        if (result.isSuccess()) {
            val event = result.data
            if (event != null) {
                val dialog = EventRegistrationDialogFragment.newInstance(event)
                val fragmentManager = fragment.childFragmentManager
                dialog.show(fragmentManager, "event_registration")
            }
            // Runs on every success, even when data is null. A failed result leaves the
            // registration state untouched.
            JournalFragment.eventRegistrationOf(fragment).clearEvent()
        }
    }
}
