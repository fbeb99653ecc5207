/*
 * Compose screen over DoorAccessViewModel. It collects the sign-in state, the devices with their
 * keys and the last message, and shows a sign-in button, a register prompt or the device list to
 * match. The sign-in page runs as an activity for result, and its answer goes back to the view
 * model; the other buttons call register and open.
 */
package com.ixretec.ixretec.ui.salto

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.activity.result.contract.ActivityResultContracts
import androidx.compose.foundation.layout.Arrangement
import androidx.compose.foundation.layout.Column
import androidx.compose.foundation.layout.padding
import androidx.compose.material.Button
import androidx.compose.material.MaterialTheme
import androidx.compose.material.Text
import androidx.compose.runtime.collectAsState
import androidx.compose.runtime.getValue
import androidx.compose.ui.Modifier
import androidx.compose.ui.platform.ComposeView
import androidx.compose.ui.platform.ViewCompositionStrategy
import androidx.compose.ui.res.stringResource
import androidx.compose.ui.unit.dp
import androidx.fragment.app.Fragment
import androidx.fragment.app.viewModels
import app.compose.AppTheme
import com.ixretec.ixretec.R
import dagger.hilt.android.AndroidEntryPoint
import net.openid.appauth.AuthorizationException
import net.openid.appauth.AuthorizationResponse

/** The door-access page, opened by the home screen's door-service link. */
@AndroidEntryPoint(Fragment::class)
class DoorAccessFragment : Hilt_DoorAccessFragment() {
    private val viewModel: DoorAccessViewModel by viewModels()

    /**
     * This is registered as a field so that it exists before the fragment is created, as the
     * activity-result API requires. A cancelled sign-in, or one that returns no intent, is
     * ignored.
     */
    private val signIn = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        val data = result.data
        if (result.resultCode == Activity.RESULT_OK && data != null) {
            // Both values are read from the same intent. AppAuth yields null for whichever one the
            // intent lacks, and handleAuthResult accepts either being null.
            viewModel.handleAuthResult(AuthorizationResponse.fromIntent(data), AuthorizationException.fromIntent(data))
        }
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        ComposeView(requireContext()).apply {
            // Disposes the composition when the fragment's view lifecycle is destroyed, so it does
            // not outlive the view.
            setViewCompositionStrategy(ViewCompositionStrategy.DisposeOnViewTreeLifecycleDestroyed)
            setContent {
                AppTheme {
                    val signedIn by viewModel.signedIn.collectAsState()
                    val devices by viewModel.devices.collectAsState()
                    val message by viewModel.message.collectAsState()
                    Column(Modifier.padding(16.dp), verticalArrangement = Arrangement.spacedBy(12.dp)) {
                        Text(stringResource(R.string.door_access_title), style = MaterialTheme.typography.h6)
                        // The branches are checked in order. Signed out shows only sign-in, and an
                        // empty list prompts registration. Otherwise the devices are listed, and
                        // while the list is still null (not loaded yet) no device is listed.
                        when {
                            !signedIn -> Button(onClick = { signIn.launch(viewModel.signInIntent()) }) {
                                Text(stringResource(R.string.door_access_sign_in))
                            }
                            devices?.isEmpty() == true -> {
                                Text(stringResource(R.string.door_access_no_devices))
                                Button(onClick = { viewModel.register() }) { Text(stringResource(R.string.door_access_register)) }
                            }
                            else -> devices?.forEach { (device, key) ->
                                Text(device.name ?: device.id, style = MaterialTheme.typography.subtitle1)
                                // A key whose mobileKey is empty is shown as having no key, but
                                // its open button is still offered.
                                Text(stringResource(if (key.mobileKey.isEmpty()) R.string.door_access_no_key else R.string.door_access_key_ready))
                                Button(onClick = { viewModel.open(key) }) { Text(stringResource(R.string.door_access_open)) }
                            }
                        }
                        // The last message stays under whichever branch is shown until the view
                        // model replaces it.
                        message?.let { Text(it) }
                    }
                }
            }
        }
}
