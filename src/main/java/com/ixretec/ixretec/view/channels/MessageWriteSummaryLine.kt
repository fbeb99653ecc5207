/*
 * Keeps an optional channel, group and message type and shows them as one text line. Each setter
 * stores its part and then rebuilds the text from whichever parts are non-null, joined by " · ". A
 * click forwards the group stored at that moment and does nothing while no group is set.
 */
package com.ixretec.ixretec.view.channels

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixretec.ixretec.api.model.Channel
import com.ixretec.ixretec.api.model.MsgTypeEnum
import com.ixretec.ixretec.api.model.QuickList
import com.ixretec.ixretec.util.MsgTypeUtils

/** The legacy message form's summary: "channel · group · type"; a tap on it opens the targeted group. */
class MessageWriteSummaryLine(context: Context, attrs: AttributeSet?) : AppCompatTextView(context, attrs) {
    interface OnGroupClickListener {
        fun onGroupClick(group: QuickList)
    }

    private var channel: Channel? = null
    private var group: QuickList? = null
    private var msgType: MsgTypeEnum? = null

    fun setOnClickListener(listener: OnGroupClickListener) {
        // The group is read when the click happens, so later setGroup calls take effect without
        // registering the listener again.
        setOnClickListener(OnClickListener { group?.let(listener::onGroupClick) })
    }

    fun setChannel(channel: Channel?) = update { this.channel = channel }

    fun setGroup(group: QuickList?) = update { this.group = group }

    fun setMsgType(msgType: MsgTypeEnum?) = update { this.msgType = msgType }

    private fun update(change: () -> Unit) {
        change()
        // Null parts are dropped. For example, channel "Ops", no group and a type labelled "Alert"
        // give "Ops · Alert", and all three null give empty text.
        text = listOfNotNull(channel?.name, group?.name, msgType?.let { MsgTypeUtils.getLabel(context, it) }).joinToString(" · ")
    }
}
