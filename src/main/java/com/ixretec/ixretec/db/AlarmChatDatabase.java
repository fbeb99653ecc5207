package com.ixretec.ixretec.db;

import app.messages.ChatRepository;
import app.messages.GsonConverters;

import com.ixretec.ixretec.api.model.ChatChannel;
import com.ixretec.ixretec.api.model.ChatMessage;

import androidx.room.Database;
import androidx.room.RoomDatabase;
import androidx.room.TypeConverters;

/**
 * The alarm chat store (ChatRepository): its chats and messages tables. It is a database of its
 * own beside IxretecDatabase, whose messages table holds the journal; IxretecDatabase.chatDao()
 * opens it and hands out its ChatRepository.
 */
@Database(entities = {
        ChatChannel.class,
        ChatMessage.class,
}, version = 1, exportSchema = false)
@TypeConverters(GsonConverters.class)
public abstract class AlarmChatDatabase extends RoomDatabase {
    public abstract ChatRepository chatDao();
}
