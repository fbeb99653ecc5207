package com.ixretec.ixretec.view

import android.content.Context
import androidx.appcompat.widget.AppCompatTextView

/** A text view shown at its maxLines until tapped, then in full; a second tap collapses it again. */
class ExpandableTextView(context: Context) : AppCompatTextView(context) {
    private var collapsedLines = Int.MAX_VALUE
    private var expanded = false

    init {
        setOnClickListener {
            expanded = !expanded
            super.setMaxLines(if (expanded) Int.MAX_VALUE else collapsedLines)
        }
    }

    override fun setMaxLines(maxLines: Int) {
        collapsedLines = maxLines
        if (!expanded) super.setMaxLines(maxLines)
    }
}
