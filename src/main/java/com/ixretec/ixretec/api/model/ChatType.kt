package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * The kind of a chat: a direct message, a group chat, or the chat with the community's
 * management. value is the wire value.
 */
enum class ChatType(val value: String) {
    @SerializedName("dm")
    DM("dm"),

    @SerializedName("group")
    GROUP("group"),

    @SerializedName("community_management")
    COMMUNITY_MANAGEMENT("community_management"),
    ;

    /**
     * Every chat but a direct message has several members.
     */
    fun isGroupChat(): Boolean = this != DM
}
