/*
 * On each invoke, observes the view model's live data for one message, with the fragment as
 * lifecycle owner. ERROR statuses go to ErrorResourceHandler. Every call registers another
 * observer.
 */
package com.ixretec.ixretec.ui.messages

import androidx.lifecycle.Observer
import com.ixretec.ixretec.api.model.Message

class ObserveMessageAction(private val fragment: JournalFragment, private val message: Message) : () -> Unit {
    private fun observeMessage() {
        val liveData = fragment.journalViewModel.messageLiveData(message)
        val observer = Observer(ErrorResourceHandler(fragment))
        liveData.observe(fragment, observer)
    }

    override fun invoke() {
        observeMessage()
    }
}
