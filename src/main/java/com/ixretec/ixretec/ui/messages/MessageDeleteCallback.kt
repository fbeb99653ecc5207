/*
 * Handles a delete result. Success marks the view model's current message as deleted, refreshes
 * the adapter and pops the back stack, while errors go to showError.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Message
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver

class MessageDeleteCallback(private val fragment: MessageFragment) : ResourceObserver<Any?>() {
    override fun onLoading(resource: Resource<Any?>) {
    }

    override fun onSuccess(resource: Resource<Any?>) {
        // The current value is cast to a nullable Resource. If the resource or its data is null,
        // the flag is skipped, but the adapter is still refreshed and navigation still goes back.
        val currentResource = fragment.viewModelOf().getCurrentMessage()
            .getValue() as Resource<Message?>?
        val currentMessage = currentResource?.data

        currentMessage?.isDeleted = true
        fragment.adapterOf().refresh()
        // The pop runs last, after the flag and the refresh, so the screen being left sees the
        // updated state.
        androidx.navigation.fragment.NavHostFragment.findNavController(fragment).popBackStack()
    }

    override fun onError(resource: Resource<Any?>) {
        fragment.showError(resource)
    }
}
