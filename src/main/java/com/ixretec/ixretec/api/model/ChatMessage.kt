package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import java.util.Date

/**
 * A message of an alarm chat. type tells a text message from the notices the alarm adds (raised,
 * someone on the way, read, closed). isMine is set locally for the current account's messages.
 */
data class ChatMessage(
    val id: String,
    val account: Account,
    val createdAt: Date,
    val type: TypeEnum,
    val status: StatusEnum?,
) {
    var isMine: Boolean = false

    /**
     * toString gives the wire value it is stored by. No caller names a constant, so none are known
     * yet.
     */
    enum class StatusEnum(val value: String) {
        ;

        override fun toString(): String = value

        companion object {
            fun fromValue(value: String): StatusEnum? = entries.firstOrNull { it.value == value }
        }
    }

    /**
     * toString gives the wire value it is stored by.
     */
    enum class TypeEnum(val value: String) {
        @SerializedName("create_alarm")
        CREATE_ALARM("create_alarm"),

        @SerializedName("on_my_way")
        ON_MY_WAY("on_my_way"),

        @SerializedName("has_read")
        HAS_READ("has_read"),

        @SerializedName("closed")
        CLOSED("closed"),

        @SerializedName("text")
        TEXT("text"),
        ;

        override fun toString(): String = value

        companion object {
            fun fromValue(value: String): TypeEnum? = entries.firstOrNull { it.value == value }
        }
    }
}
