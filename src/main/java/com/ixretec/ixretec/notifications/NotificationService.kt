package com.ixretec.ixretec.notifications

import android.app.Application
import androidx.datastore.core.DataStore
import app.repository.AccountRepository
import app.repository.ChatRepository
import app.repository.IssueRepository
import app.repository.MessageRepository
import app.repository.NotificationRepository
import app.repository.NotificationsRepository
import com.google.gson.Gson
import com.ixretec.ixretec.storage.UserPreferences

/**
 * Handles the app's push notifications with the repositories they touch. Its one caller,
 * ApiModule.provideNotificationService, only builds it; no member is called yet.
 */
class NotificationService(
    private val context: Application,
    private val gson: Gson,
    private val notificationRepository: NotificationRepository,
    private val notificationsRepository: NotificationsRepository,
    private val messageRepository: MessageRepository,
    private val chatRepository: ChatRepository,
    private val issueRepository: IssueRepository,
    private val accountRepository: AccountRepository,
    private val dataStore: DataStore<UserPreferences>,
)
