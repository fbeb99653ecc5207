package com.ixretec.ixretec.ui.discounts

/** The discounts screens' bases under the names they are written with: the classes Hilt generates for them. */
typealias BaseFragment = Hilt_DiscountsFragment
typealias ViewBindingFragment = Hilt_SubmitDiscountFragment
typealias BaseBindingFragment<B> = Hilt_ViewDiscountSubmissionFragment
