package com.ixretec.ixretec.ui.files

import android.os.Bundle
import androidx.navigation.NavArgs

/** The arguments of a subdirectory: the folder and the directory it was opened from. */
data class SubDirectoryFragmentArgs(val subdirId: String, val parentId: String?) : NavArgs {

    fun toBundle(): Bundle = Bundle().apply {
        putString("subdirId", subdirId)
        putString("parentId", parentId)
    }

    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): SubDirectoryFragmentArgs {
            val subdirId = requireNotNull(bundle.getString("subdirId")) { "Required argument \"subdirId\" is missing" }
            return SubDirectoryFragmentArgs(subdirId, bundle.getString("parentId"))
        }
    }
}
