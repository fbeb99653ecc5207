/*
 * Shows a help screen for the alarm feature, with a toolbar and a button that follows the graph's
 * next action.
 */
package com.ixretec.ixretec.ui.alarm

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.navigation.fragment.findNavController
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.ContentAlarmHelpBinding
import dev.chrisbanes.insetter.applyInsetter
import extensions.setupToolbar
import extensions.viewBinding

class AlarmHelpFragment : Fragment(R.layout.content_alarm_help) {

    private val binding by viewBinding(ContentAlarmHelpBinding::bind)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        binding.appBar.toolbar.apply {
            this@AlarmHelpFragment.setupToolbar(this)
        }

        // Adds the window insets chosen by the type flags as padding on the root view, and
        // re-applies it whenever the insets change.
        binding.root.applyInsetter {
            type(false, true, true, false, false, false, false, false) {
                padding(false, false, false, false, true, true, false)
            }
        }

        binding.actionButton.setOnClickListener {
            findNavController().navigate(R.id.action_alarm_help_next)
        }
    }
}
