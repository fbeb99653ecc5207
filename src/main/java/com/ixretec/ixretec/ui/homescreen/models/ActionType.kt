package com.ixretec.ixretec.ui.homescreen.models

import com.google.gson.annotations.SerializedName

/**
 * Enumeration of known action types.
 *
 * @property value Associated string value for each action type
 */
enum class ActionType(val value: String) {
    /**
     * Represents a navigation action.
     */
    @SerializedName("navigation")
    NAVIGATION("navigation"),

    /**
     * Represents an unknown action type.
     */
    @SerializedName("unknown")
    UNKNOWN("unknown");

    companion object {
        /**
         * Returns the associated action class for a given value.
         *
         * @param value The value to get the action class for.
         * @return The associated action class.
         */
        fun getModelClass(value: String): Class<out Action> {
            // Matching on value is exact and case-sensitive. Anything without a match becomes
            // UNKNOWN, so this lookup never throws.
            val type = ActionType.values().find {
                it.value == value
            } ?: ActionType.UNKNOWN

            // This when covers every constant with no else branch, so a new constant will not
            // compile until it is mapped here.
            return when (type) {
                NAVIGATION -> Action.Navigation::class.java
                UNKNOWN -> Action.UnSupportedAction::class.java
            }
        }
    }
}
