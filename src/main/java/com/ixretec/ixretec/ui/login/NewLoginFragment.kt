/*
 * Hosts the login screen as a Compose view inside a fragment and runs the browser-based
 * authorization flow through LoginViewModel. On creation it builds a Custom Tabs intent whose
 * toolbar takes a color from the theme. A tap on the screen launches the view model's
 * authorization intent through an activity-result launcher and sets a loading flag that blocks
 * further launches. The launcher's callback either passes the parsed response and exception to the
 * view model or clears the loading flag.
 */
package com.ixretec.ixretec.ui.login

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compose.AppTheme as IxretecTheme
import app.login.LoginScreen
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse
import com.ixretec.ixretec.R
import com.ixretec.ixretec.util.getColorFromAttr
import androidx.browser.customtabs.CustomTabColorSchemeParams
import dagger.hilt.android.AndroidEntryPoint

@AndroidEntryPoint(Fragment::class)
class NewLoginFragment : BaseBindingFragment() {

    private val channelMesViewModel: LoginViewModel by viewModels()

    /**
     * Registered as a field initializer because activity-result launchers must be registered
     * before the fragment reaches the started state.
     */
    private val authLauncher = registerForActivityResult(
        ActivityResultContracts.StartActivityForResult()
    ) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            val resp = AuthorizationResponse.fromIntent(result.data!!)
            // The response and the exception are both read from the same result intent and passed
            // on together, leaving the view model to decide which one applies.
            val ex = AuthorizationException.fromIntent(result.data!!)
            channelMesViewModel.handleAuthResult(resp, ex)
        } else {
            // A cancelled or otherwise failed result clears loading, so the next tap can launch a
            // new request.
            channelMesViewModel.setLoading(false)
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): ComposeView {
        val view = ComposeView(requireContext()).apply {
            // Ties disposal of the composition to the fragment's view lifecycle rather than to
            // window detachment.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
        }

        var uiCustomTheme = channelMesViewModel.customTabsBuilder()
        var colorInt = requireContext().getColorFromAttr(R.attr.default_persin_scient)
        uiCustomTheme.setDefaultColorSchemeParams(
            CustomTabColorSchemeParams.Builder().setToolbarColor(colorInt).build()
        )
        val customTabsIntent = uiCustomTheme.build()

        view.setContent {
            // Collecting as state recomposes on each change, so the click guard below reads the
            // current flag.
            val loading by channelMesViewModel.loading().collectAsState()
            IxretecTheme() {
                LoginScreen(channelMesViewModel.screenState()) {
                    // Only start a new authorization request when none is in progress
                    if (!loading) {
                        authLauncher.launch(channelMesViewModel.authorizationIntent(customTabsIntent))
                        channelMesViewModel.setLoading(true)
                    }
                }
            }
        }

        return view
    }
}
