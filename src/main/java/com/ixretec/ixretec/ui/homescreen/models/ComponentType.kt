/*
 * Maps the string tags found in serialized home-screen data to Component model classes. Each
 * constant's @SerializedName and value hold the same string, so Gson enum parsing and
 * getModelClass accept the same tags. getModelClass resolves a tag to a constant and then that
 * constant to its class, using DUMMY for tags it does not know.
 */
package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * Represents the known component types.
 */
enum class ComponentType(val value: String) {
    @SerializedName("widget")
    WIDGET("widget"),

    @SerializedName("discover_card")
    DISCOVER_CARD("discover_card"),

    @SerializedName("user_card")
    USER_CARD("user_card"),

    @SerializedName("message_card")
    MESSAGE_CARD("message_card"),

    @SerializedName("group_card")
    GROUP_CARD("group_card"),

    @SerializedName("event_card")
    EVENT_CARD("event_card"),

    @SerializedName("grid")
    GRID("grid"),

    @SerializedName("for_you_card")
    FOR_YOU_CARD("for_you_card"),

    @SerializedName("discount_card")
    DISCOUNT_CARD("discount_card"),

    @SerializedName("hero")
    HERO("hero"),

    @SerializedName("list")
    LIST("list"),

    @SerializedName("empty_state")
    EMPTY_STATE("empty_state"),

    @SerializedName("dummy")
    DUMMY("dummy"),
    ;

    companion object {
        /**
         * Returns the component class associated with the given value.
         *
         * @param value The value of the component type.
         * @return The corresponding Component class for the given value, or Component.Dummy::class.java if not found.
         */
        fun getModelClass(value: String): Class<out Component> {
            // The match is exact and case-sensitive, so "Widget" or " widget" find nothing and
            // fall back to DUMMY.
            val type = ComponentType.values().find {
                it.value == value
            } ?: ComponentType.DUMMY

            // The when has no else branch, so adding a constant without a matching branch here
            // fails to compile.
            return when (type) {
                WIDGET -> Component.Widget::class.java
                LIST -> Component.ListComponent::class.java
                HERO -> Component.Hero::class.java
                DISCOVER_CARD -> Component.DiscoverCard::class.java
                USER_CARD -> Component.UserCard::class.java
                MESSAGE_CARD -> Component.MessageCard::class.java
                GROUP_CARD -> Component.GroupCard::class.java
                EVENT_CARD -> Component.EventCard::class.java
                GRID -> Component.Grid::class.java
                FOR_YOU_CARD -> Component.ForYouCard::class.java
                DISCOUNT_CARD -> Component.DiscountCard::class.java
                EMPTY_STATE -> Component.EmptyState::class.java
                // Reached both by the literal "dummy" tag and by any unmatched tag.
                DUMMY -> Component.Dummy::class.java
            }
        }
    }
}
