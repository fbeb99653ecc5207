/*
 * Rebuilds the group screen's optional community and quick-list ids from a navigation Bundle,
 * leaving each null when its key is absent.
 */
package com.ixretec.ixretec.ui.group

import android.os.Bundle
import androidx.navigation.NavArgs

data class GroupFragmentArgs(
  val communityId: String? = null,
  val quicklistId: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): GroupFragmentArgs {
      bundle.classLoader = GroupFragmentArgs::class.java.classLoader
      val __communityId : String?
      if (bundle.containsKey("communityId")) {
        __communityId = bundle.getString("communityId")
      } else {
        __communityId = null
      }
      val __quicklistId : String?
      if (bundle.containsKey("quicklistId")) {
        __quicklistId = bundle.getString("quicklistId")
      } else {
        __quicklistId = null
      }
      return GroupFragmentArgs(__communityId, __quicklistId)
    }
  }
}
