package com.ixretec.ixretec.ui.discounts

import android.view.View
import com.ixretec.ixretec.api.model.Discount

/** Taps on a row of the discount list: the row (view is its card), or its favourite button. */
interface DiscountItemListener {
    fun onDiscountClick(discount: Discount, view: View)

    fun onDiscountFavoriteClick(discount: Discount)
}
