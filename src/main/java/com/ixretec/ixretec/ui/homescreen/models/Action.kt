package com.ixretec.ixretec.ui.homescreen.models

/**
 * Represents an action that can be performed.
 */
sealed interface Action {
    /**
     * Example is a Navigation, so its type is always ActionType.NAVIGATION.
     */
    companion object {
        /**
         * An example Navigation action.
         */
        val Example = Navigation("")
    }

    /**
     * The type of action.
     */
    val type: ActionType

    /**
     * Represents a Navigation action.
     *
     * @property url The URL to navigate to.
     */
    data class Navigation(
        val url: String,
    ) : Action {
        /**
         * The type of action.
         */
        override val type = ActionType.NAVIGATION
    }

    /**
     * Represents an unknown action.
     */
    data object UnSupportedAction : Action {
        /**
         * The type of action.
         */
        override val type = ActionType.UNKNOWN
    }
}
