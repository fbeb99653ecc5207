package com.ixretec.ixretec.api.model

/**
 * toString gives the wire value it is stored by. No caller names a constant, so none are known
 * yet.
 */
enum class IssueLocationType(val value: String) {
    ;

    override fun toString(): String = value

    companion object {
        fun fromValue(value: String): IssueLocationType? = entries.firstOrNull { it.value == value }
    }
}
