/*
 * Holds a sub-industry's key and name under the columns subIndKey and subIndName.
 */
package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo

class SubIndustry {
    @ColumnInfo(name = "subIndKey")
    var key: String? = null
    @ColumnInfo(name = "subIndName")
    var name: String? = null
}
