/*
 * Provides a RowScope button body that draws nothing, in the same shape as the first lambda.
 */
package app.homescreen.components

import androidx.compose.foundation.layout.RowScope
import androidx.compose.runtime.Composable

internal object SecondaryButtonLambda2 {
    @Composable
    fun renderSecondaryButtonPreview(secondaryTextButton: RowScope) {
        // Renders no content.
    }
}
