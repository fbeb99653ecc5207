package com.ixretec.ixretec.ui.homescreen.models

import q9.c_2

/**
 * Enumerates the different types of entities.
 * @property value The value of the entity type as a string.
 */
enum class EntityType(val value: String) {
    /**
     * There is no fallback constant here, unlike ActionType and ComponentType.
     */
    @c_2("company")
    COMPANY("company"),

    @c_2("community")
    COMMUNITY("community"),

    @c_2("household")
    HOUSEHOLD("household"),
}
