/*
 * Holds the two navigation arguments of the nested reply screen and rebuilds them from a Bundle.
 * Rebuilding fails with IllegalArgumentException when either key is missing or when the reply id
 * is null.
 */
package com.ixretec.ixretec.ui.messages

import android.os.Bundle
import androidx.navigation.NavArgs

data class NestedReplyFragmentArgs(
    val replyId: String,
    val focusReplyField: Boolean
) : NavArgs {

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): NestedReplyFragmentArgs {
            // Points the bundle at this app's class loader before any value is read from it.
            bundle.classLoader = NestedReplyFragmentArgs::class.java.classLoader
            val replyId = if (bundle.containsKey("replyId")) {
                bundle.getString("replyId")
                    ?: throw IllegalArgumentException("Argument \"replyId\" is marked as non-null but was passed a null value.")
            } else {
                throw IllegalArgumentException("Required argument \"replyId\" is missing and does not have an android:defaultValue")
            }
            // Checked by key because getBoolean returns false for a missing key, which would hide
            // an absent argument.
            if (!bundle.containsKey("focusReplyField")) {
                throw IllegalArgumentException("Required argument \"focusReplyField\" is missing and does not have an android:defaultValue")
            }
            return NestedReplyFragmentArgs(replyId, bundle.getBoolean("focusReplyField"))
        }
    }
}
