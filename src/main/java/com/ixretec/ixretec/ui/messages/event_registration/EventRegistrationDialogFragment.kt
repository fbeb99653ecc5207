/*
 * Shows the confirmation after an event registration; newInstance stores the event title in the
 * arguments, and onCreateDialog reads it back to build the dialog.
 */
package com.ixretec.ixretec.ui.messages.event_registration

import android.app.Dialog
import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.DialogFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.ixretec.ixretec.R
import com.ixretec.ixretec.api.model.Event

/** Confirms a registration for an event: the event's title, closed with OK. */
class EventRegistrationDialogFragment : DialogFragment() {
    /**
     * A missing title reads as an empty message, and requireArguments throws when no arguments
     * were set.
     */
    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog =
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(R.string.event_registered)
            .setMessage(requireArguments().getString("title").orEmpty())
            .setPositiveButton(R.string.dialog_ok, null)
            .create()

    companion object {
        fun newInstance(event: Event) = EventRegistrationDialogFragment().apply {
            arguments = bundleOf("title" to event.title)
        }
    }
}
