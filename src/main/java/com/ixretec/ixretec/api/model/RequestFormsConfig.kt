package com.ixretec.ixretec.api.model

/**
 * noteGeneral is the community's note shown above the request forms.
 */
class RequestFormsConfig(
    val noteGeneral: String?,
) : ServiceConfig()
