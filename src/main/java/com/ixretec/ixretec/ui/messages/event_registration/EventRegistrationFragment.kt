/*
 * Shows the Compose event registration screen inside a fragment and animates it in with a
 * container transform from a shared element keyed by the navigation argument id. One view model
 * belongs to this fragment alone, and a second is scoped to the friends navigation graph so the
 * graph's other destinations share it. Both go to EventRegistrationContent with the nav
 * controller. When the content asks for checkout, it hands a URL to the activity-result launcher.
 * The result returns to the fragment-scoped view model.
 */
package com.ixretec.ixretec.ui.messages.event_registration

import android.graphics.Color
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import androidx.hilt.navigation.fragment.hiltNavGraphViewModels
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.transition.ArcMotion
import checkout.CheckoutContract
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.FragmentEventRegistrationBinding
import com.ixretec.ixretec.util.themeColor
import com.google.android.material.transition.MaterialContainerTransform
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import javax.inject.Inject
import registration.EventRegistrationContent
import app.compose.AppTheme
import extensions.viewBinding

@AndroidEntryPoint(Fragment::class)
class EventRegistrationFragment : Hilt_EventRegistrationFragment(R.layout.fragment_event_registration) {
    @Inject
    lateinit var firebaseAnalytics: FirebaseAnalytics

    private val registrationViewModel: EventRegistrationViewModel by viewModels()
    /**
     * Tied to the friends_navigation back-stack entry, so it lives while that graph is on the back
     * stack.
     */
    private val sheetViewModel: EventRegistrationsViewModel by hiltNavGraphViewModels(R.id.friends_navigation)

    val binding by viewBinding(FragmentEventRegistrationBinding::bind)
    private val navArgs: EventRegistrationFragmentArgs by navArgs()

    /**
     * Registered as a field initializer because launchers must be registered before the fragment
     * reaches STARTED.
     */
    private val checkoutLauncher = registerForActivityResult(CheckoutContract()) { result ->
        registrationViewModel.handleCheckoutResult(result)
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Set in onCreate so the transform exists before the enter transition runs.
        sharedElementEnterTransition = MaterialContainerTransform().apply {
            drawingViewId = R.id.nav_host_fragment
            scrimColor = Color.TRANSPARENT
            setPathMotion(ArcMotion())
            // The theme's surface colour
            setAllContainerColors(requireContext().themeColor(R.attr.colorSurface))
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // Must match the originating view's name for the transform to pair them, e.g. id 42 gives
        // shared_element_registration_42.
        ViewCompat.setTransitionName(
            binding.composeView, "shared_element_registration_" + navArgs.id
        )

        binding.composeView.setContent {
            AppTheme {
                EventRegistrationContent(
                    findNavController(),
                    registrationViewModel,
                    sheetViewModel
                ) { checkoutUrl -> checkoutLauncher.launch(checkoutUrl) }
            }
        }
    }
}
