package com.ixretec.ixretec.api.model

/**
 * A folder of the files section with the files and folders directly inside it.
 */
class Directory : Resource() {
    var children: List<Resource> = emptyList()
}
