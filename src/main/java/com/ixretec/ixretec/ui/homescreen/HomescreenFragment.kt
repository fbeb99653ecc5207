/*
 * Hosts the Compose home screen in a fragment, passing it a fragment-scoped view model, the
 * navigation controller and an injected action handler.
 */
package com.ixretec.ixretec.ui.homescreen

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.navigation.findNavController
import actions.ActionHandler
import dagger.hilt.android.AndroidEntryPoint
import app.compose.AppTheme
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class HomescreenFragment : Hilt_HomescreenFragment() {
    private val viewModel by viewModels<HomeScreenViewModel>()

    @Inject
    lateinit var actionHandler: ActionHandler

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle ends, so it does not
            // outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    // Runs when the content composes, after the view is attached, so the lookup up
                    // the view hierarchy can reach the host controller.
                    HomeScreen(viewModel, findNavController(), actionHandler)
                }
            }
        }
    }
}
