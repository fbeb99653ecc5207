/*
 * Maps each message type to its display string.
 */
package com.ixretec.ixretec.util

import android.content.Context
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.MsgTypeEnum

/** The name of a message type as the screens show it. */
object MsgTypeUtils {
    /**
     * JvmStatic lets Java call getLabel on the class directly. The when has no else, so a new
     * MsgTypeEnum constant needs a branch before this compiles.
     */
    @JvmStatic
    fun getLabel(context: Context, type: MsgTypeEnum): String = context.getString(
        when (type) {
            MsgTypeEnum.MESSAGE -> R.string.msg_type_message
            MsgTypeEnum.ISSUE -> R.string.msg_type_issue
            MsgTypeEnum.DYNAMICSUPPLY -> R.string.msg_type_dynamic_supply
            MsgTypeEnum.EVENT -> R.string.msg_type_event
            MsgTypeEnum.QUESTION -> R.string.msg_type_question
        }
    )
}
