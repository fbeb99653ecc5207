/*
 * Builds the navigation actions that leave the channel creation screen: a self action that reopens
 * it with a chosen chat type, and a default action with no arguments. The self action writes its
 * chat type into a Bundle under the same key that ChannelCreationFragmentArgs.fromBundle reads.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import java.io.Serializable

class ChannelCreationFragmentDirections {
    private data class ActionChannelCreationFragmentSelf(val chatType: ChatType = ChatType.DM) :
        NavDirections {
        override val actionId: Int
            get() = R.id.action_channelCreationFragment_self

        /**
         * A new Bundle is built on every read. Parcelable is tried before Serializable, and a type
         * that is neither leaves the Bundle empty, which fromBundle then reads as DM.
         */
        @Suppress("CAST_NEVER_SUCCEEDS")
        @get:Suppress("UPPER_BOUND_VIOLATED")
        override val arguments: Bundle
            get() {
                val result = Bundle()

                if (Parcelable::class.java.isAssignableFrom(ChatType::class.java)) {
                    result.putParcelable("chatType", this.chatType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
                    result.putSerializable(
                        "chatType",
                        this.chatType as Serializable
                    )
                }
                return result
            }
    }

    companion object {
        fun actionChannelCreationFragmentSelf(chatType: ChatType):
                NavDirections =
            ActionChannelCreationFragmentSelf(chatType)

        fun actionChannelCreationFragmentDefault(): NavDirections =
            ActionOnlyNavDirections(R.id.action_channelCreationFragment_default)
    }
}
