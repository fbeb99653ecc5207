package app.chat.repo

import io.getstream.chat.android.models.ChannelConfig

/**
 * Used to interact with persisted channel configs.
 */
interface ChannelConfigRepository {

    /**
     * Fetch the config of a channel type.
     *
     * @param channelType The type of the channel to fetch.
     * @return The persisted channel config.
     */
    fun getConfig(channelType: String): ChannelConfig?

    /**
     * Insert persisted ChannelConfigs.
     *
     * @param configs The [ChannelConfig]s to insert.
     */
    suspend fun saveConfigs(configs: Collection<ChannelConfig>)

    /**
     * Persists a single ChannelConfig.
     */
    suspend fun saveConfig(config: ChannelConfig)

    /**
     * Deletes every persisted channel config.
     */
    suspend fun clearConfigs()

    suspend fun refresh()
}
