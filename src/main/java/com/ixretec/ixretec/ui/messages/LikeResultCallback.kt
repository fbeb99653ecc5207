/*
 * Observer for a like result that ignores every state: loading, success and error all do nothing.
 */
package com.ixretec.ixretec.ui.messages

import com.ixretec.ixretec.mvp.Resource
import com.ixretec.ixretec.mvp.ResourceObserver

class LikeResultCallback : ResourceObserver<Any?>() {
    override fun onLoading(resource: Resource<Any?>) {
    }

    override fun onSuccess(resource: Resource<Any?>) {
    }

    override fun onError(resource: Resource<Any?>) {
    }
}
