/*
 * Reads a channel's cid and chat type from navigation arguments, failing when either is absent.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import androidx.navigation.NavArgs
import com.ixretec.ixretec.api.model.ChatType

/** The channel info's arguments: the channel's cid and its chat type. */
data class ChannelInfoArgs(
  val channelCid: String,
  val chatType: ChatType,
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ChannelInfoArgs {
      // Lets getSerializable find the ChatType class when it reads the bundle.
      bundle.setClassLoader(ChannelInfoArgs::class.java.classLoader)
      val cid = bundle.getString("cid")
        ?: throw IllegalArgumentException("Required argument \"cid\" is missing and does not have an android:defaultValue")
      // A value of another type counts as missing and also throws.
      @Suppress("DEPRECATION")
      val chatType = bundle.getSerializable("chatType") as? ChatType
        ?: throw IllegalArgumentException("Required argument \"chatType\" is missing and does not have an android:defaultValue")
      return ChannelInfoArgs(cid, chatType)
    }
  }
}
