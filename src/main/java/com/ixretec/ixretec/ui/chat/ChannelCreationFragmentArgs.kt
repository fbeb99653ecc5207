/*
 * Holds the chat type passed to the channel creation screen and rebuilds it from a navigation
 * Bundle, using DM when the key is missing.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.os.Parcelable
import androidx.navigation.NavArgs
import com.ixretec.ixretec.api.model.ChatType
import java.io.Serializable

data class ChannelCreationFragmentArgs(val chatType: ChatType = ChatType.DM) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ChannelCreationFragmentArgs {
            // Sets the class loader before reading so a parcelled value can be resolved to app
            // classes.
            bundle.classLoader = ChannelCreationFragmentArgs::class.java.classLoader
            val __chatType: ChatType
            if (bundle.containsKey("chatType")) {
                // Only types a Bundle can carry are read by key; any other type fails at once with
                // an exception.
                if (Parcelable::class.java.isAssignableFrom(ChatType::class.java) || Serializable::class.java.isAssignableFrom(
                        ChatType::class.java
                    )
                ) {
                    // A key that is present but holds null is rejected, not replaced by the
                    // default.
                    __chatType = bundle.get("chatType") as ChatType?
                        ?: throw IllegalArgumentException("Argument \"chatType\" is marked as non-null but was passed a null value.")
                } else {
                    throw UnsupportedOperationException(
                        ChatType::class.java.name +
                            " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
            } else {
                __chatType = ChatType.DM
            }
            return ChannelCreationFragmentArgs(__chatType)
        }
    }
}
