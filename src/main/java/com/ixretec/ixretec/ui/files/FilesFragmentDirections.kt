package com.ixretec.ixretec.ui.files

import android.os.Bundle
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The files list's action: the folder tapped, opened under the directory it was listed in. */
class FilesFragmentDirections private constructor() {

    private data class ToSubDirectory(val subdirId: String, val parentId: String?) : NavDirections {
        override val actionId: Int = R.id.to_sub_directory

        override val arguments: Bundle
            get() = SubDirectoryFragmentArgs(subdirId, parentId).toBundle()
    }

    companion object {
        fun toSubDirectory(subdirId: String, parentId: String?): NavDirections = ToSubDirectory(subdirId, parentId)
    }
}

/** A subdirectory's folders open the same way. */
typealias SubDirectoryFragmentDirections = FilesFragmentDirections
