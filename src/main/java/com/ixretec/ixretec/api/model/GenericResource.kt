package com.ixretec.ixretec.api.model

/**
 * A File or Directory flattened into one class for storage; GenericResourceTransformer turns it
 * back into a Resource by its resourceType.
 */
class GenericResource {
    var id: String = ""
    var name: String? = null
    var resourceType: Resource.ResourceTypeEnum? = null
    var parent: String? = null
    var url: String? = null
    var mimeType: String? = null
    var resizedUrlSmall: String? = null
    var resizedUrlLarge: String? = null
}
