package notifications

import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * What the app opens from a push notification (its deep link carries origin=push_notification) is
 * being looked at, so the notifications the app shows are cleared from the tray.
 */
class NotificationHandler @Inject constructor(
    @ApplicationContext private val context: Context,
) {
    /** The intent the activity was started with. */
    fun handleIntent(intent: Intent) {
        if (intent.data?.getQueryParameter("origin") == PUSH_ORIGIN) {
            clearNotifications()
        } else {
            handleArguments(intent.extras)
        }
    }

    /** The arguments of a destination the app navigated to; a deep link's query is among them. */
    fun handleArguments(arguments: Bundle?) {
        if (arguments?.getString("origin") == PUSH_ORIGIN) {
            clearNotifications()
        }
    }

    private fun clearNotifications() {
        NotificationManagerCompat.from(context).cancelAll()
    }

    private companion object {
        const val PUSH_ORIGIN = "push_notification"
    }
}
