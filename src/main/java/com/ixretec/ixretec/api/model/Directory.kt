package com.ixretec.ixretec.api.model

import androidx.room.Ignore

/**
 * A folder of the files section with the files and folders directly inside it.
 */
class Directory : Resource() {
    @Ignore
    var children: List<Resource> = emptyList()
}
