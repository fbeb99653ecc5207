// Stand-in for the Stream Chat SDK's push notification set-up (io.getstream:stream-chat-android-client): the
// configuration and the handler that builds the intent a tapped chat notification opens. No push service reaches
// the stand-in client, so nothing calls the handler yet; only the members the app calls.
package io.getstream.chat.android.client.notifications.handler

import android.content.Context
import android.content.Intent
import io.getstream.android.push.PushDeviceGenerator
import io.getstream.chat.android.models.Channel
import io.getstream.chat.android.models.Message

data class NotificationConfig(
    val pushDeviceGenerators: List<PushDeviceGenerator>,
    val requestPermissionOnAppLaunch: () -> Boolean,
)

/** Shows chat notifications; newMessageIntent is the intent a notification of a new message opens. */
interface NotificationHandler {
    fun newMessageIntent(message: Message, channel: Channel): Intent
}

object NotificationHandlerFactory {
    fun createNotificationHandler(
        context: Context,
        notificationConfig: NotificationConfig,
        newMessageIntent: (Message, Channel) -> Intent,
    ): NotificationHandler = object : NotificationHandler {
        override fun newMessageIntent(message: Message, channel: Channel) = newMessageIntent(message, channel)
    }
}
