package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey
import com.google.gson.annotations.SerializedName
import com.ixretec.ixretec.api.utils.ContentComparable
import java.util.Date

/**
 * A message of an alarm chat. type tells a text message from the notices the alarm adds (raised,
 * someone on the way, read, closed); text is a text message's text. isMine is set locally for the
 * current account's messages.
 */
@Entity(tableName = "messages")
data class ChatMessage(
    @PrimaryKey val id: String,
    @ColumnInfo(name = "chat_id") val chatId: String,
    val account: Account,
    @ColumnInfo(name = "created_at") val createdAt: Date,
    val type: TypeEnum,
    val status: StatusEnum?,
    val text: String? = null,
) : ContentComparable {
    var isMine: Boolean = false

    override fun areIdsEqual(other: ContentComparable) = other is ChatMessage && other.id == id

    override fun areContentsEqual(other: ContentComparable) = other == this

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
