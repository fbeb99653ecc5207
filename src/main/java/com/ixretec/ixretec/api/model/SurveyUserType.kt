package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * Who may answer a survey (each account, or once for each company); toString gives the wire value
 * it is stored by.
 */
enum class SurveyUserType(val value: String) {
    @SerializedName("account")
    ACCOUNT("account"),

    @SerializedName("company")
    COMPANY("company"),
    ;

    override fun toString(): String = value

    companion object {
        /**
         * Throws NoSuchElementException for a value no constant has.
         */
        fun fromValue(value: String): SurveyUserType = entries.first { it.value == value }
    }
}
