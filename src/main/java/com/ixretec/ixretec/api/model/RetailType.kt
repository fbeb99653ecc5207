package com.ixretec.ixretec.api.model

class RetailType {
    var key: String? = null
    var name: String? = null
}
