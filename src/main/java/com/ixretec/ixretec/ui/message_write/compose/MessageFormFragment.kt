/*
 * Builds the new message form as a Compose view inside a fragment. Before composing, it gives the
 * targeting view model four localized strings. It then renders MessageFormScreen in the app theme
 * with three view models: the form's and the targeting one are scoped to this fragment, and the
 * result one is scoped to the activity, where the sent message is left for the journal.
 */
package com.ixretec.ixretec.ui.message_write.compose

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.compose.AppTheme
import com.google.firebase.analytics.FirebaseAnalytics
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.message_write.MessageWriteViewModel
import com.ixretec.ixretec.ui.targeting.TargetingViewModel
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject

/**
 * The new message form, reached from the journal's new-message button (to_new_message_write,
 * channelId): channel, type, the type's form; the sent message goes to MessageWriteViewModel, which the
 * journal reads.
 */
@AndroidEntryPoint(Fragment::class)
class MessageFormFragment : Hilt_MessageFormFragment() {
    @Inject
    lateinit var analytics: FirebaseAnalytics

    private val viewModel: BaseMessageListFragment by viewModels()
    private val targetingViewModel: TargetingViewModel by viewModels()
    /**
     * Scoped to the activity, so it outlives this fragment being popped, and the journal fragment
     * gets the same instance through activityViewModels.
     */
    private val resultViewModel: MessageWriteViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        // Set in onCreateView, where the fragment is attached and getString works, and before
        // setContent, so the screen's first composition already has the strings.
        targetingViewModel.strings = TargetingViewModel.TargetingStrings(
            getString(R.string.message_form_all_members), getString(R.string.message_form_anyone),
            getString(R.string.message_form_no_conditions), getString(R.string.message_form_options)
        )
        return ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    MessageFormScreen(
                        viewModel = viewModel,
                        targetingViewModel = targetingViewModel,
                        resultViewModel = resultViewModel,
                        onClickEntityInfo = {},
                        onClickSummaryLine = {},
                        onClickWriteTarget = {},
                        onRequestLocationEnabled = {},
                        onNavigateBack = { findNavController().popBackStack() }
                    )
                }
            }
        }
    }
}
