package com.ixretec.ixretec.ui.group

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatTextView
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.QuickList

/** A group's header line: how many companies and people it holds (with onlyShowGroup, nothing about the viewer). */
class GroupHeaderView(context: Context, attrs: AttributeSet? = null) : AppCompatTextView(context, attrs) {
    private var onlyShowGroup = false

    fun setOnlyShowGroup(onlyShowGroup: Boolean) {
        this.onlyShowGroup = onlyShowGroup
    }

    fun setGroup(group: QuickList) {
        text = context.getString(R.string.group_counts, group.count, group.accountCount)
    }
}
