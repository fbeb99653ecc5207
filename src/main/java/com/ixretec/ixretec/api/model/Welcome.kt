package com.ixretec.ixretec.api.model

/**
 * The welcome screen of a community and whether the account has seen it and accepted the terms.
 */
data class Welcome(
    val hasSeen: Boolean,
    val hasAcceptedTerms: Boolean,
    val welcomeText: String?,
    val termsUrl: String?,
    val header: String?,
)
