/*
 * Hosts the Compose registrations screen in the layout's ComposeView, handing it the fragment's
 * NavController and the shared view model.
 */
package com.ixretec.ixretec.ui.messages.event_registration

import android.os.Bundle
import android.view.View
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import app.compose.AppTheme
import app.ui.eventregistrations.EventRegistrationsScreen
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.FragmentEventRegistrationBinding
import dagger.hilt.android.AndroidEntryPoint

/** The account's registrations for the event (the registrations sheet): cancel one, contact the organiser. */
@AndroidEntryPoint(Fragment::class)
class EventRegistrationsFragment : Hilt_EventRegistrationsFragment(R.layout.fragment_event_registration) {
    /**
     * Scoped to the friends_navigation graph, so fragments within that graph get the same instance
     * while its back stack entry lives.
     */
    private val sheetViewModel: EventRegistrationsViewModel by hiltNavGraphViewModels(R.id.friends_navigation)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Set in onViewCreated, once the view exists to bind.
        FragmentEventRegistrationBinding.bind(view).composeView.setContent {
            AppTheme { EventRegistrationsScreen(findNavController(), sheetViewModel) }
        }
    }
}
