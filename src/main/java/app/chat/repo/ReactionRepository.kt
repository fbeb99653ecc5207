package app.chat.repo

import io.getstream.chat.android.models.Reaction
import io.getstream.chat.android.models.SyncStatus
import java.util.Date

/**
 * Used to interact with persisted reactions.
 */
interface ReactionRepository {
    /**
     * Insert or update [Reaction].
     *
     * @param reaction Reaction for insertion.
     */
    suspend fun insertReaction(reaction: Reaction)

    /**
     * Update [Reaction].
     *
     * @param reaction Reaction to update.
     */
    suspend fun updateReaction(reaction: Reaction)

    /**
     * Selects a reaction of [reactionType] within message with provided [messageId] by [userId].
     *
     * @param reactionType Filter by reaction type.
     * @param messageId Filter by message id.
     * @param userId Filter by user id.
     */
    suspend fun selectReaction(reactionType: String, messageId: String, userId: String): Reaction?

    /**
     * Selects reaction by id.
     *
     * @param id Reaction id.
     */
    suspend fun selectReactionById(id: Int): Reaction?

    /**
     * Marks user's reactions on a message as deleted.
     *
     * @param userId User id.
     * @param messageId Message id.
     * @param deletedAt Delete date.
     */
    suspend fun deleteUserReactions(
        userId: String,
        messageId: String,
        deletedAt: Date
    )

    /**
     * Selects list of [Reaction] ids, which needs to be synced.
     *
     * @return List of [Reaction] ids.
     */
    suspend fun selectReactionIdsBySyncStatus(syncStatus: SyncStatus): List<Int>

    /**
     * Clear all data.
     */
    suspend fun clear()
}
