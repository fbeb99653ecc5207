package com.ixretec.ixretec.util

import android.content.Context
import android.graphics.Color
import android.view.View
import android.widget.TextView
import com.ixretec.ixretec.api.model.Status
import com.ixretec.ixretec.api.model.WorkflowStatus

/** A workflow status in its label: "In progress" for IN_PROGRESS; no status hides the label. */
object StatusBinder {
    fun bindStatus(view: TextView, status: WorkflowStatus?) {
        view.visibility = if (status == null) View.GONE else View.VISIBLE
        view.text = status?.name?.replace('_', ' ')?.lowercase()?.replaceFirstChar { it.uppercase() }
    }

    /** A warning's status as its label reads: the status's name, none for no status. */
    fun statusText(context: Context, status: Status.StatusEnum?): String = status?.name.orEmpty()

    /** The colour of a warning's status label: a light fill (background), else dark text. */
    fun statusColor(context: Context, status: Status.StatusEnum?, background: Boolean): Int =
        if (background) Color.LTGRAY else Color.DKGRAY
}
