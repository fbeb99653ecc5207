package com.ixretec.ixretec.api.model

import java.io.Serializable

/**
 * A scheme under which companies report their turnover, per interval.
 */
data class TurnoverScheme(
    val id: String,
    val status: Status?,
    val interval: Interval?,
    val name: String? = null,
) : Serializable {
    /**
     * toString gives the wire value it is stored by. No caller names a constant, so none are known
     * yet.
     */
    enum class Status(val value: String) {
        ;

        override fun toString(): String = value

        companion object {
            fun fromValue(value: String): Status? = entries.firstOrNull { it.value == value }
        }
    }

    /**
     * toString gives the wire value it is stored by. No caller names a constant, so none are known
     * yet.
     */
    enum class Interval(val value: String) {
        ;

        override fun toString(): String = value

        companion object {
            fun fromValue(value: String): Interval? = entries.firstOrNull { it.value == value }
        }
    }
}
