/*
 * Reports the outcome of a call tied to one Status: success shows a fixed message together with
 * that status, and error goes to showError.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver

class DeleteStatusCallback(
    private val fragment: MessageFragment,
    private val status: Status
) : ResourceObserver<Any?>() {
    /**
     * Loading is ignored, so no progress is shown for this call.
     */
    override fun onLoading(resource: Resource<Any?>) {
    }

    override fun onSuccess(resource: Resource<Any?>) {
        fragment.showStatusMessage(2132018257, status)
    }

    override fun onError(resource: Resource<Any?>) {
        fragment.showError(resource)
    }
}
