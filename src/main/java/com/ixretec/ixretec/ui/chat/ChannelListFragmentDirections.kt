/*
 * Builds navigation actions that lead from the channel list to channel creation or to a message
 * list. Each action pairs a destination action id with a Bundle of arguments. The Bundle is built
 * anew each time arguments is read.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import java.io.Serializable

/**
 * The private constructor allows no instances, so actions come only from the companion factories.
 */
class ChannelListFragmentDirections private constructor() {
  private data class ActionChannelListFragmentToChannelCreationFragment(
    val chatType: ChatType
  ) : NavDirections {
    override val actionId: Int = R.id.action_channelListFragment_to_channelCreationFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        // ChatType is stored as a Parcelable if it is one, otherwise as a Serializable. An enum
        // takes the Serializable branch, because Java enums implement Serializable.
        if (Parcelable::class.java.isAssignableFrom(ChatType::class.java)) {
          result.putParcelable("chatType", this.chatType as Parcelable)
        } else if (Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
          result.putSerializable("chatType", this.chatType as Serializable)
        } else {
          throw UnsupportedOperationException(ChatType::class.java.name +
              " must implement Parcelable or Serializable or must be an Enum.")
        }
        return result
      }
  }

  /**
   * Being a data class, two actions with equal cid and origin compare equal.
   */
  private data class ActionChannelListFragmentToMessageListFragment(
    val cid: String,
    val origin: String?
  ) : NavDirections {
    override val actionId: Int = R.id.action_channelListFragment_to_messageListFragment

    override val arguments: Bundle
      get() {
        val result = Bundle()
        result.putString("cid", this.cid)
        // origin may be null, and the null is stored under the key as it is.
        result.putString("origin", this.origin)
        return result
      }
  }

  companion object {
    fun toChannelCreation(chatType: ChatType): NavDirections =
        ActionChannelListFragmentToChannelCreationFragment(chatType)

    fun toMessageList(cid: String, origin: String?): NavDirections =
        ActionChannelListFragmentToMessageListFragment(cid, origin)
  }
}
