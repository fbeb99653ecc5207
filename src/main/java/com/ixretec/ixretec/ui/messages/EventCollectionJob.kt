/*
 * Suspends while collecting the event-registration flow into an EventCollector, until the flow
 * completes or the coroutine is cancelled.
 */
package com.ixretec.ixretec.ui.messages

suspend fun eventCollectionJob(fragment: JournalFragment) {
    val eventRegistration = JournalFragment.eventRegistrationOf(fragment)
    val collector = EventCollector(fragment)
    eventRegistration.events().collect(collector)
}
