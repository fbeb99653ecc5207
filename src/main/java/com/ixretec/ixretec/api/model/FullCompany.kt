package com.ixretec.ixretec.api.model

import androidx.room.Embedded

/**
 * A company with its profile: about text and opening hours, contact details, address, and what
 * the current account may do with it.
 */
open class FullCompany : Company() {
    @Embedded
    var about: About? = null
    @Embedded
    var contact: Contact? = null
    @Embedded
    var address: Address? = null
    var permissions: List<String>? = null
}
