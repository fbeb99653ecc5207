/*
 * Builds the navigation action from a conversation to its channel's info screen. The arguments
 * bundle is rebuilt on each read and carries the cid and the chat type.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType

/** From a conversation to its channel's info. */
object ReplyDirections {
  private data class ActionToChannel(val cid: String, val chatType: ChatType) : NavDirections {
    override val actionId: Int = R.id.action_messageListFragment_to_channelInfoFragment

    override val arguments: Bundle
      get() = Bundle().apply {
        putString("cid", cid)
        // ChatType is stored as a Serializable, so the receiving side must read it with
        // getSerializable under the "chatType" key.
        putSerializable("chatType", chatType)
      }
  }

  fun actionToChannel(cid: String, chatType: ChatType): NavDirections = ActionToChannel(cid, chatType)
}
