/*
 * Contract for looking up a channel by its type and id, returning a b_2.
 */
package app.chat.state

import tb.b_2

interface ChannelQuerier {
    fun queryChannel(channelType: String, channelId: String): b_2
}
