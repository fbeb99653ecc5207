/*
 * Zero-argument action that logs a "like" analytics event for one reply, then asks the view model
 * to like it and observes the result.
 */
package com.ixretec.ixretec.ui.messages

import androidx.core.os.bundleOf
import com.ixretec.ixretec.api.model.Reply

class LikeReplyAction(
    private val fragment: MessageFragment,
    private val reply: Reply
) : Function0<Unit> {
    override fun invoke() {
        likeReply()
    }

    private fun likeReply() {
        val bundle = bundleOf(
            "origin" to "reply",
            "item_id" to reply.id
        )

        // The event is logged before the request is made, so it is recorded whatever the request's
        // outcome.
        fragment.analyticsOf().logEvent("like", bundle)
        fragment.viewModelOf().likeReply(reply)
            .observe(fragment.getViewLifecycleOwner(), LikeResultCallback())
    }
}
