/*
 * Holds one shared composable lambda that draws the environment switch icon, exposed read-only
 * through a getter.
 */
package app.homescreen.components

import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ktlint:standard:backing-property-naming")
internal object ComposableSingletons {
    private var _environmentSwitchLambda: @Composable () -> Unit = {
        EnvironmentSwitchLambda.renderEnvironmentSwitch()
    }

    val  environmentSwitchLambda: @Composable () -> Unit
        get() = _environmentSwitchLambda
}
