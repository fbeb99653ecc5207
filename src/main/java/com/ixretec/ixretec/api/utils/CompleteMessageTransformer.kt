/*
 * Converts Message to CompleteMessage and back, singly or as lists. It serializes the input to
 * JSON with the held Gson and parses that JSON as the other type. Fields are matched by JSON name,
 * so any field the target lacks is dropped.
 */
package com.ixretec.ixretec.api.utils

import com.ixretec.ixretec.api.model.CompleteMessage
import com.ixretec.ixretec.api.model.Message
import com.google.gson.Gson
import com.google.gson.reflect.TypeToken

class CompleteMessageTransformer(var gson : Gson) {

    fun toCompleteMessage(messages : List<Message>) : List<CompleteMessage> {
        // The anonymous TypeToken subclass keeps the element type, which lets Gson build
        // CompleteMessage elements.
        val listType = object: TypeToken<List<CompleteMessage>>() {}.type
        return gson.fromJson(gson.toJson(messages), listType)
    }

    fun toCompleteMessage(message : Message) : CompleteMessage {
        return gson.fromJson(gson.toJson(message), CompleteMessage::class.java)
    }

    fun fromCompleteMessage(completeMessages : List<CompleteMessage>) : List<Message> {
        val listType = object: TypeToken<List<Message>>() {}.type
        return gson.fromJson(gson.toJson(completeMessages), listType)
    }

    fun fromCompleteMessage(completeMessage : CompleteMessage) : Message{
        return gson.fromJson(gson.toJson(completeMessage), Message::class.java)
    }
}
