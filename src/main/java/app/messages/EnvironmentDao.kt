package app.messages

import androidx.room.Dao

/**
 * Provided by the database, but none of its callers calls a member yet.
 */
@Dao
interface EnvironmentDao
