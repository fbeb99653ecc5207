/*
 * Shows the About screen with a toolbar, the app version and a terms link built from the current
 * community of the activity-shared account view model. The link is rebuilt on each community
 * update. Screen analytics are logged once per view creation.
 */
package com.ixretec.ixretec.ui.help

import android.os.Bundle
import android.text.method.LinkMovementMethod
import android.view.View
import androidx.fragment.app.Fragment
import androidx.fragment.app.activityViewModels
import androidx.lifecycle.asLiveData
import androidx.lifecycle.lifecycleScope
import app.account.AccountViewModel
import com.ixretec.ixretec.R
import com.ixretec.ixretec.databinding.ActivityAboutBinding
import com.ixretec.ixretec.util.getHtmlString as linkText
import com.google.firebase.analytics.FirebaseAnalytics
import dagger.hilt.android.AndroidEntryPoint
import dev.chrisbanes.insetter.applyInsetter
import extensions.setupToolbar
import extensions.visible as show
import extensions.viewBinding
import javax.inject.Inject

@AndroidEntryPoint(Fragment::class)
class AboutFragment : Hilt_AboutFragment(R.layout.activity_about) {
    private val binding by viewBinding(ActivityAboutBinding::bind)

    @Inject
    lateinit var analytics: FirebaseAnalytics

    /**
     * Scoped to the hosting activity, so this reads the same community as other fragments in that
     * activity.
     */
    val viewModel by activityViewModels<AccountViewModel>()

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupToolbar(binding.appBar.toolbar)
        // Margins on all sides keep content clear of the status and navigation bars.
        binding.root.applyInsetter {
            type(navigationBars = true, statusBars = true) {
                margin(horizontal = true, vertical = true)
            }
        }

        binding.versionText.text = getString(R.string.app_version, "4.10.2")

        // Observing with the view lifecycle owner stops updates once the view and its binding are
        // destroyed.
        viewModel.community.asLiveData(viewLifecycleOwner.lifecycleScope.coroutineContext)
            .observe(viewLifecycleOwner) { community ->
                // Terms link is community-specific when a community is known
                val termsUri = if (community == null) {
                    "https://${getString(R.string.host)}/terms"
                } else {
                    "https://${getString(R.string.host)}/${community.id}/terms"
                }
                binding.termsText.text =
                    linkText(requireContext(), R.string.about_tos_disclaimer, termsUri)
                // Without this movement method the link in the HTML text renders but taps do
                // nothing.
                binding.termsText.movementMethod = LinkMovementMethod.getInstance()
            }

        analytics.setCurrentScreen(requireActivity(), "about", null)
        analytics.logEvent("view_about", null)
        binding.poweredByGroup.show()
    }
}
