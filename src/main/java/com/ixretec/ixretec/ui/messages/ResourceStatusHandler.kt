/*
 * Turns a void resource's status into feedback. SUCCESS shows a fixed message and ERROR opens the
 * fragment's error display. Any other status does nothing.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource

class ResourceStatusHandler(private val fragment: JournalFragment) : (Resource<Void>) -> Unit {
    private fun onResourceStatus(resource: Resource<Void>) {
        val status = resource.status
        if (status == Resource.Status.SUCCESS) {
            fragment.showMessage(2132018274)
        } else if (status == Resource.Status.ERROR) {
            fragment.showError(resource)
        }
    }

    override fun invoke(resource: Resource<Void>) {
        onResourceStatus(resource)
    }
}
