/*
 * Shows an environment picker as a Compose bottom sheet. onCreateView renders
 * SwitchEnvironmentBottomSheet from the fragment-scoped switchViewModel. A chosen environment is
 * handed to the activity-scoped AccountViewModel, and then the sheet closes. onStart changes the
 * dialog's size only when the device is in landscape.
 */
package com.ixretec.ixretec.ui.switchenvironment

import android.content.res.Configuration
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.activityViewModels
import androidx.fragment.app.viewModels

import app.account.AccountViewModel
import app.compose.AppTheme as ChainelsTheme

import com.google.android.material.R
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(BottomSheetDialogFragment::class)
class SwitchEnvironmentBottomSheetDialogFragment : Hilt_SwitchEnvironmentBottomSheetDialogFragment() {
    /**
     * Scoped to the host activity, so the environment switch is made on a model that lives on
     * after this sheet is dismissed.
     */
    private val environmentViewModel: AccountViewModel by activityViewModels()
    val switchViewModel: SwitchEnvironmentViewModel by viewModels()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): ComposeView {
        return ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the view tree's lifecycle, so it is released
            // together with the fragment's view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                ChainelsTheme {
                    SwitchEnvironmentBottomSheet(viewModel = switchViewModel) {env->
                        environmentViewModel.switchEnvironment(env)
                        dismiss()

                    }
                }
            }
        }
    }

    override fun onStart() {
        super.onStart()
        // The safe cast yields null if there is no BottomSheetDialog, and the null-safe calls
        // below then do nothing.
        val dialog = dialog as? BottomSheetDialog
        val orientation = resources.configuration.orientation
        // In landscape the sheet opens fully expanded and fills the screen height
        if (orientation == Configuration.ORIENTATION_LANDSCAPE) {
            dialog?.behavior?.apply {
                peekHeight = BottomSheetBehavior.PEEK_HEIGHT_AUTO
                state = BottomSheetBehavior.STATE_EXPANDED

            }
            // R is the Material library's R, so this id finds the sheet container inside
            // BottomSheetDialog. MATCH_PARENT makes that container take the full height.
            dialog?.findViewById<View>(R.id.design_bottom_sheet)?.layoutParams?.height = ViewGroup.LayoutParams.MATCH_PARENT

        }
    }
}
