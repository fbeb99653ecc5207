package push

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import dagger.hilt.android.qualifiers.ApplicationContext
import javax.inject.Inject

/**
 * The app's push notifications in the tray, whose id is their kind (1 messages, 2 alarms) and whose tag
 * tells them apart: one dismissed (DeleteNotificationIntent) takes the others of its kind with it.
 */
class NotificationDispatcher @Inject constructor(@ApplicationContext private val context: Context) {
    fun onNotificationDeleted(kind: Int) {
        val manager = NotificationManagerCompat.from(context)
        manager.activeNotifications.filter { it.id == kind }.forEach { manager.cancel(it.tag, it.id) }
    }
}
