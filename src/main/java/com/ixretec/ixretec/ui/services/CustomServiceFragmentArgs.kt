package com.ixretec.ixretec.ui.services

import android.os.Bundle
import androidx.navigation.NavArgs

/**
 * The community and the service to show, and the screen it was opened from (for analytics).
 */
data class CustomServiceFragmentArgs(
  val companyId: String,
  val serviceId: String,
  val origin: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): CustomServiceFragmentArgs {
      bundle.classLoader = CustomServiceFragmentArgs::class.java.classLoader
      val __companyId = requireNotNull(bundle.getString("companyId")) { "Argument \"companyId\" is missing" }
      val __serviceId = requireNotNull(bundle.getString("serviceId")) { "Argument \"serviceId\" is missing" }
      return CustomServiceFragmentArgs(__companyId, __serviceId, bundle.getString("origin"))
    }
  }
}
