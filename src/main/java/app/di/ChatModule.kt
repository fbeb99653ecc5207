/*
 * Builds the app's single Stream ChatClient. It adds the state and offline plugins, a notification
 * config with no push device generators and no permission prompt at launch, and a handler whose
 * tap intent opens MainActivity on the notified channel.
 */
package app.di

import android.content.Context
import android.content.Intent
import androidx.core.net.toUri
import com.ixretec.ixretec.activity.MainActivity
import dagger.Module
import dagger.Provides
import dagger.hilt.InstallIn
import dagger.hilt.android.qualifiers.ApplicationContext
import dagger.hilt.components.SingletonComponent
import io.getstream.chat.android.client.ChatClient
import io.getstream.chat.android.client.logger.ChatLogLevel
import io.getstream.chat.android.client.notifications.handler.NotificationConfig
import io.getstream.chat.android.client.notifications.handler.NotificationHandlerFactory
import io.getstream.chat.android.models.UploadAttachmentsNetworkType
import io.getstream.chat.android.offline.plugin.factory.StreamOfflinePluginFactory
import io.getstream.chat.android.state.plugin.config.StatePluginConfig
import io.getstream.chat.android.state.plugin.factory.StreamStatePluginFactory
import javax.inject.Singleton

@Module
@InstallIn(SingletonComponent::class)
object ChatModule {

    @Provides @ChatApiKey
    fun getChatApiKey(): String = "YOUR_STREAM_API_KEY"

    @Provides @Singleton
    fun createStreamChatClient(@ApplicationContext context: Context, @ChatApiKey streamApiKey: String): ChatClient {

        val notificationConfig = StreamStatePluginFactory(StatePluginConfig(true, true), context)

        val offlineEnabled = StreamOfflinePluginFactory(context)

        // With an empty generator list, no push provider registers a device here.
        val plugSate = NotificationConfig(
            pushDeviceGenerators = emptyList(),
            requestPermissionOnAppLaunch = { false }
        )

        // Runs per notification. The intent's data joins channel type and id with a colon and adds
        // origin=push_notification, so MainActivity can tell that the launch came from a push.
        val uiState = NotificationHandlerFactory.createNotificationHandler(context, plugSate, { _,channel ->

            Intent(context, MainActivity::class.java).setData("exampleapp://chat/channel/${channel.type}:${channel.id}?origin=push_notification".toUri())

        })

       // Attachment uploads wait for a non-roaming network, and ChatLogLevel.NOTHING silences the
       // SDK's own logging.
       return ChatClient.Builder(streamApiKey, context)
            .withPlugins(notificationConfig, offlineEnabled)
            .uploadAttachmentsNetworkType(UploadAttachmentsNetworkType.NOT_ROAMING)
            .notifications(plugSate, uiState)
            .logLevel(ChatLogLevel.NOTHING)
            .build()
    }
}
