/*
 * Suspend storage for users with single and batch lookups, insert, upsert and clear; observeUsers
 * is the only non-suspend member and returns a flow of string-keyed maps.
 */
package app.chat.repo

import flow.Flow
import io.getstream.chat.android.models.User

interface UserRepository {

    fun observeUsers(): Flow<Map<String, User>>

    suspend fun selectUser(userId: String): User?

    suspend fun selectUsers(ids: List<String>): List<User>

    suspend fun insertUser(user: User)

    suspend fun insertUsers(users: Collection<User>)

    suspend fun upsertUser(user: User)

    suspend fun clear()
}
