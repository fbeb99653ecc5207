package com.ixretec.ixretec.ui.discounts

import android.view.View
import com.ixretec.ixretec.api.model.DiscountSubmission

/** A tap on a row of the submitted discounts (DiscountAdapter); view is the row. */
interface BaseMessageListFragment {
    fun onDiscountClick(discount: DiscountSubmission, view: View)
}
