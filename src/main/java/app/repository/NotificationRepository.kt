package app.repository

import javax.inject.Inject

/**
 * The push side of notifications (distinct from NotificationsRepository, the account's
 * notification list). Its one caller, NotificationService, calls no member yet.
 */
class NotificationRepository @Inject constructor()
