/*
 * Builds the navigation action from the group members screen to the add-member screen, carrying
 * the channel id and chat type. The companion's toAction is the only way to create it, because
 * both the outer constructor and the action class are private. The argument Bundle is rebuilt on
 * every read of arguments.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import java.io.Serializable

class GroupChatMembersFragmentDirections private constructor() {

    companion object {
        fun toAction(cid: String, chatType: ChatType): NavDirections =
            ActionGroupChatMembersFragmentToAddChatGroupMemberFragment(cid, chatType)
    }

    private data class ActionGroupChatMembersFragmentToAddChatGroupMemberFragment(val cid: String, val chatType: ChatType) :
        NavDirections {
        override val actionId = R.id.actionGroupChatMembersFragmentToAddChatGroupMemberFragment

        override val arguments: Bundle
            get() {
                val bundle = Bundle()
                bundle.putString("cid", this.cid)
                // The chat type is stored under "chatType" as a Parcelable if its class supports
                // that, otherwise as a Serializable; the exception is thrown only when it is
                // neither.
                if (Parcelable::class.java.isAssignableFrom(ChatType::class.java)) {
                    bundle.putParcelable("chatType", this.chatType as Parcelable)
                } else if (Serializable::class.java.isAssignableFrom(ChatType::class.java)) {
                    bundle.putSerializable("chatType", this.chatType as Serializable)
                } else {
                    throw UnsupportedOperationException(ChatType::class.java.name + " must implement Parcelable or Serializable or must be an Enum.")
                }
                return bundle
            }
    }
}
