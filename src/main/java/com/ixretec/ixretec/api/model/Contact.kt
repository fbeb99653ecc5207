package com.ixretec.ixretec.api.model

import java.io.Serializable

/**
 * Contact details of a company or account. isWebshop marks website as a web shop.
 */
class Contact : Serializable {
    var phone: String? = null
    var website: String? = null

    @get:JvmName("getIsWebshop")
    @set:JvmName("setIsWebshop")
    var isWebshop: Boolean? = null
    var email: String? = null
    var remark: String? = null
    var socialMedia: SocialMediaProfiles? = null
}
