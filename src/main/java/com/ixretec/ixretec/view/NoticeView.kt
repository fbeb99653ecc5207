package com.ixretec.ixretec.view

import android.content.Context
import android.widget.TextView

/** A notice: a line of text on a band of the notice's colour. */
class NoticeView(context: Context) : TextView(context) {
    enum class NoticeColor(val argb: Int) {
        WARNING(0xFFFFF3CD.toInt()),
        INFO(0xFFE3F2FD.toInt()),
    }

    var noticeColor: NoticeColor = NoticeColor.INFO
        set(value) {
            field = value
            setBackgroundColor(value.argb)
        }

    init {
        setBackgroundColor(noticeColor.argb)
    }
}
