package app.repository

import javax.inject.Inject

/**
 * The alarm chat (the chats of app.messages.ChatRepository). AlarmChatViewModel's calls
 * (getChannel, getChatMessages, markAsRead, onMyWay, saveReply, closeChannel) wait for the alarm
 * chat endpoints, which no API interface declares yet, and for the chat tables.
 */
class ChatRepository @Inject constructor()
