/*
 * Maps a navigation destination in the chat area to the analytics event logged for it, and returns
 * null for any other destination. Each event pairs a screen name with an event name and a bundle
 * of values read from the destination's arguments, mostly the channel id under "cid".
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import app.analytics.AnalyticsEvent
import androidx.core.os.bundleOf
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.ChatType
import androidx.navigation.NavController
import androidx.navigation.NavDestination
import app.nav.ScreenLogger

class ChatNavigationMapper : ScreenLogger {
    override fun logScreen(
        controller: NavController,
        destination: NavDestination,
        arguments: Bundle?
    ): AnalyticsEvent? {
        // The event is chosen by destination id alone, and any id not listed here gives null.
        return when (destination.id) {
            // The conversation and the list are the graph's messageListFragment and the chat tab.
            R.id.messageListFragment -> {
                // A null arguments bundle or a missing key still adds the key, with a null value.
                val params = bundleOf(
                    "item_id" to arguments?.getString("cid"),
                    "origin" to arguments?.getString("origin"),
                )
                AnalyticsEvent("chat_channel", "chat_view_channel", params)
            }
            // Both destinations log the same channel-list event.
            R.id.chatFragment, R.id.messaging_destination -> {
                AnalyticsEvent("chat_channel_list", "chat_view_channel_list", bundleOf("origin" to arguments?.getString(
                    "origin"
                )))
            }
            R.id.channelInfoMembersFragment -> {
                AnalyticsEvent("chat_channel_info_members", "chat_view_channel_info_members", bundleOf("item_id" to arguments?.getString("cid")))
            }
            R.id.addMembersFragment -> {
                val params = bundleOf(
                    "item_id" to arguments?.getString("cid"),
                    "chatType" to (arguments?.get("chatType") as? ChatType)?.value,
                )
                AnalyticsEvent("chat_add_members", "chat_view_add_members", params)
            }

            R.id.newChatFieldFragment -> {
                // This event names the parameter "chat_type", unlike the "chatType" key used when
                // adding members.
                AnalyticsEvent("chat_new_chat", "chat_new_chat", bundleOf("chat_type" to (arguments?.get("chatType") as? ChatType)?.value))
            }

            R.id.channelEditFragment -> AnalyticsEvent("chat_view_edit", "chat_view_edit_channel", bundleOf("item_id" to arguments?.getString("cid")))

            else -> null
        }
    }
}
