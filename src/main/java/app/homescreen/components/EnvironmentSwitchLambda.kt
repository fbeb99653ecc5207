/*
 * Draws the swap icon with a fixed English content description;
 * ComposableSingletons.environmentSwitchLambda calls it.
 */
package app.homescreen.components

import androidx.compose.material.Icon
import androidx.compose.runtime.Composable
import androidx.compose.ui.res.painterResource
import com.ixretec.ixretec.R

internal object EnvironmentSwitchLambda {
    @Composable
    fun renderEnvironmentSwitch() {
        Icon(
            painterResource(R.drawable.ic_baseline_swap_horiz_24),
            "Environment Switch",
        )
    }
}
