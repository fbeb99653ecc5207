/*
 * Builds NavDirections for leaving the discounts screen, each pairing an action id with a Bundle
 * of string arguments. The constructor and the action classes are private, so callers get
 * directions only from the companion factories, and being data classes makes two directions equal
 * when their fields match.
 */
package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

class DiscountsFragmentDirections private constructor() {
    private data class ActionDiscountsFragmentToDiscountFragment(
        val discountId: String,
        val origin: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_discountsFragment_to_discountFragment

        /**
         * A new Bundle is built on each read; a null origin is still put under its key.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("discountId", this.discountId)
                result.putString("origin", this.origin)
                return result
            }
    }

    private data class ActionDiscountsFragmentToSubmitDiscountFragment(
        val serviceId: String?
    ) : NavDirections {
        override val actionId: Int = R.id.action_discountsFragment_to_submitDiscountFragment

        /**
         * serviceId is written even when null, so the key is always present in the bundle.
         */
        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("serviceId", this.serviceId)
                return result
            }
    }

    private data class ActionDiscountsFragmentToViewDiscountSubmissionFragment(
        val discountId: String
    ) : NavDirections {
        override val actionId: Int = R.id.action_discountsFragment_to_viewDiscountSubmissionFragment

        override val arguments: Bundle
            get() {
                val result = Bundle()
                result.putString("discountId", this.discountId)
                return result
            }
    }

    companion object {
        /**
         * ActionOnlyNavDirections carries just the action id with an empty argument bundle.
         */
        fun actionDiscountsFragmentSelf(): NavDirections = ActionOnlyNavDirections(2131361900)

        fun actionDiscountsFragmentToDiscountFragment(discountId: String, origin: String?):
                NavDirections = ActionDiscountsFragmentToDiscountFragment(discountId, origin)

        /**
         * Works like the self action above but with a different action id, and also passes no
         * arguments.
         */
        fun actionDiscountsFragmentSelfAlt(): NavDirections = ActionOnlyNavDirections(2131361902)

        fun actionDiscountsFragmentToSubmitDiscountFragment(serviceId: String?):
                NavDirections = ActionDiscountsFragmentToSubmitDiscountFragment(serviceId)

        fun actionDiscountsFragmentToViewDiscountSubmissionFragment(discountId: String):
                NavDirections = ActionDiscountsFragmentToViewDiscountSubmissionFragment(discountId)
    }
}
