/*
 * Turns a Message JSON object into the model class named by its msg_type field, using its own Gson
 * instead of the caller's context. The no-argument constructor builds that Gson from the shared
 * configuration plus the date and survey question adapters.
 */
package com.ixretec.ixretec.api.utils;

import gsonconfig.GsonConfigurator;

import com.ixretec.ixretec.api.model.Message;
import com.ixretec.ixretec.api.model.SurveyQuestion;
import com.google.gson.Gson;
import com.google.gson.GsonBuilder;
import com.google.gson.JsonDeserializationContext;
import com.google.gson.JsonDeserializer;
import com.google.gson.JsonElement;
import com.google.gson.JsonParseException;
import com.google.gson.JsonPrimitive;

import java.lang.reflect.Type;
import java.util.Date;

public class MessageAdapter implements JsonDeserializer<Message> {

    private Gson gson;

    public MessageAdapter() {
        gson = GsonConfigurator.configure(new GsonBuilder())
                .registerTypeAdapter(Date.class, new DateTypeAdapter())
                .registerTypeAdapter(SurveyQuestion.class, new SurveyQuestionAdapter())
                .create();
    }

    /**
     * The given Gson must not route Message back to this adapter, or the fallback would call
     * deserialize again without end.
     */
    public MessageAdapter(Gson g) {
        gson = g;
    }

    @Override
    public Message deserialize(JsonElement json, Type typeOfT, JsonDeserializationContext context) throws JsonParseException {
        // msg_type must be present as a JSON primitive. If it is missing, getAsString throws
        // NullPointerException; if it is an object or array, the cast throws ClassCastException.
        String mymsg_type = ((JsonPrimitive) json.getAsJsonObject().get("msg_type")).getAsString();
        // the message type names a model class; unknown types fall back to Message
        try {
            // Example: a msg_type of Foo loads com.ixretec.ixretec.api.model.Foo. If a class is
            // found there that is not a Message, the cast throws ClassCastException.
            Class msg_class = Class.forName("com.ixretec.ixretec.api.model." + mymsg_type);
            return (Message) gson.fromJson(json, msg_class);
        } catch (ClassNotFoundException e) {
            return gson.fromJson(json, Message.class);
        }
    }

}
