package com.ixretec.ixretec.api.model

class SubIndustry {
    var key: String? = null
    var name: String? = null
}
