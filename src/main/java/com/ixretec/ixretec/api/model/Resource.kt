package com.ixretec.ixretec.api.model

import com.google.gson.annotations.SerializedName
import com.ixretec.ixretec.api.utils.ContentComparable

import java.io.Serializable

/**
 * An item of the files section: a File or a Directory, told apart by "resource_type" (see
 * ResourceAdapter). parent is set locally to the id of the directory it was loaded under.
 */
abstract class Resource : Serializable, ContentComparable {
    var id: String = ""
    var name: String? = null
    var resourceType: ResourceTypeEnum? = null
    var parent: String? = null

    override fun areIdsEqual(other: ContentComparable) = other is Resource && other.id == id

    override fun areContentsEqual(other: ContentComparable) = areIdsEqual(other) && (other as Resource).name == name

    /**
     * The JSON values are the model class names that ResourceAdapter resolves.
     */
    enum class ResourceTypeEnum {
        @SerializedName("File")
        FILE,

        @SerializedName("Directory")
        DIRECTORY,
    }
}
