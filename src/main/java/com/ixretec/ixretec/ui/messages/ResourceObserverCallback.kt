/*
 * On success it shows a fixed message and invalidates the activity's options menu so that the menu
 * is rebuilt. Errors go to showError, and loading is ignored.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver

class ResourceObserverCallback(private val fragment: MessageFragment) : ResourceObserver<Any?>() {
    override fun onLoading(resource: Resource<Any?>) {
    }

    override fun onSuccess(resource: Resource<Any?>) {
        fragment.showMessage(fragment.getString(2132018088))
        // The ?. skips the menu refresh when the fragment has no activity.
        fragment.activity?.invalidateOptionsMenu()
    }

    override fun onError(resource: Resource<Any?>) {
        fragment.showError(resource)
    }
}
