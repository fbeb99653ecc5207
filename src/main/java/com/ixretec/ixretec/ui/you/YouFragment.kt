/*
 * Renders YouScreen in a ComposeView with the fragment's YouViewModel and its nav controller, and
 * routes logout to the activity-scoped AccountViewModel.
 */
package com.ixretec.ixretec.ui.you

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.compose.ui.platform.ComposeView
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels
import androidx.navigation.fragment.findNavController
import app.account.AccountViewModel
import app.compose.AppTheme
import app.ui.you.YouScreen
import dagger.hilt.android.AndroidEntryPoint

/** The You tab: YouScreen, whose logout logs out through the activity's AccountViewModel. */
@AndroidEntryPoint(Fragment::class)
class YouFragment : Hilt_YouFragment() {
    private val viewModel: YouViewModel by viewModels()
    /**
     * Activity-scoped, so logout acts on the account state that the activity and its other screens
     * share.
     */
    private val accountViewModel: AccountViewModel by activityViewModels()

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            setContent {
                AppTheme {
                    // The screen navigates by itself with the controller passed in.
                    YouScreen(viewModel, findNavController(), onClickLogout = { accountViewModel.logout() })
                }
            }
        }
}
