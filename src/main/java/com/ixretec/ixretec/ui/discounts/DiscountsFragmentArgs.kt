/*
 * Carries the discounts screen's two optional string arguments and rebuilds them from a Bundle.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import androidx.navigation.NavArgs

data class DiscountsFragmentArgs(
    val serviceId: String? = null,
    val communityId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscountsFragmentArgs {
            // The class loader is set first so the bundle can unpack its contents; a missing key
            // and a key stored with null both give null.
            bundle.classLoader = DiscountsFragmentArgs::class.java.classLoader
            val __serviceId : String?
            if (bundle.containsKey("serviceId")) {
                __serviceId = bundle.getString("serviceId")
            } else {
                __serviceId = null
            }
            val __communityId : String?
            if (bundle.containsKey("communityId")) {
                __communityId = bundle.getString("communityId")
            } else {
                __communityId = null
            }
            return DiscountsFragmentArgs(__serviceId, __communityId)
        }
    }
}
