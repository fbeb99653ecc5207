package com.ixretec.ixretec.api.model

/**
 * Who may answer a survey; toString gives the wire value it is stored by. No caller names a
 * constant, so none are known yet.
 */
enum class SurveyUserType(val value: String) {
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Throws NoSuchElementException for a value no constant has.
         */
        fun fromValue(value: String): SurveyUserType = entries.first { it.value == value }
    }
}
