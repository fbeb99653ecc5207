/*
 * Reacts to a void resource by passing it to the fragment's error display when its status is
 * ERROR. It does nothing for any other status.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource

class ErrorResourceHandlerCopy(private val fragment: JournalFragment) : (Resource<Void>) -> Unit {
    private fun onResourceErrorCopy(resource: Resource<Void>) {
        if (resource.status == Resource.Status.ERROR) {
            fragment.showError(resource)
        }
    }

    override fun invoke(resource: Resource<Void>) {
        onResourceErrorCopy(resource)
    }
}
