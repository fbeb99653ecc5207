/*
 * Shows the discover screen as Compose content inside a fragment. The screen gets a services view
 * model shared across the discover navigation graph and this fragment's nav controller, so it can
 * move to other destinations.
 */
package com.ixretec.ixretec.ui.discover

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.findNavController
import app.compose.AppTheme as IxretecTheme
import app.discover.compose.DiscoverScreen
import com.ixretec.ixretec.R
import com.ixretec.ixretec.ui.services.ServicesViewModel
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class DiscoverFragment : FeatureFlagManager() {

    /**
     * Scoped to the section_discover nav graph instead of this fragment, so every destination in
     * that graph gets the same instance while the graph is on the back stack.
     */
    private val viewModel: ServicesViewModel by hiltNavGraphViewModels(R.id.section_discover)

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View = ComposeView(requireContext()).apply {
        // Ties disposal of the composition to the view tree's lifecycle, so it ends with the
        // fragment's view and not the fragment itself.
        setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        setContent { IxretecTheme { DiscoverScreen(viewModel, navController = findNavController()) } }
    }
}
