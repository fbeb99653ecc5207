package com.ixretec.ixretec.api.model

/**
 * The state of a signup request; toString gives the wire value it is stored by. No caller names a
 * constant, so none are known yet.
 */
enum class SignupRequestStatus(val value: String) {
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Throws NoSuchElementException for a value no constant has.
         */
        fun fromValue(value: String): SignupRequestStatus = entries.first { it.value == value }
    }
}
