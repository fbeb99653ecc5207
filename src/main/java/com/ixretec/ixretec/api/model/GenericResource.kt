package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A File or Directory flattened into one class for storage; GenericResourceTransformer turns it
 * back into a Resource by its resourceType.
 */
@Entity(tableName = "directory")
class GenericResource {
    @PrimaryKey
    var id: String = ""
    var name: String? = null
    var resourceType: Resource.ResourceTypeEnum? = null
    @ColumnInfo(name = "parentId")
    var parent: String? = null
    var url: String? = null
    var mimeType: String? = null
    var resizedUrlSmall: String? = null
    var resizedUrlLarge: String? = null
}
