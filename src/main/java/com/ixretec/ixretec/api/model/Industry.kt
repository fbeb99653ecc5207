package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo

/**
 * An industry (sector) with the sub-industries it contains.
 */
class Industry {
    @ColumnInfo(name = "indKey")
    var key: String? = null
    @ColumnInfo(name = "indName")
    var name: String? = null
    var subindustries: MutableList<SubIndustry>? = null
}
