package com.ixretec.ixretec.api.model

/**
 * The people of a company who use the app (include=app_users): count is how many; an alarm
 * recipient keeps it as its appUsersCount.
 */
class AppUsers {
    var count: Int = 0
}
