/*
 * Hosts a Compose screen for renaming a group chat channel inside a fragment. The view model
 * supplies the current channel to the screen. On save, the fragment logs an analytics event keyed
 * by the `cid` navigation argument, then observes the rename result: success leaves the screen and
 * an error shows a snackbar.
 */
package com.ixretec.ixretec.ui.chat

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.core.os.bundleOf
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import app.compose.AppTheme as IxretecTheme
import com.ixretec.ixretec.R
import com.ixretec.ixretec.mvp.Resource
import com.google.android.material.snackbar.Snackbar
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import ui.chat.compose.EditNameGroupChatScreen

@AndroidEntryPoint(Fragment::class)
class EditNameGroupChatFragment : Hilt_EditNameGroupChatFragment() {
    /**
     * Parsed lazily from the fragment's arguments on first access, so a missing `cid` fails only
     * when save is first pressed.
     */
    private val fragmentArgs: EditNameGroupChatFragmentArgs by navArgs()
    private val fragmentViewModel: ChannelViewModel by viewModels()

    @Inject
    lateinit var analytics: FirebaseAnalytics

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to the
            // fragment itself, since the view can be destroyed and recreated while the fragment
            // lives on.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                IxretecTheme(requireContext()) {
                    EditNameGroupChatScreen(
                        selectedChannel = fragmentViewModel.channel,
                        onNavigateBack = {
                            findNavController().navigateUp()
                        },
                        onSave = {

                            analytics.logEvent("chat_edit_channel", bundleOf(
                                FirebaseAnalytics.Param.ITEM_ID to fragmentArgs.cid
                            ))

                            fragmentViewModel.editChannelName(it).observe(viewLifecycleOwner) { result ->
                                when (result.status) {
                                    // Pops this destination, returning to whichever screen opened
                                    // the editor.
                                    Resource.Status.SUCCESS -> {
                                        findNavController().popBackStack()
                                    }
                                    // The user stays on the screen with their edited text, so they
                                    // can retry the save.
                                    Resource.Status.ERROR -> {
                                        // `this@apply` is the ComposeView, which serves as the
                                        // snackbar's anchor view.
                                        Snackbar.make(this@apply, R.string.error_edit_channel, Snackbar.LENGTH_SHORT).show()
                                    }
                                    else -> {}
                                }
                            }

                        }
                    )
                }
            }
        }
    }
}
