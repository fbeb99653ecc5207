/*
 * Observer for a delete result that reacts to nothing: loading, success and error all return
 * without any action.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver

class DeleteResultCallback : ResourceObserver<Any?>() {
    override fun onLoading(resource: Resource<Any?>) {
    }

    override fun onSuccess(resource: Resource<Any?>) {
    }

    override fun onError(resource: Resource<Any?>) {
    }
}
