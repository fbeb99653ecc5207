package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * Enumerates the different types of entities.
 * @property value The value of the entity type as a string.
 */
enum class EntityType(val value: String) {
    /**
     * There is no fallback constant here, unlike ActionType and ComponentType.
     */
    @SerializedName("company")
    COMPANY("company"),

    @SerializedName("community")
    COMMUNITY("community"),

    @SerializedName("household")
    HOUSEHOLD("household"),
}
