/*
 * Keeps notifications in a local table and syncs them with AccountApi. Both load methods return
 * LiveData from a NetworkBoundResource subclass. Each subclass reads from NotificationDao, may
 * fetch the full list through getNotifications, and writes the result back through the DAO. The
 * nested resources reach the repository's private DAO and API through the instance passed in, so
 * they share its state. Local-only inserts go through the disk executor, and marking all read is a
 * suspend call.
 */
package app.repository

import androidx.lifecycle.LiveData
import app.attrs.AppExecutors
import app.messages.NotificationDao
import app.network.NetworkBoundResource
import com.ixretec.ixretec.api.model.Notification
import com.ixretec.ixretec.api.services.AccountApi
import com.ixretec.ixretec.mvp.Resource
import kotlinx.coroutines.flow.Flow
import retrofit2.Call
import java.util.Date
import javax.inject.Inject

class NotificationsRepository @Inject constructor(
    private val appExecutors: AppExecutors,
    private val notificationsDao: NotificationDao,
    private val accountApi: AccountApi
) {

    /**
     * With reload false, the network is used only when the cache is empty, and the result goes
     * through insertList. With reload true, the network is always used and the result goes through
     * replaceAll.
     */
    fun loadNotifications(reload: Boolean): LiveData<Resource<List<Notification>>> {
        return NotificationsFetchResource(reload, this, appExecutors).asLiveData
    }

    /**
     * Flow counterpart of loadUnreadCount that only reads the database and never calls the
     * network.
     */
    fun observeUnreadCount(): Flow<Int> {
        return notificationsDao.observeUnreadCountFlow()
    }

    fun loadUnreadCount(reload: Boolean): LiveData<Resource<Int>> {
        return NotificationCountResource(reload, this, appExecutors).asLiveData
    }

    /**
     * Insert a single notification in the background.
     * Sets its ID from the current timestamp.
     */
    fun addNotification(notification: Notification) {
        appExecutors.diskIO().execute {
            // Timestamp-based ID, always overwritten
            notification.id = System.currentTimeMillis().toString()
            // Ensure createdAt is set
            if (notification.createdAt == null) {
                notification.createdAt = Date()
            }
            notificationsDao.insertVarargs(notification)
        }
    }

    /**
     * Mark all notifications as read on the backend and update local database.
     */
    suspend fun markNotificationsRead() {
        try {
            accountApi.markNotificationsRead()
            // Update local database: mark all unread notifications as read
            notificationsDao.markAllRead()
        } catch (e: Exception) {
            // Failures are ignored; the local update is skipped if the network call fails
        }
    }

    /**
     * Pairs the cached notification list with a network refresh, saving the fetched list in the
     * way chosen by reload.
     */
    class NotificationsFetchResource(
        private val reload: Boolean,
        private val repository: NotificationsRepository,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<List<Notification>, List<Notification>>(appExecutors) {

        /**
         * For example, reload false with 3 cached rows shows the cache with no request, while a
         * null or empty cache fetches.
         */
        override fun shouldFetch(data: List<Notification>?): Boolean =
            data.isNullOrEmpty() || reload

        override fun createCall(): Call<List<Notification>> {
            return repository.accountApi.getNotifications(null)
        }

        override fun loadFromDb(): LiveData<List<Notification>> {
            return repository.notificationsDao.observeAll()
        }

        override fun saveCallResult(item: List<Notification>) {
            if (reload) {
                repository.notificationsDao.replaceAll(item)
            } else {
                repository.notificationsDao.insertList(item)
            }
        }
    }

    class NotificationCountResource(
        private val reload: Boolean,
        private val repository: NotificationsRepository,
        appExecutors: AppExecutors
    ) : NetworkBoundResource<Int, List<Notification>>(appExecutors) {

        /**
         * Only reload triggers a fetch, so a cached count of 0, or a null count, still makes no
         * request.
         */
        override fun shouldFetch(data: Int?): Boolean = reload

        /**
         * Fetches the whole notification list rather than a count; once saved, the rows feed the
         * unread count that loadFromDb observes.
         */
        override fun createCall(): Call<List<Notification>> {
            return repository.accountApi.getNotifications(null)
        }

        override fun loadFromDb(): LiveData<Int> {
            return repository.notificationsDao.observeUnreadCount()
        }

        override fun saveCallResult(item: List<Notification>) {
            // Uses the same save rule as NotificationsFetchResource, so either resource leaves the
            // table in the same state after a fetch.
            if (reload) {
                repository.notificationsDao.replaceAll(item)
            } else {
                repository.notificationsDao.insertList(item)
            }
        }
    }
}
