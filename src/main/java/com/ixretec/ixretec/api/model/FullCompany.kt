package com.ixretec.ixretec.api.model

/**
 * A company with its profile: about text and opening hours, contact details, address, and what
 * the current account may do with it.
 */
open class FullCompany : Company() {
    var about: About? = null
    var contact: Contact? = null
    var address: Address? = null
    var permissions: List<String>? = null
}
