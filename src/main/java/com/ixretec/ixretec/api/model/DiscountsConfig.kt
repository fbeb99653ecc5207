package com.ixretec.ixretec.api.model

/**
 * noteGeneral is the community's note shown above the discounts.
 */
class DiscountsConfig(
    val noteGeneral: String?,
) : ServiceConfig()
