package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * What a Company stands for. value is the wire value.
 */
enum class EntityType(val value: String) {
    @SerializedName("company")
    COMPANY("company"),

    @SerializedName("community")
    COMMUNITY("community"),

    @SerializedName("household")
    HOUSEHOLD("household"),
    ;

    companion object {
        /**
         * Null for a value no constant has.
         */
        fun fromValue(value: String): EntityType? = entries.firstOrNull { it.value == value }
    }
}
