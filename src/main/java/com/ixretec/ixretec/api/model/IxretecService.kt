package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName

/**
 * The kinds of service. value is the serviceType of a Service.
 */
enum class IxretecService(val value: String) {
    @SerializedName("alarm")
    ALARM("alarm"),

    @SerializedName("issuereporting")
    ISSUEREPORTING("issuereporting"),

    @SerializedName("custom")
    CUSTOM("custom"),
}
