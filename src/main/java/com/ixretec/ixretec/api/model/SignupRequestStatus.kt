package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * The state of a signup request; toString gives the wire value it is stored by. OPEN: it waits for
 * an answer.
 */
enum class SignupRequestStatus(val value: String) {
    @SerializedName("open")
    OPEN("open");

    override fun toString(): String = value

    companion object {
        /**
         * Throws NoSuchElementException for a value no constant has.
         */
        fun fromValue(value: String): SignupRequestStatus = entries.first { it.value == value }
    }
}
