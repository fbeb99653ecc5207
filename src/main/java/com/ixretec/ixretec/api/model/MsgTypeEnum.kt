package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * The kind of a message. On the wire "msg_type" holds the name of the model class the message is
 * read as (see MessageAdapter); in the database the constant name is stored.
 */
enum class MsgTypeEnum {
    @SerializedName("Message")
    MESSAGE,

    @SerializedName("Issue")
    ISSUE,

    @SerializedName("DynamicSupply")
    DYNAMICSUPPLY,

    @SerializedName("Event")
    EVENT,

    @SerializedName("Question")
    QUESTION,
}
