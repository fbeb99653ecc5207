/*
 * Holds a retail type's key and name under the columns retailKey and retailName.
 */
package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo

class RetailType {
    @ColumnInfo(name = "retailKey")
    var key: String? = null
    @ColumnInfo(name = "retailName")
    var name: String? = null
}
