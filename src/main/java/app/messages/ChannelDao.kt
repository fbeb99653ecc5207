package app.messages

/**
 * The channel store under the name app.repository.ChannelRepository uses for it.
 */
typealias ChannelDao = ChannelRepository
