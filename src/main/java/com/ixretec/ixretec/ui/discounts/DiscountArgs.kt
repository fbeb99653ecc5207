/*
 * Reads DiscountFragment's required "discountId" argument out of a navigation Bundle into cardId.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import androidx.navigation.NavArgs

/** DiscountFragment's navigation arguments: cardId is the discount shown (argument discountId). */
data class DiscountArgs(
    val cardId: String
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): DiscountArgs {
            bundle.classLoader = DiscountArgs::class.java.classLoader
            // A missing "discountId" throws IllegalArgumentException with this message instead of
            // yielding null.
            return DiscountArgs(requireNotNull(bundle.getString("discountId")) { "discountId is required" })
        }
    }
}
