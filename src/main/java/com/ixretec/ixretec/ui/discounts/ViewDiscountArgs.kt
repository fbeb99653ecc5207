/*
 * Reads ViewDiscountSubmissionFragment's required "discountId" argument from a navigation Bundle
 * into submissionId.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import androidx.navigation.NavArgs

/** ViewDiscountSubmissionFragment's navigation arguments: submissionId is the submission shown (argument discountId). */
data class ViewDiscountArgs(
    val submissionId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): ViewDiscountArgs {
            bundle.classLoader = ViewDiscountArgs::class.java.classLoader
            // This uses the same key as DiscountArgs but fills a different field. A missing value
            // throws IllegalArgumentException with this message.
            return ViewDiscountArgs(requireNotNull(bundle.getString("discountId")) { "discountId is required" })
        }
    }
}
