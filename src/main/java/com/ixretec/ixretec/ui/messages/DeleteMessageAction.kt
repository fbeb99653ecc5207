/*
 * Zero-argument action that asks the fragment's view model to delete one message and observes the
 * result with a DeleteResultCallback.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Message

class DeleteMessageAction(
    private val fragment: MessageFragment,
    private val message: Message
) : Function0<Unit> {
    override fun invoke() {
        deleteMessage()
    }

    private fun deleteMessage() {
        fragment.viewModelOf().deleteMessage(message)
            .observe(fragment.getViewLifecycleOwner(), DeleteResultCallback())
    }
}
