/*
 * Gathers the Material colour scheme, the app's shapes and a fixed list-item height on one object.
 * Each getter is a read-only composable, so it reads the current theme wherever it is called.
 */
package theme

import androidx.compose.material3.ColorScheme
import androidx.compose.material3.MaterialTheme
import androidx.compose.runtime.Composable
import androidx.compose.runtime.ReadOnlyComposable
import androidx.compose.ui.unit.Dp
import androidx.compose.ui.unit.dp
import app.compose.AppShapes

/** The app theme's values under the names app.switches.PollSwitchList reads them by. */
object AppTheme {
    val colors: ColorScheme
        @Composable @ReadOnlyComposable
        get() = MaterialTheme.colorScheme

    val shapes: AppShapes
        @Composable @ReadOnlyComposable
        get() = app.compose.AppTheme.shapes

    /**
     * A new Dimensions is built on each read, always with a 56.dp row height.
     */
    val dimensions: Dimensions
        @Composable @ReadOnlyComposable
        get() = Dimensions(listItemHeight = 56.dp)

    class Dimensions(val listItemHeight: Dp)
}
