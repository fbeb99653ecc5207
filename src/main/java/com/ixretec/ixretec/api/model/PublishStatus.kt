package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * Whether a message is published, still a draft, or scheduled for later. value is the wire value,
 * which is also what the database stores.
 */
enum class PublishStatus(val value: String) {
    @SerializedName("published")
    PUBLISHED("published"),

    @SerializedName("draft")
    DRAFT("draft"),

    @SerializedName("scheduled")
    SCHEDULED("scheduled"),
    ;

    companion object {
        /**
         * A missing or unknown value counts as published.
         */
        fun fromValue(value: String?): PublishStatus =
            entries.firstOrNull { it.value == value } ?: PUBLISHED
    }
}
