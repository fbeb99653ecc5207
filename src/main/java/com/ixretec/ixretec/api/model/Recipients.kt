package com.ixretec.ixretec.api.model

/**
 * The ids of companies to add to or remove from the alarm recipients.
 */
class Recipients {
    var companies: List<String> = emptyList()
}
