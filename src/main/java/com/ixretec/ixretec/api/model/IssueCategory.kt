package com.ixretec.ixretec.api.model

import androidx.room.ColumnInfo
import androidx.room.Entity
import androidx.room.PrimaryKey

/**
 * A category issues are reported under; categories nest through parentId. hasChildren is set
 * locally when categories are loaded. Issues in a PUBLIC category are visible to all members.
 */
@Entity(tableName = "issue_categories")
data class IssueCategory(
    @PrimaryKey val id: String,
    val name: String,
    @ColumnInfo(name = "parent") val parentId: String?,
    val visibility: Visibility?,
) {
    var hasChildren: Boolean = false

    /**
     * Stored by constant name.
     */
    enum class Visibility {
        PUBLIC,
    }
}
