package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs

/** The conversation's arguments: the channel's cid (as channelId) and where it was opened from. */
data class MessageListFragmentArgs(
  val channelId: String,
  val origin: String? = null,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): MessageListFragmentArgs {
      bundle.setClassLoader(MessageListFragmentArgs::class.java.classLoader)
      val cid = bundle.getString("cid")
        ?: throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      return MessageListFragmentArgs(cid, bundle.getString("origin"))
    }
  }
}
