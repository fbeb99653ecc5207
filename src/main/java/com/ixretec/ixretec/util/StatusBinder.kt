package com.ixretec.ixretec.util

import android.view.View
import android.widget.TextView
import com.ixretec.ixretec.api.model.WorkflowStatus

/** A workflow status in its label: "In progress" for IN_PROGRESS; no status hides the label. */
object StatusBinder {
    fun bindStatus(view: TextView, status: WorkflowStatus?) {
        view.visibility = if (status == null) View.GONE else View.VISIBLE
        view.text = status?.name?.replace('_', ' ')?.lowercase()?.replaceFirstChar { it.uppercase() }
    }
}
