package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType

/** The places a channel's info leads to. */
object BaseMessageListFragment {
  object Directions {
    private data class To(override val actionId: Int, override val arguments: Bundle) : NavDirections

    /** All the channel's members. */
    fun details(cid: String): NavDirections = To(R.id.action_channelInfoFragment_to_channelInfoMembersFragment, Bundle().apply { putString("cid", cid) })

    /** The group's name. */
    fun settings(cid: String): NavDirections = To(R.id.action_channelInfoFragment_to_channelEditFragment, Bundle().apply { putString("cid", cid) })

    /** Adding members to the group. */
    fun info(cid: String, chatType: ChatType): NavDirections = To(
      R.id.action_channelInfoFragment_to_addMembersFragment,
      Bundle().apply {
        putString("cid", cid)
        putSerializable("chatType", chatType)
      },
    )
  }
}
