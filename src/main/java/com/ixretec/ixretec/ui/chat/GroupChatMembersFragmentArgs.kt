/*
 * Reads the required "cid" string out of a navigation argument Bundle into a typed holder, and
 * rejects bundles where it is absent or null.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupChatMembersFragmentArgs(val cid: String) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): GroupChatMembersFragmentArgs {
            bundle.classLoader = GroupChatMembersFragmentArgs::class.java.classLoader
            // A key that is present with a null value passes this check and is rejected by the
            // next step instead.
            if (!bundle.containsKey("cid")) {
                throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
            }
            val cid = bundle.getString("cid")
                ?: throw IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value.")
            return GroupChatMembersFragmentArgs(cid)
        }
    }
}
