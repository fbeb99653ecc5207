/*
 * Holds the single navigation argument for the rename screen and rebuilds it from a Bundle,
 * rejecting input that lacks a non-null `cid` string.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs

public data class EditNameGroupChatFragmentArgs(
  public val cid: String,
) : NavArgs {
  public companion object {
    @JvmStatic
    public fun fromBundle(bundle: Bundle): EditNameGroupChatFragmentArgs {
      bundle.setClassLoader(EditNameGroupChatFragmentArgs::class.java.classLoader)
      val __cid : String?
      if (bundle.containsKey("cid")) {
        __cid = bundle.getString("cid")
        // A key that is present but holds null is rejected just like a missing key.
        if (__cid == null) {
          throw IllegalArgumentException("Argument \"cid\" is marked as non-null but was passed a null value.")
        }
      } else {
        throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      }
      // Reached only with a non-null `cid`.
      return EditNameGroupChatFragmentArgs(__cid)
    }
  }
}
