package com.ixretec.ixretec.ui.messages

// Suspends for as long as the calling coroutine is active; the shared flow never completes.
internal suspend fun MessageFragment.observeEvents() {
    // Each call builds a collector bound to this fragment and its child fragment manager.
    viewModel.eventRegistrationResult.collect(EventRegistrationCollector(this))
}
