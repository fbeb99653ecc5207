package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * What a member search returns: companies, households, accounts or both companies and accounts.
 * value is the wire value.
 */
enum class SearchResponseType(val value: String) {
    @SerializedName("companies")
    COMPANIES("companies"),

    @SerializedName("household")
    HOUSEHOLD("household"),

    @SerializedName("accounts")
    ACCOUNTS("accounts"),

    @SerializedName("both")
    BOTH("both"),
}
