/*
 * Holds two shared RowScope composable lambdas for secondary buttons, exposed read-only by
 * getters. Each passes its receiver scope to the renderer it wraps: the first draws a label and an
 * arrow, the second draws nothing.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

@Suppress("ObjectPropertyName", "ktlint:standard:backing-property-naming")
internal object WidgetComposableSingletons {
    private var _secondaryButtonLambda1: @Composable RowScope.() -> Unit = {
        SecondaryButtonLambda1.renderSecondaryButton(this)
    }
    private var _secondaryButtonLambda2: @Composable RowScope.() -> Unit = {
        SecondaryButtonLambda2.renderSecondaryButtonPreview(this)
    }

    val  secondaryButtonLambda1: @Composable RowScope.() -> Unit
        get() = _secondaryButtonLambda1

    val  secondaryButtonLambda2: @Composable RowScope.() -> Unit
        get() = _secondaryButtonLambda2
}
