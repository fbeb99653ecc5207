package com.ixretec.ixretec.ui.discounts

import android.os.Bundle
import androidx.navigation.NavArgs

/** SubmitDiscountFragment's navigation arguments: messageId is the service the discount goes to (argument serviceId). */
data class MessageDaoBase(
    val messageId: String? = null
) : NavArgs {
    companion object {
        @JvmStatic
        fun fromBundle(bundle: Bundle): MessageDaoBase {
            bundle.classLoader = MessageDaoBase::class.java.classLoader
            return MessageDaoBase(bundle.getString("serviceId"))
        }
    }
}
