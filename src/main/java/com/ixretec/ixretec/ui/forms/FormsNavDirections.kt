package com.ixretec.ixretec.ui.forms

import androidx.core.os.bundleOf
import androidx.navigation.NavDirections
import com.ixretec.ixretec.R

/** The request forms' actions: a submission's detail (with where it was opened from) and a new submission. */
object FormsNavDirections {
    private data class Action(override val actionId: Int, val id: String? = null, val origin: String? = null) : NavDirections {
        override val arguments get() = if (id == null) bundleOf() else bundleOf("id" to id, "origin" to origin)
    }

    fun actionSubmissionDetail(id: String, origin: String): NavDirections = Action(R.id.action_submission_detail, id, origin)

    fun actionNewForm(): NavDirections = Action(R.id.action_new_form)
}

/** Own submissions open their detail. */
object AllMySubmissionsFragmentDirections {
    fun mySubmission(id: String, origin: String) = FormsNavDirections.actionSubmissionDetail(id, origin)
}

/** Managed submissions open their detail. */
object AllManageSubmissionsFragmentDirections {
    fun manageSubmission(id: String, origin: String) = FormsNavDirections.actionSubmissionDetail(id, origin)
}
