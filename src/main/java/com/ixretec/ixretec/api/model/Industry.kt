package com.ixretec.ixretec.api.model

/**
 * An industry (sector) with the sub-industries it contains.
 */
class Industry {
    var key: String? = null
    var name: String? = null
    var subindustries: MutableList<SubIndustry>? = null
}
