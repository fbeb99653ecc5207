/*
 * Reads the company profile's required companyId from a navigation bundle.
 */
package com.ixretec.ixretec.ui.profile

import android.os.Bundle
import androidx.navigation.NavArgs

/** The company profile's argument: the company shown. */
data class CompanyFragmentArgs(val companyId: String) : NavArgs {
    companion object {
        /**
         * A bundle without companyId throws IllegalArgumentException with the given message.
         * JvmStatic lets Java code call this on the class.
         */
        @JvmStatic
        fun fromBundle(bundle: Bundle): CompanyFragmentArgs =
            CompanyFragmentArgs(requireNotNull(bundle.getString("companyId")) { "Required argument \"companyId\" is missing" })
    }
}
