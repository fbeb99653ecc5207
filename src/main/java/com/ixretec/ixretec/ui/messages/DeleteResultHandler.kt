/*
 * Turns a delete Resource into feedback on the fragment: success shows a fixed message, error goes
 * to showError, and any other status does nothing.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource

class DeleteResultHandler(private val fragment: MessageFragment) : Function1<Resource<Void?>, Unit> {
    override fun invoke(resource: Resource<Void?>) {
        handleDeleteResult(resource)
    }

    private fun handleDeleteResult(resource: Resource<Void?>) {
        if (resource.status == Resource.Status.SUCCESS) {
            fragment.showMessageRes(2132018274)
        }

        // The two checks are separate ifs, but a status can match at most one of them.
        if (resource.status == Resource.Status.ERROR) {
            fragment.showError(resource)
        }
    }
}
